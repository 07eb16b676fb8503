package com.jalnedex.o2o.delivery;

import com.garvolio.openx.client.OpenxClient;
import com.jalnedex.o2o.delivery.api.service.apps.AppManagerService;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;

/**
 * 配送服务工厂: one openx client for the whole process and one proxy per service interface.
 * The url and head may be set before or after the services are fetched; every call uses the
 * values current at that moment.
 */
public class DeliveryServiceFactory {

    /**
     * DefaultParanamer data for confHead and confUrl.
     */
    public static final String __PARANAMER_DATA = "confHead java.lang.String head \nconfUrl java.lang.String url \n";

    /**
     * Must stay above the create calls: static fields initialize in text order, and client would
     * still be null there.
     */
    private static final OpenxClient client = new OpenxClient();
    private static final DeliveryServiceFactory instance = new DeliveryServiceFactory();
    /**
     * Each proxy is made once, at class load; url and head are read per call, not captured here.
     */
    private static final AppManagerService appManagerService = client.create(AppManagerService.class);
    private static final PostmanManagerService postmanManagerService = client.create(PostmanManagerService.class);
    private static final TaskManagerService taskManagerService = client.create(TaskManagerService.class);

    private DeliveryServiceFactory() {
    }

    /**
     * @param url the openx root, ending in "/", e.g. http://127.0.0.1:8081/openx/
     */
    public static void confUrl(String url) {
        // Takes effect on the next call of every proxy, including ones already handed out.
        client.setUrl(url);
    }

    /**
     * @param head the device/postman header as a JSON object string
     */
    public static void confHead(String head) {
        client.setHead(head);
    }

    public static DeliveryServiceFactory getInstance() {
        return instance;
    }

    public static AppManagerService getAppManagerService() {
        return appManagerService;
    }

    public static PostmanManagerService getPostmanManagerService() {
        return postmanManagerService;
    }

    public static TaskManagerService getTaskManagerService() {
        return taskManagerService;
    }
}
