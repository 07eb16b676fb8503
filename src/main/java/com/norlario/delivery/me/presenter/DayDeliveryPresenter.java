/*
 * Loads the finished delivery tasks for one date and reports them to the view. The query shows
 * loading, then passes a listener and the date to MeBiz; every listener outcome hides loading
 * first, then calls showDayDelivery or showFail.
 */
package com.norlario.delivery.me.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.me.biz.MeBiz;
import com.norlario.delivery.me.iview.IDayDeliveryView;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.List;

public class DayDeliveryPresenter extends BasePresenter{
	
	private IDayDeliveryView dayDeliveryView;
	
	private MeBiz meBiz;
	
	public DayDeliveryPresenter(Context context,IDayDeliveryView dayDeliveryView){
		super(context);
		this.dayDeliveryView = dayDeliveryView;
		meBiz = new MeBiz(context);
	}
	
	/**
	 * dateStr goes to MeBiz unchanged as its last argument.
	 */
	public void queryFinishDeliveryTaskByDate(String dateStr){
		dayDeliveryView.showLoading();
		meBiz.queryFinishDeliveryTaskByDate(new OnGetDataFromNetListener<List<DeliveryTaskModel>>() {

			@Override
			public void success(List<DeliveryTaskModel> response) {
				dayDeliveryView.hideLoading();
				dayDeliveryView.showDayDelivery(response);
			}

			@Override
			public void fail(List<DeliveryTaskModel> response) {
				dayDeliveryView.hideLoading();
				// The fail path ignores the list it receives and shows a fixed no-data text.
				dayDeliveryView.showFail("暂无数据");
			}

			@Override
			public void error(DeliveryException exception) {
				dayDeliveryView.hideLoading();
				// Network errors show the prompt_net_txt string resource; other codes show the
				// exception's own message.
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					dayDeliveryView.showFail(mContext.getString(R.string.prompt_net_txt));
				}else{
					dayDeliveryView.showFail(exception.getMessage());
				}
			}
		}, dateStr);
	}

}
