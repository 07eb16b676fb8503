/*
 * Callbacks reporting whether OffDutyPresenter's off-duty request succeeded.
 */
package com.norlario.delivery.delivery.iview;

import com.norlario.delivery.base.iview.ILoadingView;

public interface IOffDutyView extends ILoadingView {

    void offDutySuccess();

    void offDutyFail(String msg);
}
