/*
 * Callbacks through which PickUpPresenter reports the pick-up task list and the outcomes of
 * picking up, cancelling and the setOutDeliveryTask request; list errors carry the refresh flag.
 */
package com.norlario.delivery.delivery.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;

public interface IPickUpView extends ILoadingView {

    void showPickupData(DeliveryTaskCountModel data, boolean isRefresh);

    void showFail(String msg, boolean isRefresh);

    void showPickUpSuccess(String msg);

    void showPickUpFail(String msg);

    void showCancelSuccess(String msg);

    void showCancelFail(String msg);

    void outDeliveryTaskSuccess();

    void outDeliveryTaskFail(String msg);
}
