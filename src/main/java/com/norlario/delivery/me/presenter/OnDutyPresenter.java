/*
 * Sends the courier's go-on-duty request through MeBiz and reports the outcome to the view.
 * Loading is shown before the call and hidden first in every callback; after that, exactly one of
 * onDutySuccess or onDutyFail runs.
 */
package com.norlario.delivery.me.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.me.biz.MeBiz;
import com.norlario.delivery.me.iview.IOnDutyView;
import com.jalnedex.o2o.delivery.api.model.postman.DispatchRuleModel;

public class OnDutyPresenter extends BasePresenter{
	
	private IOnDutyView onDutyView;
	
	private MeBiz meBiz;
	
	public OnDutyPresenter(Context context,IOnDutyView onDutyView){
		super(context);
		this.onDutyView = onDutyView;
		meBiz = new MeBiz(context);
	}

	public void onDuty(){
		onDutyView.showLoading();
		meBiz.onDuty(new OnGetDataFromNetListener<DispatchRuleModel>() {

			@Override
			public void success(DispatchRuleModel response) {
				onDutyView.hideLoading();
				// The DispatchRuleModel returned on success is not passed to the view.
				onDutyView.onDutySuccess();
			}

			@Override
			public void fail(DispatchRuleModel response) {
				onDutyView.hideLoading();
				onDutyView.onDutyFail("上班操作失败！");
			}

			@Override
			public void error(DeliveryException exception) {
				onDutyView.hideLoading();
				// Network errors use the prompt_net_txt resource; other codes pass the exception
				// message to onDutyFail.
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					onDutyView.onDutyFail(mContext.getString(R.string.prompt_net_txt));
				}else{
					onDutyView.onDutyFail(exception.getMessage());
				}
			}
		});
	}

}
