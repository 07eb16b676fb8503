/*
 * On-duty callbacks: success, or failure with an error message.
 */
package com.norlario.delivery.me.iview;

import com.norlario.delivery.base.iview.ILoadingView;

public interface IOnDutyView extends ILoadingView {

    void onDutySuccess();

    void onDutyFail(String errorMsg);
}
