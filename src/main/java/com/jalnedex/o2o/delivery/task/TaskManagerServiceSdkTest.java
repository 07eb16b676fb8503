/*
 * Builds a sample delivery task and submits it through the task service. The factory is set up in
 * the same order as in the other drivers: base URL, JSON head, getInstance, then service lookup.
 * Both test calls share one try block, so an exception during task creation skips the list test
 * and is printed.
 */
package com.jalnedex.o2o.delivery.task;

import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Manual driver for the task service; main creates a task, then runs the list test.
 */
public class TaskManagerServiceSdkTest {
	public static final String __PARANAMER_DATA = "main java.lang.String[] args \n"
			+ "test_createDeliveryTask com.jalnedex.o2o.delivery.api.service.task.TaskManagerService taskManagerService \n"
			+ "test_queryDeliveryTaskList com.jalnedex.o2o.delivery.api.service.task.TaskManagerService taskManagerService \n"; 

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
		TaskManagerService taskManagerService = DeliveryServiceFactory.getTaskManagerService();
		try {
			test_createDeliveryTask(taskManagerService);
			test_queryDeliveryTaskList(taskManagerService);
		} catch (Exception e) {
        	e.printStackTrace();
		}
	}
	
	public static void test_queryDeliveryTaskList(TaskManagerService taskManagerService) throws Exception{
		
	}
	
	public static void test_createDeliveryTask(TaskManagerService taskManagerService) throws Exception{
		System.out.println("test_createDeliveryTask................");
		DeliveryTaskModel taskModel = new DeliveryTaskModel();
		// The demand time is the moment the test runs.
		taskModel.setDeliveryTaskDemandTime(new Date());
		taskModel.setDeliveryTaskSource(AppConstant.DeliveryTaskSource.HEALTH);

		// The order and store identifiers are fixed, so repeated runs submit the same order code.
		taskModel.setOrderCode("9999888882222");
		taskModel.setStoreCode("5857");
		taskModel.setStoreName("保利门店");

		taskModel.setIsNeedPay(AppConstant.IsNeedPay.NEED_PAY);
		// valueOf goes through Double.toString, so the amount is exactly 11.22 rather than the
		// long binary expansion that new BigDecimal(11.22) would give.
		taskModel.setNeedPayAmount(BigDecimal.valueOf(11.22));

		taskModel.setReceiverName("张三");
		taskModel.setReceiverPhone("13800000000");
		taskModel.setReceiverAddr("示例路1号");

		// The province, city and district codes nest by prefix: 430000, then 430100, then 430104.
		taskModel.setProvinceCode("430000");
		taskModel.setProvinceName("湖南省");
		taskModel.setCityCode("430100");
		taskModel.setCityName("长沙市");
		taskModel.setDistrictCode("430104");
		taskModel.setDistrictName("岳麓区");
		taskModel.setStreetCode("333");
		taskModel.setStreetName("福西塘");
		taskModel.setLongitude(112.849194);
		taskModel.setLatitude(28.227168);
		
		// The printed value is the model returned by the service, shown through its toString, or
		// null if none came back.
		DeliveryTaskModel createdTask = taskManagerService.createDeliveryTask(taskModel);
		
		System.out.println(createdTask);
	}
}
