/*
 * Drives phone-number login: getMsgCode asks MeBiz to send an SMS code, and login sends the phone
 * number and that code to MeBiz. On login success, the returned PostmanModel is saved through
 * PostmanDBBiz and ConfigBiz.doConfig runs before the view is told. So when the view's
 * loginSuccess handler runs, the user is already stored and the configuration is applied.
 */
package com.norlario.delivery.me.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.me.biz.MeBiz;
import com.norlario.delivery.me.iview.ILoginView;
import com.norlario.delivery.util.ToastUtils;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

/**
 * Presenter for SMS-code request and login; network errors and a failed code request are shown as
 * a toast, other login errors through the view.
 */
public class LoginPresenter extends BasePresenter{
	private ILoginView loginView;
	
	private MeBiz  meDataBiz;
	
	public LoginPresenter(Context context, ILoginView loginView) {
		super(context);
		this.loginView = loginView;
		meDataBiz = new MeBiz(context);
	}

	/**
	 * Success is ignored; a fail or an error is shown as a toast.
	 */
	public void getMsgCode(final String phoneNum){
		// No loading indicator is shown for the code request, so its callbacks have nothing to
		// hide.
		meDataBiz.sendSmsCode(new OnGetDataFromNetListener<Boolean>() {

			@Override
			public void success(Boolean response) {}

			@Override
			public void fail(Boolean response) {
				ToastUtils.showToast(mContext, "获取验证码失败");
			}

			@Override
			public void error(DeliveryException exception) {
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					ToastUtils.showToast(mContext, mContext.getString(R.string.prompt_net_txt));
				} else {
					ToastUtils.showToast(mContext, exception.getMessage());
				}
			}
		}, phoneNum);
	}

	/**
	 * Shows loading first; each of the three outcomes below hides it.
	 */
	public void login(String phoneNum,String msgCode) {
		loginView.showLoading();
		meDataBiz.appUserLogin(new OnGetDataFromNetListener<PostmanModel>() {

			@Override
			public void success(PostmanModel response) {
			    //保存登陆 用户信息 到 数据库
				PostmanDBBiz.save(response);
				//  执行系统配置
				ConfigBiz.doConfig();
				
				// Loading is hidden only after saving and configuring, since both run earlier on
				// this same callback.
				loginView.hideLoading();
				//通知 登录 成功
				loginView.loginSuccess(response);
			}

			@Override
			public void fail(PostmanModel response) {
				loginView.hideLoading();
				loginView.loginFail("登录失败");
			}

			@Override
			public void error(DeliveryException exception) {
				loginView.hideLoading();
				// A network error goes to a toast, so the view receives no loginFail call in that
				// case; other error codes pass their message to loginFail.
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					ToastUtils.showToast(mContext, mContext.getString(R.string.prompt_net_txt));
				}else{
					loginView.loginFail(exception.getMessage());
				}
			}
		}, phoneNum,msgCode);
	}

}
