/*
 * Defines the codes the delivery app API uses, grouped as nested constant interfaces so each code
 * is referenced by name instead of a raw number or string. Numeric codes are boxed Byte values and
 * textual codes are String values. Each nested interface is its own code space: the value 1 means
 * different things in DeliveryTaskStatus, DeliveryTaskOperType and DeliveryTaskDispatchType, so a
 * value should only be compared against the group it came from.
 */
package com.jalnedex.o2o.delivery.api.model.apps;

public interface AppConstant {
	
	/**
	 * app结果码
	 *
	 */
	interface ResultCode {
		String SUCCESS = "OK";
		String FAILED = "FAILED";
	}
	
	/**
	 * 设备类型
	 *
	 */
	interface AppDevType {
		/**
		 * These are boxed Byte values, so compare them with equals; unboxing a null field from a
		 * model for comparison would throw a NullPointerException.
		 */
		Byte WEIXIN = 1;
		Byte IOS = 2;
		Byte ANDROID = 3;
		Byte MANAGER = 4;
	}
	
	/**
	 * 版本升级策略类型
	 *
	 */
	interface AppVersionStatus {
		Byte GO_ON = 1;
		Byte SUGGEST_UPGRADE = 2;
		Byte MUST_UPGRADE = 3;
	}
	
	/**
	 * 配送人员业务类型
	 *
	 */
	interface PostmanType {
		Byte NORMAL = 1;
		Byte PHARMACY_ASSIST = 2;
		Byte DOCTOR = 3;
		Byte NURSE = 4;
		Byte COMMUNITY_DOCTOR = 5;
	}
	
	/**
	 * 配送人员服务状态
	 *
	 */
	interface PostmanServiceType {
		/**
		 * This group starts at 0 rather than 1, so a zero here is a real status and not an unset
		 * default.
		 */
		Byte WORKING_PENDING = 0;
		Byte OUT_OF_WORKING = 1;
		Byte WORKING_DELIVERY = 2;
	}
	
	/**
	 * 配送人员账号状态
	 *
	 */
	interface PostmanAccountStatus {
		Byte NORMAL = 0;
		Byte FREEZE = 1;
	}
	
	/**
	 * 是否需要支付
	 *
	 */
	interface IsNeedPay {
		Byte NOT_NEED_PAY = 0;
		Byte NEED_PAY = 1;
	}
	
	/**
	 * 配送任务状态
	 *
	 */
	interface DeliveryTaskStatus {
		Byte WAITING_GRAB = 1;
		Byte WAITING_PICK = 2;
		Byte WAITING_DELIVERY = 3;
		Byte WAITING_RECEIVE = 4;
		Byte DELIVERY_SUCCESS = 5;
	}
	
	/**
	 * 配送任务操作类型
	 *
	 */
	interface DeliveryTaskOperType {
		/**
		 * These share numbers 1 and 2 with DeliveryTaskStatus but form a separate set, so an
		 * operation code must not be stored or read as a status.
		 */
		Byte WAITING_GRAB = 1;
		Byte WAITING_PICK = 2;
		Byte WAITING_CANCEL = 3;
		Byte WAITING_SETOUT = 4;
		Byte DELIVERY_FINISH = 5;
	}
	
	/**
	 * 配送任务入口
	 *
	 */
	interface DeliveryTaskPushEntrance {
		/**
		 * 抢单
		 */
		String GRAB = "GRAB";
		/**
		 * 取货
		 */
		String PICK = "PICK";
		/**
		 * 配送
		 */
		String SEND = "SEND";
	}
	
	/**
	 * 配送任务来源
	 *
	 */
	interface DeliveryTaskSource {
		/**
		 * 医药健康
		 */
		String HEALTH = "HEALTH";
		/**
		 * 单元送
		 */
		String O2O = "O2O";
		/**
		 * 通道送
		 */
		String PASS = "PASS";
	}
	
	/**
	 * 配送任务派任务类型
	 *
	 */
	interface DeliveryTaskDispatchType {
		/**
		 * 手动派单
		 */
		Byte MANUAL_DISPATCH = 1;
		
		/**
		 * 自动派单
		 */
		Byte AUTO_DISPATCH = 2;
	}
}
