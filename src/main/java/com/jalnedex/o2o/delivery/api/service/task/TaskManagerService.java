package com.jalnedex.o2o.delivery.api.service.task;

import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.List;

/**
 * 描述:服务接口
 */
public interface TaskManagerService {
	/**
	 * One line per method that takes parameters, in the form name, types, names; methods with no
	 * parameters are left out, and an edit to any signature must be mirrored here.
	 */
	String __PARANAMER_DATA = "queryDeliveryTaskListByStore java.util.List,java.lang.String deliveryTaskStatusList,storeCode \n"
			+ "createDeliveryTask com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel deliveryTaskModel \n"
			+ "queryDeliveryTask java.lang.String deliveryTaskUniqueCode \n"
			+ "queryDeliveryTaskByOrderCode java.lang.String orderCode \n"
			+ "scanOrderCodeHandler java.lang.String orderCode \n"
			+ "queryDeliveryTaskList java.util.List deliveryTaskStatusList \n"
			+ "queryFinishDeliveryTaskByDate java.lang.String date \n"
			+ "cancelDeliveryTask java.lang.String deliveryTaskUniqueCode \n"
			+ "finishDeliveryTask java.lang.String deliveryTaskUniqueCode \n"
			+ "grabDeliveryTask java.lang.String deliveryTaskUniqueCode \n"
			+ "pickDeliveryTask java.lang.String,java.lang.String deliveryTaskUniqueCode,orderCodePart \n";

	/**
	 * 根据店长获取商家配送任务列表
	 * @param deliveryTaskStatusList
	 * @param storeCode
	 * @return
	 * @throws Exception
	 */
	public DeliveryTaskCountModel queryDeliveryTaskListByStore(List<Byte> deliveryTaskStatusList,String storeCode) throws Exception;
	
	/**
	 * 创建配送任务
	 * @param deliveryTaskModel
	 * @return
	 * @throws Exception
	 */
	public DeliveryTaskModel createDeliveryTask(DeliveryTaskModel deliveryTaskModel) throws Exception;
	
	/**
	 * 根据配送编码查询配送任务详情
	 * @param deliveryTaskUniqueCode
	 * @return
	 * @throws Exception
	 */
	public DeliveryTaskModel queryDeliveryTask(String deliveryTaskUniqueCode) throws Exception;
	
	/**
	 * 根据订单编码查询配送任务详情
	 * @param orderCode
	 * @return
	 * @throws Exception
	 */
	public DeliveryTaskModel queryDeliveryTaskByOrderCode(String orderCode) throws Exception;
	
	/**
	 * 扫一扫处理
	 * @param orderCode
	 * @throws Exception
	 * @return
	 */
	public Byte scanOrderCodeHandler(String orderCode) throws Exception;
	
	/**
	 * 查询配送任务列表
	 * @return
	 * @throws Exception
	 */
	public List<DeliveryTaskModel> queryDeliveryTaskList(List<Byte> deliveryTaskStatusList) throws Exception;
	
	/**
	 * 查询指定日期完成的配送任务列表
	 * @param date (yyyyMMdd)
	 * @return
	 * @throws Exception
	 */
	public List<DeliveryTaskModel> queryFinishDeliveryTaskByDate(String date) throws Exception;
	
	/**
	 * 设置离线配送任务完成
	 * @throws Exception
	 */
	public void setOutDeliveryTask() throws Exception;
	
	
	/**
	 * 根据编码取消配送任务
	 * @param deliveryTaskUniqueCode
	 * @throws Exception
	 */
	public void cancelDeliveryTask(String deliveryTaskUniqueCode) throws Exception;
	
	/**
	 * 完成配送任务
	 * @param deliveryTaskUniqueCode
	 * @throws Exception
	 */
	public void finishDeliveryTask(String deliveryTaskUniqueCode) throws Exception;
	
	/**
	 * 抢单
	 * @param deliveryTaskUniqueCode
	 * @throws Exception
	 */
	public void grabDeliveryTask(String deliveryTaskUniqueCode) throws Exception;
	
	/**
	 * 配货
	 * @param deliveryTaskUniqueCode
	 * @param orderCodePart
	 * @throws Exception
	 */
	public void pickDeliveryTask(String deliveryTaskUniqueCode,String orderCodePart) throws Exception;
}
