/*
 * Drives the pending screen: it lists a store's tasks in the WAITING_GRAB status and lets the
 * courier grab one, both through TaskBiz. Each request shows loading first and hides it in
 * whichever listener callback fires. It then forwards the result to IPendingView, with messages
 * taken from string resources or from the exception. List and grab results go to separate view
 * callbacks, except that a network error while grabbing is reported through the list's showFail.
 */
package com.norlario.delivery.delivery.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.delivery.biz.TaskBiz;
import com.norlario.delivery.delivery.iview.IPendingView;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;

import java.util.ArrayList;
import java.util.List;

public class PendingPresenter extends BasePresenter {

    private TaskBiz taskBiz;

    private IPendingView pendingView;

    public PendingPresenter(Context context, IPendingView pendingView) {
        super(context);
        taskBiz = new TaskBiz(context);
        this.pendingView = pendingView;
    }

    /**
     * isRefresh is captured by the listener, so it must be final, and is passed to the view
     * unchanged on success and on both failure paths.
     */
    public void queryPendingTaskList(final boolean isRefresh, String storeCode) {
        pendingView.showLoading();
        List<Byte> deliveryTaskStatusList = new ArrayList<>();
        // Only WAITING_GRAB tasks are requested, which is what separates this list from the ones
        // the delivery and pick-up presenters build with the same TaskBiz query.
        deliveryTaskStatusList.add(AppConstant.DeliveryTaskStatus.WAITING_GRAB);
        taskBiz.queryDeliveryTaskList(new OnGetDataFromNetListener<DeliveryTaskCountModel>() {
            @Override
            public void success(DeliveryTaskCountModel response) {
                pendingView.hideLoading();
                pendingView.showPendingData(response, isRefresh);
            }

            @Override
            public void fail(DeliveryTaskCountModel response) {
                pendingView.hideLoading();
                pendingView.showFail(mContext.getString(R.string.toast_empty_pending), isRefresh);
            }

            @Override
            public void error(DeliveryException exception) {
                pendingView.hideLoading();
                if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                    pendingView.showFail(mContext.getString(R.string.prompt_net_txt), isRefresh);
                } else {
                    pendingView.showFail(exception.getMessage(), isRefresh);
                }
            }
        }, deliveryTaskStatusList, storeCode);
    }

    /**
     * A null code is ignored silently; otherwise the grab result is shown with toast_rob_success
     * or toast_rob_fail.
     */
    public void grabDeliveryTask(String deliveryTaskUniqueCode) {
        if (deliveryTaskUniqueCode != null) {
            pendingView.showLoading();
            taskBiz.grabDeliveryTask(new OnGetDataFromNetListener<Boolean>() {
                @Override
                public void success(Boolean response) {
                    pendingView.hideLoading();
                    pendingView.showGrabDeliverySuccess(mContext.getString(R.string.toast_rob_success));
                }

                @Override
                public void fail(Boolean response) {
                    pendingView.hideLoading();
                    pendingView.showGrabDeliveryFail(mContext.getString(R.string.toast_rob_fail));
                }

                @Override
                public void error(DeliveryException exception) {
                    pendingView.hideLoading();
                    if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                        // Passing false marks this network error as not coming from a refresh.
                        pendingView.showFail(mContext.getString(R.string.prompt_net_txt), false);
                    } else {
                        pendingView.showGrabDeliveryFail(exception.getMessage());
                    }
                }
            }, deliveryTaskUniqueCode);
        }
    }
}
