/*
 * Drives the delivery screen: it queries a store's tasks in the WAITING_RECEIVE status and
 * finishes single tasks through TaskBiz, turning each asynchronous success, fail or error callback
 * into calls on IDeliveryView. Every request pairs showLoading with a matching hideLoading in
 * whichever callback fires, so the view must accept those calls arriving later from TaskBiz's
 * listener. Network errors are replaced with the prompt_net_txt string, and other exceptions pass
 * their own message through.
 */
package com.norlario.delivery.delivery.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.delivery.biz.TaskBiz;
import com.norlario.delivery.delivery.iview.IDeliveryView;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPresenter extends BasePresenter {

    private TaskBiz taskBiz;

    private IDeliveryView deliveryView;

    public DeliveryPresenter(Context context, IDeliveryView deliveryView) {
        super(context);
        taskBiz = new TaskBiz(context);
        this.deliveryView = deliveryView;
    }

    /**
     * isRefresh is not used here; the listener captures it, which is why it is final, and passes
     * it back to the view unchanged so the view can tell a refresh from another kind of load.
     */
    public void queryDeliveryTaskList(final boolean isRefresh, String storeCode) {
        deliveryView.showLoading();
        // A fresh single-element status list is built on each call, so only tasks awaiting receipt
        // are requested.
        List<Byte> deliveryTaskStatusList = new ArrayList<>();
        deliveryTaskStatusList.add(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE);
        taskBiz.queryDeliveryTaskList(new OnGetDataFromNetListener<DeliveryTaskCountModel>() {
            @Override
            public void success(DeliveryTaskCountModel response) {
                deliveryView.hideLoading();
                deliveryView.showDeliveryData(response, isRefresh);
            }

            @Override
            public void fail(DeliveryTaskCountModel response) {
                deliveryView.hideLoading();
                // A fail callback is always shown as the toast_empty_pickup message, whatever the
                // response holds.
                deliveryView.showFail(mContext.getString(R.string.toast_empty_pickup), isRefresh);
            }

            @Override
            public void error(DeliveryException exception) {
                deliveryView.hideLoading();
                if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                    deliveryView.showFail(mContext.getString(R.string.prompt_net_txt), isRefresh);
                } else {
                    deliveryView.showFail(exception.getMessage(), isRefresh);
                }
            }
        }, deliveryTaskStatusList, storeCode);
    }

    /**
     * A null code returns immediately with no loading indicator and no view callback, so the
     * caller gets no feedback.
     */
    public void finishDeliveryTask(String deliveryTaskUniqueCode) {
        if (null != deliveryTaskUniqueCode) {
            deliveryView.showLoading();
            taskBiz.finishDeliveryTask(new OnGetDataFromNetListener<Boolean>() {
                @Override
                public void success(Boolean response) {
                    deliveryView.hideLoading();
                    deliveryView.showFinishSuccess("");
                }

                @Override
                public void fail(Boolean response) {
                    deliveryView.hideLoading();
                    deliveryView.showFinishFail("操作失败");
                }

                @Override
                public void error(DeliveryException exception) {
                    deliveryView.hideLoading();
                    if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                        deliveryView.showFinishFail(mContext.getString(R.string.prompt_net_txt));
                    } else {
                        deliveryView.showFinishFail(exception.getMessage());
                    }
                }
            }, deliveryTaskUniqueCode);
        }
    }
}
