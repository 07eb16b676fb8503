/*
 * Does the same token check as BaseTokenValidationActivity for tab fragment screens: each onResume
 * asks StartPresenter to log in by token, and a failure opens LoginActivity and finishes this
 * screen. init also runs ConfigBiz.doConfig before it builds the presenter.
 */
package com.norlario.delivery.base.activity.biz;

import android.content.Intent;

import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.base.activity.BaseTabFragmentActivity;
import com.norlario.delivery.guide.iview.IStartView;
import com.norlario.delivery.guide.presenter.StartPresenter;
import com.norlario.delivery.me.activity.LoginActivity;

public abstract class BaseTokenValidationFragmentActivity extends BaseTabFragmentActivity implements IStartView {

    private StartPresenter startPresenter;

    @Override
    public void init() {
        ConfigBiz.doConfig();
        startPresenter = new StartPresenter(context, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from another screen checks the
        // token again.
        startPresenter.appUserLoginByToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startPresenter.doDestroy();
    }

    @Override
    public void tokenLoginSuccess() {

    }

    @Override
    public void tokenLoginFail() {
        Intent intent = new Intent();
        intent.setClass(BaseTokenValidationFragmentActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
