/*
 * Runs token login through MeBiz and turns its three outcomes into the view's two callbacks.
 * Success re-runs ConfigBiz and reports success. Failure and error both clear the data kept
 * through PostmanDBBiz and re-run ConfigBiz before reporting failure. A network error also shows a
 * toast. doPermissions requests the same five permissions as the activity's onStart, but through
 * the presenter's context.
 */
package com.norlario.delivery.guide.presenter;

import android.Manifest;
import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlario.delivery.R;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.guide.iview.IStartView;
import com.norlario.delivery.me.biz.MeBiz;
import com.norlario.delivery.util.ToastUtils;

import timber.log.Timber;

public class StartPresenter extends BasePresenter {

    private MeBiz meBiz;
    private IStartView startView;

    public StartPresenter(Context context, IStartView startView) {
        super(context);
        this.startView = startView;
        this.meBiz = new MeBiz(context);
    }

    public void appUserLoginByToken() {
        meBiz.appUserLoginByToken(new OnGetDataFromNetListener<Boolean>() {
            @Override
            public void success(Boolean response) {
                // ConfigBiz.doConfig runs again on every outcome after the response arrives; on
                // the two failure paths it runs after deleteAll.
                ConfigBiz.doConfig();
                startView.tokenLoginSuccess();
            }

            @Override
            public void fail(Boolean response) {
                // A rejected token clears the locally stored records before the user is sent to
                // login.
                PostmanDBBiz.deleteAll();
                ConfigBiz.doConfig();
                startView.tokenLoginFail();
            }

            @Override
            public void error(DeliveryException e) {
                PostmanDBBiz.deleteAll();
                ConfigBiz.doConfig();
                // 网络未连接
                if (e.getCode().equals(DeliveryException.ERROR_NET)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.prompt_net_txt));
                    startView.tokenLoginFail();
                } else {
                    startView.tokenLoginFail();
                }
            }
        });
    }


    public void doPermissions() {
        // Each permission is reported separately, and a toast is shown for every denial.
        RxPermissions.getInstance(mContext)
                .requestEach(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE
                ).subscribe(permission -> {
            if (!permission.granted) {
                Timber.e("denied: "+ permission.name);
                ToastUtils.showToast(mContext, "部分权限未授权,可能会导致app无法正常运行");
            } else {
                Timber.e("granted: " + permission.name);
            }
        });
    }
}
