/*
 * Requests the courier's per-day delivery statistics from MeBiz and shows them in the view. The
 * query takes no arguments. Loading is shown before it and hidden first in each callback, followed
 * by showStatistics with the list or showFail with a message.
 */
package com.norlario.delivery.me.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.me.biz.MeBiz;
import com.norlario.delivery.me.iview.IStatisticsView;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;

import java.util.List;

public class StatisticsPresenter extends BasePresenter{
	
	private IStatisticsView statisticsView;
	private MeBiz meBiz;
	
	public StatisticsPresenter(Context context,IStatisticsView statisticsView){
		super(context);
		this.statisticsView = statisticsView;
		meBiz = new MeBiz(context);
	}

	public void queryDeliveryStatByPostman(){
		statisticsView.showLoading();
		meBiz.queryDeliveryStatByPostman(new OnGetDataFromNetListener<List<DayDeliveryStatModel>>() {

			@Override
			public void success(List<DayDeliveryStatModel> response) {
				statisticsView.hideLoading();
				statisticsView.showStatistics(response);
			}

			@Override
			public void fail(List<DayDeliveryStatModel> response) {
				statisticsView.hideLoading();
				// The fail path ignores the list it receives and shows a fixed no-data text.
				statisticsView.showFail("暂无数据");
			}

			@Override
			public void error(DeliveryException exception) {
				statisticsView.hideLoading();
				// Network errors use the prompt_net_txt resource; other codes show the exception
				// message.
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					statisticsView.showFail(mContext.getString(R.string.prompt_net_txt));
				}else{
					statisticsView.showFail(exception.getMessage());
				}
			}
		});
	}

}
