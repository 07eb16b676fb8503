/*
 * Carries one delivery task as a plain serializable, cloneable bean: order and status, store and
 * pick-up code, the amount to collect, the receiver and the address down to street level, and the
 * coordinates of that address. Each field is private and is stored or returned by its getter and
 * setter pair without checks, so unset fields stay null. When written with OpenxClient's Gson, the
 * fields are read directly by name, each Date becomes epoch milliseconds and nulls are written
 * out, so renaming a field changes its JSON key.
 */
package com.jalnedex.o2o.delivery.api.model.task;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 配送任务
 */
public class DeliveryTaskModel implements Serializable, Cloneable {

	/**
	 * Keeping this value fixed lets Java serialization still read instances written before a field
	 * was added or removed; changing it makes those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4412087650937215840L;

	/**
	 * 配送任务唯一编码
	 */
	private String deliveryTaskUniqueCode;
	/**
	 * 订单编码
	 */
	private String orderCode;
	/**
	 * 配送任务状态, one of AppConstant.DeliveryTaskStatus
	 */
	private Byte deliveryTaskStatus;
	/**
	 * 配送任务来源
	 */
	private String deliveryTaskSource;
	/**
	 * 配送任务创建时间
	 */
	private Date deliveryTaskCreateTime;
	/**
	 * 要求送达时间
	 */
	private Date deliveryTaskDemandTime;
	/**
	 * 配送员开始配送时间
	 */
	private Date postmanStartTime;
	/**
	 * 配送员完成配送时间
	 */
	private Date postmanEndTime;
	/**
	 * 门店编码
	 */
	private String storeCode;
	/**
	 * 门店名称
	 */
	private String storeName;
	/**
	 * 门店地址
	 */
	private String storeAddr;
	/**
	 * 取货码
	 */
	private String pickCode;
	/**
	 * 是否需要代收款, one of AppConstant.IsNeedPay
	 */
	private Byte isNeedPay;
	/**
	 * 代收金额
	 */
	private BigDecimal needPayAmount;
	/**
	 * 收货人姓名
	 */
	private String receiverName;
	/**
	 * 收货人电话
	 */
	private String receiverPhone;
	/**
	 * 收货人地址
	 */
	private String receiverAddr;
	/**
	 * 省编码
	 */
	private String provinceCode;
	/**
	 * 省名称
	 */
	private String provinceName;
	/**
	 * 市编码
	 */
	private String cityCode;
	/**
	 * 市名称
	 */
	private String cityName;
	/**
	 * 区编码
	 */
	private String districtCode;
	/**
	 * 区名称
	 */
	private String districtName;
	/**
	 * 街道编码
	 */
	private String streetCode;
	/**
	 * 街道名称
	 */
	private String streetName;
	/**
	 * 收货地址经度
	 */
	private Double longitude;
	/**
	 * 收货地址纬度
	 */
	private Double latitude;

	public String getDeliveryTaskUniqueCode() {
		return deliveryTaskUniqueCode;
	}
	public void setDeliveryTaskUniqueCode(String deliveryTaskUniqueCode) {
		this.deliveryTaskUniqueCode = deliveryTaskUniqueCode;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	/**
	 * Null when the status was never set; compare it with equals or test for null before unboxing,
	 * since unboxing a null Byte throws NullPointerException.
	 */
	public Byte getDeliveryTaskStatus() {
		return deliveryTaskStatus;
	}
	public void setDeliveryTaskStatus(Byte deliveryTaskStatus) {
		this.deliveryTaskStatus = deliveryTaskStatus;
	}
	public String getDeliveryTaskSource() {
		return deliveryTaskSource;
	}
	public void setDeliveryTaskSource(String deliveryTaskSource) {
		this.deliveryTaskSource = deliveryTaskSource;
	}
	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
	 * model and every clone that shares the same Date; to change a time, pass a new Date to the
	 * setter instead.
	 */
	public Date getDeliveryTaskCreateTime() {
		return deliveryTaskCreateTime;
	}
	public void setDeliveryTaskCreateTime(Date deliveryTaskCreateTime) {
		this.deliveryTaskCreateTime = deliveryTaskCreateTime;
	}
	public Date getDeliveryTaskDemandTime() {
		return deliveryTaskDemandTime;
	}
	public void setDeliveryTaskDemandTime(Date deliveryTaskDemandTime) {
		this.deliveryTaskDemandTime = deliveryTaskDemandTime;
	}
	public Date getPostmanStartTime() {
		return postmanStartTime;
	}
	public void setPostmanStartTime(Date postmanStartTime) {
		this.postmanStartTime = postmanStartTime;
	}
	public Date getPostmanEndTime() {
		return postmanEndTime;
	}
	public void setPostmanEndTime(Date postmanEndTime) {
		this.postmanEndTime = postmanEndTime;
	}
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
	public String getStoreAddr() {
		return storeAddr;
	}
	public void setStoreAddr(String storeAddr) {
		this.storeAddr = storeAddr;
	}
	public String getPickCode() {
		return pickCode;
	}
	public void setPickCode(String pickCode) {
		this.pickCode = pickCode;
	}
	public Byte getIsNeedPay() {
		return isNeedPay;
	}
	public void setIsNeedPay(Byte isNeedPay) {
		this.isNeedPay = isNeedPay;
	}
	/**
	 * Null when no amount is set. BigDecimal keeps the exact decimal value, but its equals also
	 * compares scale, so 5.0 and 5.00 are not equal; use compareTo, which returns 0 for that pair.
	 */
	public BigDecimal getNeedPayAmount() {
		return needPayAmount;
	}
	public void setNeedPayAmount(BigDecimal needPayAmount) {
		this.needPayAmount = needPayAmount;
	}
	public String getReceiverName() {
		return receiverName;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	public String getReceiverPhone() {
		return receiverPhone;
	}
	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}
	public String getReceiverAddr() {
		return receiverAddr;
	}
	public void setReceiverAddr(String receiverAddr) {
		this.receiverAddr = receiverAddr;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getDistrictCode() {
		return districtCode;
	}
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	public String getDistrictName() {
		return districtName;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	public String getStreetCode() {
		return streetCode;
	}
	public void setStreetCode(String streetCode) {
		this.streetCode = streetCode;
	}
	public String getStreetName() {
		return streetName;
	}
	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}
	/**
	 * Boxed so that an unknown position can stay null; unboxing it to a double throws
	 * NullPointerException, so test for null before doing any distance arithmetic.
	 */
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	@Override
	public String toString() {
		// Prints only five fields and leaves out all the rest; any field that is null prints as
		// the word null, e.g. DeliveryTaskModel{deliveryTaskUniqueCode=null, orderCode=null,
		// deliveryTaskStatus=null, storeCode=null, receiverName=null}.
		return "DeliveryTaskModel{deliveryTaskUniqueCode=" + deliveryTaskUniqueCode
				+ ", orderCode=" + orderCode
				+ ", deliveryTaskStatus=" + deliveryTaskStatus
				+ ", storeCode=" + storeCode
				+ ", receiverName=" + receiverName + "}";
	}

	/**
	 * Shallow copy: the Date fields are shared with the original, the other fields are immutable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cannot actually throw, because the class implements Cloneable; the copy has its own
		// field slots, so a setter called on the clone leaves the original unchanged.
		return super.clone();
	}
}
