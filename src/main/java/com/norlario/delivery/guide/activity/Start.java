/*
 * Splash screen that runs the app configuration, waits a second, then asks StartPresenter to log
 * in with a stored token, opening the agreement screen on success and the login screen otherwise.
 * Each time the screen becomes visible it also requests five runtime permissions and shows a toast
 * for each one that is denied. Every route away ends in finish, so the splash never stays on the
 * back stack.
 */
package com.norlario.delivery.guide.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.base.activity.BaseActivity;
import com.norlario.delivery.guide.iview.IStartView;
import com.norlario.delivery.guide.presenter.StartPresenter;
import com.norlario.delivery.me.activity.AgreementActivity;
import com.norlario.delivery.me.activity.LoginActivity;
import com.norlario.delivery.util.ToastUtils;

import timber.log.Timber;

public class Start extends BaseActivity implements IStartView{

    private static final int SPLASH_DISPLAY_LENGHT = 1000; // 延迟1秒

    private StartPresenter startPresenter;
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void init() {
        ConfigBiz.doConfig();
        startPresenter = new StartPresenter(context,this);
        // The one-second delay (1000 ms) runs before the token check; onDestroy removes the posted
        // callback, so it can't fire after the activity closes.
        handler.postDelayed(() -> startPresenter.appUserLoginByToken(), SPLASH_DISPLAY_LENGHT);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, so returning from the background asks again; requestEach emits one
        // result per permission, so two denials give two toasts.
        RxPermissions.getInstance(this)
                .requestEach(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE
                ).subscribe(permission -> {
            if (!permission.granted) {
                Timber.e("denied: "+ permission.name);
                ToastUtils.showToast(this, "部分权限未授权,可能会导致app无法正常运行");
            } else {
                Timber.e("granted: " + permission.name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The presenter is created in init, so this assumes init ran before the activity is
        // destroyed.
        startPresenter.doDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are ignored: any result that comes back sends the user to
        // login and closes the splash.
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        // All three navigation paths call finish, so none of them plays a transition animation.
        super.finish();
        //去掉系统默认的activity切换动画
        overridePendingTransition(0, 0);
    }


    @Override
    public void tokenLoginSuccess() {
        // A valid token goes to the agreement screen, not straight into the app.
        Intent i = new Intent();
        i.setClass(this, AgreementActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void tokenLoginFail() {
        Intent i = new Intent();
        i.setClass(this, LoginActivity.class);
        startActivity(i);
        finish();
    }
}
