/*
 * Lets the courier go on duty. Tapping bt_on_duty calls OnDutyPresenter.onDuty, which answers
 * through IOnDutyView. On success the delivery screen starts and this one finishes, so back does
 * not return here; on failure the message is shown as a toast.
 */
package com.norlario.delivery.me.activity;

import android.content.Intent;

import com.norlario.delivery.R;
import com.norlario.delivery.base.activity.biz.BaseTokenValidationActivity;
import com.norlario.delivery.delivery.activity.DeliveryActivity;
import com.norlario.delivery.me.iview.IOnDutyView;
import com.norlario.delivery.me.presenter.OnDutyPresenter;
import com.norlario.delivery.util.ToastUtils;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.PromptLayout;

/**
 * 上班界面: 点击上班按钮, 成功后进入送货主界面
 */
public class OnDutyActivity extends BaseTokenValidationActivity implements IOnDutyView {

    private PromptLayout prompt;
    private OnDutyPresenter onDutyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_duty;
    }

    @Override
    protected void init() {
        // The base init runs before this screen's own views are set up.
        super.init();
        prompt = (PromptLayout) findViewById(R.id.prompt);
        prompt.create(getWindow().getDecorView());
        ((BaseTitleBar) findViewById(R.id.baseTitleBar)).showTitle(getString(R.string.on_duty_title));
        onDutyPresenter = new OnDutyPresenter(context, this);
        // Each tap starts a new request; nothing here stops repeated taps while one is loading.
        findViewById(R.id.bt_on_duty).setOnClickListener(v -> onDutyPresenter.onDuty());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class's teardown.
        onDutyPresenter.doDestroy();
    }

    @Override
    public void onDutySuccess() {
        startActivity(new Intent(context, DeliveryActivity.class));
        finish();
    }

    @Override
    public void onDutyFail(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showLoading() {
        prompt.showPromptLoading(getString(R.string.prompt_loading));
    }

    @Override
    public void hideLoading() {
        prompt.hidePromptLoading();
    }
}
