/*
 * Records one status change of a delivery task. It holds the task code, the previous and current
 * status, the postman involved, and who performed the operation, when, and with what memo. Most
 * String setters trim their input and keep null as null, so stored codes and names carry no
 * surrounding spaces. The status fields are Byte codes, while operType is a String.
 */
package com.jalnedex.o2o.delivery.api.model.task;

import java.io.Serializable;
import java.util.Date;

public class TaskStatusRecordModel implements Serializable, Cloneable {
	private static final long serialVersionUID = -2782645692819003812L;

	private String id;

    /**
     * 配送唯一编码
     */
    private String deliveryTaskUniqueCode;

    /**
     * 配送任务状态(上一状态)
     */
    private Byte deliveryTaskStatusPrevious;

    /**
     * 配送任务状态(当前状态)
     */
    private Byte deliveryTaskStatusNow;

    /**
     * 配送人员惟一编码
     */
    private String postmanUniqueCode;
    
    /**
     * 配送人员编码
     */
    private String postmanCode;
    
    /**
     * 配送人员名称
     */
    private String postmanName;

    /**
     * 操作类型
     */
    private String operType;

    /**
     * 操作人编码
     */
    private String operCode;
    
    /**
     * 配送人员手机号码
     */
    private String postmanPhone;

    /**
     * 操作人名称
     */
    private String operName;

    /**
     * 操作时间
     */
    private Date operTime;

    /**
     * 操作说明
     */
    private String operMemo;
    
	public String getId() {
		return id;
	}

	public void setId(String id) {
		// Trims the input, so " T001 " is stored as "T001". A null stays null instead of throwing,
		// and an all-space string becomes an empty string, not null.
		this.id = id == null ? null : id.trim();
	}

	public String getDeliveryTaskUniqueCode() {
		return deliveryTaskUniqueCode;
	}

	public void setDeliveryTaskUniqueCode(String deliveryTaskUniqueCode) {
		this.deliveryTaskUniqueCode = deliveryTaskUniqueCode == null ? null : deliveryTaskUniqueCode.trim();
	}

	public Byte getDeliveryTaskStatusPrevious() {
		return deliveryTaskStatusPrevious;
	}

	public void setDeliveryTaskStatusPrevious(Byte deliveryTaskStatusPrevious) {
		// Previous and current status are stored independently. Nothing here checks that they
		// differ or form a valid transition.
		this.deliveryTaskStatusPrevious = deliveryTaskStatusPrevious;
	}

	public Byte getDeliveryTaskStatusNow() {
		return deliveryTaskStatusNow;
	}

	public void setDeliveryTaskStatusNow(Byte deliveryTaskStatusNow) {
		this.deliveryTaskStatusNow = deliveryTaskStatusNow;
	}

	public String getPostmanUniqueCode() {
		return postmanUniqueCode;
	}

	public void setPostmanUniqueCode(String postmanUniqueCode) {
		this.postmanUniqueCode = postmanUniqueCode == null ? null : postmanUniqueCode.trim();
	}

	public String getPostmanCode() {
		return postmanCode;
	}

	public void setPostmanCode(String postmanCode) {
		this.postmanCode = postmanCode == null ? null : postmanCode.trim();
	}

	public String getPostmanName() {
		return postmanName;
	}

	public void setPostmanName(String postmanName) {
		this.postmanName = postmanName == null ? null : postmanName.trim();
	}
	
	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType == null ? null : operType.trim();
	}

	public String getOperCode() {
		return operCode;
	}

	public void setOperCode(String operCode) {
		this.operCode = operCode == null ? null : operCode.trim();
	}

	public String getOperName() {
		return operName;
	}

	public void setOperName(String operName) {
		this.operName = operName == null ? null : operName.trim();
	}

	public Date getOperTime() {
		return operTime;
	}

	public void setOperTime(Date operTime) {
		// Stores the caller's Date reference as given, so a later change to that Date object also
		// shows up here.
		this.operTime = operTime;
	}

	public String getOperMemo() {
		return operMemo;
	}

	public void setOperMemo(String operMemo) {
		this.operMemo = operMemo == null ? null : operMemo.trim();
	}

	public String getPostmanPhone() {
		return postmanPhone;
	}

	public void setPostmanPhone(String postmanPhone) {
		// Unlike every other String setter in this class, this one does not trim, so a phone
		// number with surrounding spaces is kept as given.
		this.postmanPhone = postmanPhone;
	}
	
	/**
	 * super.clone gives the copy the same operTime Date object, so mutating that Date through
	 * either record affects both. The Strings and Bytes are immutable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
