/*
 * Bundles the data for the task-centre page: the list of tasks in delivery and the per-store task
 * counts. Unlike the other models here, it is neither Serializable nor Cloneable.
 */
package com.jalnedex.o2o.delivery.api.model.task;

import java.util.List;

/**
 * 任务中心页面任务总数
 *
 */
public class DeliveryTaskCountModel {
	
	/**
	 * 配送中任务列表
	 */
	private List<DeliveryTaskModel> deliveryTaskModelList;
	
	/**
	 * 门店任务个数列表
	 */
	private List<StoreTaskCountModel> storeTaskCountList;

	/**
	 * Returns the stored list itself, and the setter stores the caller's list without copying. Any
	 * change a caller makes to that list therefore shows up in this model.
	 */
	public List<DeliveryTaskModel> getDeliveryTaskModelList() {
		return deliveryTaskModelList;
	}

	public void setDeliveryTaskModelList(List<DeliveryTaskModel> deliveryTaskModelList) {
		this.deliveryTaskModelList = deliveryTaskModelList;
	}

	public List<StoreTaskCountModel> getStoreTaskCountList() {
		return storeTaskCountList;
	}

	public void setStoreTaskCountList(List<StoreTaskCountModel> storeTaskCountList) {
		this.storeTaskCountList = storeTaskCountList;
	}
}
