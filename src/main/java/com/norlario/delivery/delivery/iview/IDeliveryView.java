/*
 * Callbacks a delivery screen implements so DeliveryPresenter can hand it task-list results, list
 * errors and task-finishing outcomes.
 */
package com.norlario.delivery.delivery.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;

public interface IDeliveryView extends ILoadingView {

    void showDeliveryData(DeliveryTaskCountModel data, boolean isRefresh);

    void showFail(String msg, boolean isRefresh);

    void showFinishSuccess(String msg);

    void showFinishFail(String msg);
}
