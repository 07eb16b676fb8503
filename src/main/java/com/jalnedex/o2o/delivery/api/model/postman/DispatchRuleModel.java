/*
 * Holds the limits applied when dispatching tasks to postmen. These are how many tasks one postman
 * may carry at once, the threshold for updating location data, and the maximum distance from a
 * store to a postman. All three are nullable Integers with no range checks, and no units are fixed
 * here.
 */
package com.jalnedex.o2o.delivery.api.model.postman;

import java.io.Serializable;

public class DispatchRuleModel implements Serializable, Cloneable {
	
	private static final long serialVersionUID = 8134284952116873904L;
	
	/**
	 * 配送员可同时接配送任务数。
	 */
	private Integer maxDeliveryTaskCount;
	
	/**
	 * 更新配送人员定位数据门槛。
	 */
	private Integer upLocationDataThreshold;
	
	/**
	 * 商户距离配送人员最大距离。
	 */
	private Integer maxDistanceFromStoreToPerson;
	
	public Integer getMaxDeliveryTaskCount() {
		return maxDeliveryTaskCount;
	}
	public void setMaxDeliveryTaskCount(Integer maxDeliveryTaskCount) {
		this.maxDeliveryTaskCount = maxDeliveryTaskCount;
	}
	public Integer getUpLocationDataThreshold() {
		return upLocationDataThreshold;
	}
	public void setUpLocationDataThreshold(Integer upLocationDataThreshold) {
		this.upLocationDataThreshold = upLocationDataThreshold;
	}
	public Integer getMaxDistanceFromStoreToPerson() {
		return maxDistanceFromStoreToPerson;
	}
	public void setMaxDistanceFromStoreToPerson(Integer maxDistanceFromStoreToPerson) {
		this.maxDistanceFromStoreToPerson = maxDistanceFromStoreToPerson;
	}
	
	
	/**
	 * A shallow copy is enough because Integer is immutable, so changing a clone through its
	 * setters leaves the source unchanged.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
