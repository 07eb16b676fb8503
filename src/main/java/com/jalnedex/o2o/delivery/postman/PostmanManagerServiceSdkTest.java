/*
 * Makes one manual call that asks the postman service to send an SMS code. main sets the factory's
 * base URL and JSON device head, calls getInstance, fetches the service and calls sendSmsCode with
 * a fixed mobile number.
 */
package com.jalnedex.o2o.delivery.postman;

import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;

public class PostmanManagerServiceSdkTest {
	/**
	 * Same layout as the other drivers: a method name, its parameter types and its parameter
	 * names, one method per line.
	 */
	public static final String __PARANAMER_DATA = "main java.lang.String[] args \n"
			+ "test_sendSmsCode com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService postmanManagerService \n"; 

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
	    DeliveryServiceFactory.confUrl("http://127.0.0.1:8081/openx/");
	    DeliveryServiceFactory.confHead(head);
	    DeliveryServiceFactory.getInstance();
		PostmanManagerService postmanManagerService = DeliveryServiceFactory.getPostmanManagerService();
		// A failure from sendSmsCode is only printed, so main still returns normally.
		try {
		    test_sendSmsCode(postmanManagerService);
		} catch (Exception e) {
        	e.printStackTrace();
		}
	}
	
	public static void test_sendSmsCode(PostmanManagerService postmanManagerService) throws Exception{
		System.out.println("test_sendSmsCode................");
		postmanManagerService.sendSmsCode("13800000000");
	}
}
