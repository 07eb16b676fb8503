/*
 * Handles scanned order codes through TaskBiz: one call looks up the delivery task for a code, the
 * other submits the code as a pickup or delivery scan. Both show loading before the request and
 * hide it first in every callback. Lookup results go to scanSuccess and scanFail, while
 * scan-handling results go to handleScanSuccess and handleScanFail, so the view can tell the two
 * flows apart.
 */
package com.norlario.delivery.scan;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.delivery.biz.TaskBiz;
import com.norlario.delivery.scan.iview.IScanOrderView;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

public class ScanOrderPresenter extends BasePresenter{
	
	private TaskBiz taskBiz;
	
	private IScanOrderView scanOrderView;

	public ScanOrderPresenter(Context context,IScanOrderView scanOrderView) {
		super(context);
		taskBiz = new TaskBiz(context);
		this.scanOrderView = scanOrderView;
	}
	
	/**
	 * 根据订单号 查询配送任务
	 * @param orderCode
	 */
	public void queryDeliveryTaskByOrderCode(String orderCode){
		scanOrderView.showLoading();
		taskBiz.queryDeliveryTaskByOrderCode(new OnGetDataFromNetListener<DeliveryTaskModel>() {
			
			@Override
			public void success(DeliveryTaskModel response) {
				scanOrderView.hideLoading();
				scanOrderView.scanSuccess(response);
			}
			
			@Override
			public void fail(DeliveryTaskModel response) {
				scanOrderView.hideLoading();
				// Any fail outcome of the lookup shows a fixed text, whatever task object came
				// back.
				scanOrderView.scanFail("手慢无,以被抢");
			}
			
			@Override
			public void error(DeliveryException exception) {
				scanOrderView.hideLoading();
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					scanOrderView.scanFail(mContext.getString(R.string.prompt_net_txt));
				}else{
					scanOrderView.scanFail(exception.getMessage());
				}
			}
		}, orderCode);
	}
	
	/**
	 * 扫描订单条码处理逻辑
	 * @param orderCode
	 */
	public void scanOrderCodeHandler(String orderCode){
		scanOrderView.showLoading();
		taskBiz.scanOrderCodeHandler(new OnGetDataFromNetListener<Byte>() {
			
			@Override
			public void success(Byte resultStatus) {
				scanOrderView.hideLoading();
				// The returned status byte picks the message: WAITING_RECEIVE shows the
				// pickup-done text and DELIVERY_SUCCESS the delivery-done text; any other status
				// only hides loading.
				if (resultStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE)) {
					scanOrderView.handleScanSuccess("取货完成");
				}else if (resultStatus.equals(AppConstant.DeliveryTaskStatus.DELIVERY_SUCCESS)) {
					scanOrderView.handleScanSuccess("配送完成");
				}
			}
			
			@Override
			public void fail(Byte response) {
				// A fail outcome only hides loading; the view gets no handleScanFail call.
				scanOrderView.hideLoading();
			}
			
			@Override
			public void error(DeliveryException exception) {
				scanOrderView.hideLoading();
				if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
					scanOrderView.handleScanFail(mContext.getString(R.string.prompt_net_txt));
				}else{
					scanOrderView.handleScanFail(exception.getMessage());
				}
			}
		}, orderCode);
		
	}

}
