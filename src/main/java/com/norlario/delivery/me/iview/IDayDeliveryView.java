/*
 * View callbacks for one day's delivery tasks: shows the loaded task list or a failure message,
 * plus the loading states from ILoadingView.
 */
package com.norlario.delivery.me.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.List;

public interface IDayDeliveryView extends ILoadingView {

    void showDayDelivery(List<DeliveryTaskModel> deliveryTasks);

    void showFail(String errorMsg);
}
