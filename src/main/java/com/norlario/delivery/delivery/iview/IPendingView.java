/*
 * Callbacks through which PendingPresenter delivers the waiting-to-grab task list, list errors and
 * the result of grabbing a task.
 */
package com.norlario.delivery.delivery.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;

public interface IPendingView extends ILoadingView {

    void showPendingData(DeliveryTaskCountModel data, boolean isRefresh);

    void showFail(String msg, boolean isRefresh);

    void showGrabDeliverySuccess(String msg);

    void showGrabDeliveryFail(String msg);
}
