package com.jalnedex.o2o.delivery.api.service.postman;

import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;
import com.jalnedex.o2o.delivery.api.model.postman.DispatchRuleModel;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

import java.util.List;

/**
 * 描述:快递员管理器接口
 */
public interface PostmanManagerService {
	/**
	 * Each line holds a method name, its parameter types and then its parameter names,
	 * comma-separated and ending in a newline; keep it in step with the signatures below.
	 */
	String __PARANAMER_DATA = "appUserLogin java.lang.String,java.lang.String mobile,securityCode \n"
			+ "sendSmsCode java.lang.String mobile \n";

	/**
	 * 封装获取验证码请求
	 * @param mobile
	 * @throws Exception
	 */
	public void sendSmsCode(String mobile) throws Exception;
	
	/**
	 * 封装APP用户登陆请求
	 * @param mobile
	 * @param securityCode
	 * @return
	 * @throws Exception
	 */
	public PostmanModel appUserLogin(String mobile,String securityCode) throws Exception;
	
	/**
	 * 封装APP用户退出
	 * @throws Exception
	 */
	public void appUserLoginout() throws Exception;
	
	/**
	 * 封装APP用户令牌登陆
	 * @throws Exception
	 */
	public void appUserLoginByToken() throws Exception;
	
	/**
	 * 设置快递员上岗状态
	 * @throws Exception
	 * @return 配送规则
	 */
	public DispatchRuleModel onDuty() throws Exception;
	
	/**
	 * 设置快递员下岗状态
	 * @throws Exception
	 */
	public void offDuty() throws Exception;
	
	/**
	 * 快递员配送统计信息
	 * @return
	 */
	public List<DayDeliveryStatModel> queryDeliveryStatByPostman() throws Exception;
}
