/*
 * Drives the pick-up screen: it lists a store's tasks that are either WAITING_PICK or
 * WAITING_DELIVERY, and sends pick-up, cancel and setOutDeliveryTask requests through TaskBiz.
 * Every request shows loading before the call and hides it first in each listener callback, then
 * maps the outcome onto IPickUpView. Network errors use prompt_net_txt; for cancel and
 * setOutDeliveryTask they go through the list's showFail with isRefresh false, not the action's
 * own failure callback. Only setOutDeliveryTask can also open an OffDutyDialog instead of
 * reporting to the view.
 */
package com.norlario.delivery.delivery.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.delivery.biz.TaskBiz;
import com.norlario.delivery.delivery.iview.IPickUpView;
import com.norlario.delivery.me.dialog.OffDutyDialog;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;

import java.util.ArrayList;
import java.util.List;

public class PickUpPresenter extends BasePresenter {

    private TaskBiz taskBiz;

    /**
     * Package-private, unlike taskBiz, so classes in this package can reach the view directly.
     */
    IPickUpView pickUpView;

    public PickUpPresenter(Context context, IPickUpView pickUpView) {
        super(context);
        taskBiz = new TaskBiz(context);
        this.pickUpView = pickUpView;
    }

    public void queryPickUpTaskList(final boolean isRefresh, String storeCode) {
        pickUpView.showLoading();
        // Two statuses are sent in one query, so the view receives WAITING_PICK and
        // WAITING_DELIVERY tasks together in one DeliveryTaskCountModel; isRefresh is passed back
        // on every path.
        List<Byte> deliveryTaskStatusList = new ArrayList<>();
        deliveryTaskStatusList.add(AppConstant.DeliveryTaskStatus.WAITING_PICK);
        deliveryTaskStatusList.add(AppConstant.DeliveryTaskStatus.WAITING_DELIVERY);
        taskBiz.queryDeliveryTaskList(new OnGetDataFromNetListener<DeliveryTaskCountModel>() {
            @Override
            public void success(DeliveryTaskCountModel response) {
                pickUpView.hideLoading();
                pickUpView.showPickupData(response, isRefresh);
            }

            @Override
            public void fail(DeliveryTaskCountModel response) {
                pickUpView.hideLoading();
                pickUpView.showFail(mContext.getString(R.string.toast_empty_pickup), isRefresh);
            }

            @Override
            public void error(DeliveryException exception) {
                pickUpView.hideLoading();
                if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                    pickUpView.showFail(mContext.getString(R.string.prompt_net_txt), isRefresh);
                } else {
                    pickUpView.showFail(exception.getMessage(), isRefresh);
                }
            }
        }, deliveryTaskStatusList, storeCode);
    }

    /**
     * Both the task code and orderCodePart must be non-null; if either is null, nothing is sent
     * and the view hears nothing. On success the view gets an empty message.
     */
    public void pickDeliveryTask(String deliveryTaskUniqueCode, String orderCodePart) {
        if (null != deliveryTaskUniqueCode && null != orderCodePart) {
            pickUpView.showLoading();
            taskBiz.pickDeliveryTask(new OnGetDataFromNetListener<Boolean>() {
                @Override
                public void success(Boolean response) {
                    pickUpView.hideLoading();
                    pickUpView.showPickUpSuccess("");
                }

                @Override
                public void fail(Boolean response) {
                    pickUpView.hideLoading();
                    pickUpView.showPickUpFail(mContext.getString(R.string.toast_pickup_fail));
                }

                @Override
                public void error(DeliveryException exception) {
                    pickUpView.hideLoading();
                    if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                        pickUpView.showPickUpFail(mContext.getString(R.string.prompt_net_txt));
                    } else {
                        pickUpView.showPickUpFail(exception.getMessage());
                    }
                }
            }, deliveryTaskUniqueCode, orderCodePart);
        }
    }

    /**
     * A null code is ignored without feedback; success and fail use the toast_cancel_success and
     * toast_cancel_fail strings.
     */
    public void cancelDeliveryTask(String deliveryTaskUniqueCode) {
        if (null != deliveryTaskUniqueCode) {
            pickUpView.showLoading();
            taskBiz.cancelDeliveryTask(new OnGetDataFromNetListener<Boolean>() {
                @Override
                public void success(Boolean response) {
                    pickUpView.hideLoading();
                    pickUpView.showCancelSuccess(mContext.getString(R.string.toast_cancel_success));
                }

                @Override
                public void fail(Boolean response) {
                    pickUpView.hideLoading();
                    pickUpView.showCancelFail(mContext.getString(R.string.toast_cancel_fail));
                }

                @Override
                public void error(DeliveryException exception) {
                    pickUpView.hideLoading();
                    if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                        // Passing false tells the view this network error does not come from a
                        // list refresh.
                        pickUpView.showFail(mContext.getString(R.string.prompt_net_txt), false);
                    } else {
                        pickUpView.showCancelFail(exception.getMessage());
                    }
                }
            }, deliveryTaskUniqueCode);
        }
    }

    /**
     * Takes no task code; TaskBiz receives only the listener. Success is signalled without a
     * message, and a fail response with a fixed text.
     */
    public void setOutDeliveryTask() {
        pickUpView.showLoading();
        taskBiz.setOutDeliveryTask(new OnGetDataFromNetListener<Boolean>() {
            @Override
            public void success(Boolean response) {
                pickUpView.hideLoading();
                pickUpView.outDeliveryTaskSuccess();
            }

            @Override
            public void fail(Boolean response) {
                pickUpView.hideLoading();
                pickUpView.outDeliveryTaskFail("操作失败");
            }

            @Override
            public void error(DeliveryException exception) {
                pickUpView.hideLoading();
                if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                    pickUpView.showFail(mContext.getString(R.string.prompt_net_txt), false);
                } else if (exception.getCode().equals(DeliveryException.ERROR_HAS_PICKUP_ORDER)) {
                    final OffDutyDialog notPickedUpDialog = new OffDutyDialog(mContext);
                    notPickedUpDialog.setTitle("您还有未取货的订单，请尽快取货")
                            .setConfirm("确定")
                            .showConfirm();
                    // The listener only dismisses the dialog; the variable is final so the lambda
                    // can capture it.
                    notPickedUpDialog.setConfirmListener(v -> {
                        notPickedUpDialog.dismiss();
                    });
                    // show is called after the title, button and listener are set, so the dialog
                    // appears fully configured.
                    notPickedUpDialog.show();
                } else {
                    pickUpView.outDeliveryTaskFail(exception.getMessage());
                }
            }
        });
    }
}
