/*
 * Sends the off-duty request through MeBiz and reports the outcome to IOffDutyView, showing a
 * loading indicator until the listener's success, fail or error callback hides it.
 */
package com.norlario.delivery.delivery.presenter;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.delivery.iview.IOffDutyView;
import com.norlario.delivery.me.biz.MeBiz;

public class OffDutyPresenter extends BasePresenter {

    private MeBiz meBiz;

    private IOffDutyView offDutyView;

    public OffDutyPresenter(Context context, IOffDutyView offDutyView) {
        super(context);
        this.offDutyView = offDutyView;
        meBiz = new MeBiz(context);
    }

    /**
     * Takes no arguments; MeBiz receives only the listener. Failures reach the view only as a
     * message string: a fixed text for fail, prompt_net_txt for network errors, and the
     * exception's message otherwise.
     */
    public void offDuty() {
        offDutyView.showLoading();
        meBiz.offDuty(new OnGetDataFromNetListener<Boolean>() {
            @Override
            public void success(Boolean response) {
                offDutyView.hideLoading();
                offDutyView.offDutySuccess();
            }

            @Override
            public void fail(Boolean response) {
                offDutyView.hideLoading();
                // The fail callback ignores the Boolean response and always reports the same fixed
                // text.
                offDutyView.offDutyFail("下班操作失败");
            }

            @Override
            public void error(DeliveryException exception) {
                offDutyView.hideLoading();
                if (exception.getCode().equals(DeliveryException.ERROR_NET)) {
                    offDutyView.offDutyFail(mContext.getString(R.string.prompt_net_txt));
                } else {
                    offDutyView.offDutyFail(exception.getMessage());
                }
            }
        });
    }
}
