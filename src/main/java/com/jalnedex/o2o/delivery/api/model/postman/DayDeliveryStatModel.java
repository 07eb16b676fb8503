/*
 * Holds one day's delivery figures for a postman: the date as text, the number of finished tasks
 * and an average delivery time. Values are only stored, and nothing here computes the average.
 */
package com.jalnedex.o2o.delivery.api.model.postman;

import java.io.Serializable;

/**
 * 配送人员日统计量
 */
public class DayDeliveryStatModel implements Serializable, Cloneable {

	private static final long serialVersionUID = -4237829408346772254L;

	/**
	 * Kept as a String, so its format is whatever the caller supplies. No parsing or validation
	 * happens here.
	 */
	private String statDate;
	private Integer finishDeliveryTaskCount;
	private Integer averageDeliveryTime;

	public String getStatDate() {
		return statDate;
	}
	public void setStatDate(String statDate) {
		this.statDate = statDate;
	}
	public Integer getFinishDeliveryTaskCount() {
		return finishDeliveryTaskCount;
	}
	public void setFinishDeliveryTaskCount(Integer finishDeliveryTaskCount) {
		this.finishDeliveryTaskCount = finishDeliveryTaskCount;
	}
	public Integer getAverageDeliveryTime() {
		return averageDeliveryTime;
	}
	public void setAverageDeliveryTime(Integer averageDeliveryTime) {
		this.averageDeliveryTime = averageDeliveryTime;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
