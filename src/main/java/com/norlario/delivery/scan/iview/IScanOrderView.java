/*
 * Callbacks a scan screen implements: raw scanned text or a failure message, then a resolved
 * delivery task or a failure, plus inherited loading state.
 */
package com.norlario.delivery.scan.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

public interface IScanOrderView extends ILoadingView {
    void handleScanSuccess(String txt);

    void handleScanFail(String result);

    void scanSuccess(DeliveryTaskModel model);

    void scanFail(String result);
}
