/*
 * Makes one manual call to the app version service. main sets the factory's base URL and a JSON
 * head that describes the device and postman, obtains the service and calls queryAppVersionInfo.
 * Any exception's stack trace is printed.
 */
package com.jalnedex.o2o.delivery.apps;

import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.service.apps.AppManagerService;

public class AppManagerServiceSdkTest {
	/**
	 * Each line names a method of this class, then its parameter types, then its parameter names.
	 */
	public static final String __PARANAMER_DATA = "main java.lang.String[] args \n"
			+ "test_queryAppVersionInfo com.jalnedex.o2o.delivery.api.service.apps.AppManagerService appManagerService \n"; 

	public static void main(String[] args) {
		String head = "{\n"
				+"\"devUniqueCode\":\"YOUR_DEVICE_UNIQUE_CODE\"\n"
				+",\"devSysVersion\":\"6.0.1\"\n"
				+",\"devAppVersion\":\"1.2.0\"\n"
				+",\"devType\":3\n"
				+",\"umengCode\":\"YOUR_UMENG_DEVICE_TOKEN\"\n"
				+",\"longitude\":\"112.86888\"\n"
				+",\"latitude\":\"28.22688\"\n"
				+",\"postmanUniqueCode\":\"YOUR_POSTMAN_UNIQUE_CODE\"\n"
				+"}";
	    // The base URL and head are set before getInstance and the service lookup run.
	    DeliveryServiceFactory.confUrl("http://127.0.0.1:8081/openx/");
	    DeliveryServiceFactory.confHead(head);
	    DeliveryServiceFactory.getInstance();
		AppManagerService appManagerService = DeliveryServiceFactory.getAppManagerService();
		try {
		    test_queryAppVersionInfo(appManagerService);
		} catch (Exception e) {
        	e.printStackTrace();
		}
	}
	
	public static void test_queryAppVersionInfo(AppManagerService appManagerService) throws Exception{
		System.out.println("test_queryAppVersionInfo................");
		appManagerService.queryAppVersionInfo();
	}
}
