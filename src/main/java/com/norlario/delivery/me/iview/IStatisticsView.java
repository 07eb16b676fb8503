/*
 * Statistics screen callbacks: a list of daily delivery stats or a failure message, plus the
 * loading states from ILoadingView.
 */
package com.norlario.delivery.me.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;

import java.util.List;

public interface IStatisticsView extends ILoadingView {
    void showStatistics(List<DayDeliveryStatModel> dayDeliveryStatModels);

    void showFail(String errorMsg);
}
