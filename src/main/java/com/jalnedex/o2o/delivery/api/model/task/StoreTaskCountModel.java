package com.jalnedex.o2o.delivery.api.model.task;

import java.io.Serializable;

/**
 * 门店任务个数
 */
public class StoreTaskCountModel implements Serializable, Cloneable {

	/**
	 * Changing this id breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -1857302649183625017L;

	/**
	 * 门店编码; "全部" in the app's store filter stands for all stores
	 */
	private String storeCode;
	/**
	 * 门店名称
	 */
	private String storeName;
	/**
	 * 门店配送任务个数
	 */
	private Integer deliveryTaskCount;

	/**
	 * TabPagerFragment calls equals on this code, so every model shown in its store filter needs a
	 * non-null storeCode.
	 */
	public String getStoreCode() {
		return storeCode;
	}
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	/**
	 * Null until set; TabPagerFragment leaves a null count out of its total.
	 */
	public Integer getDeliveryTaskCount() {
		return deliveryTaskCount;
	}
	public void setDeliveryTaskCount(Integer deliveryTaskCount) {
		this.deliveryTaskCount = deliveryTaskCount;
	}

	/**
	 * Shallow copy; all fields are immutable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cannot actually throw, since the class implements Cloneable.
		return super.clone();
	}
}
