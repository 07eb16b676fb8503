/*
 * Base activity that checks the saved login token each time it comes to the front and opens
 * LoginActivity when the check fails. The StartPresenter is built in init and used in onResume and
 * onDestroy, so init must run before the first onResume.
 */
package com.norlario.delivery.base.activity.biz;

import android.content.Intent;

import com.norlario.delivery.base.activity.BaseActivity;
import com.norlario.delivery.guide.iview.IStartView;
import com.norlario.delivery.guide.presenter.StartPresenter;
import com.norlario.delivery.me.activity.LoginActivity;

public abstract class BaseTokenValidationActivity extends BaseActivity implements IStartView {
    private StartPresenter startPresenter;

    @Override
    protected void init() {
        startPresenter = new StartPresenter(context, this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        intent.setClass(BaseTokenValidationActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so Back from the login screen does not return to it.
        finish();
    }
}
