/*
 * Asks for the latest app version and tells the view whether a forced update is due.
 * getLastestVersion hands a listener to AppBiz, and each of the listener's three outcomes calls
 * showUpdateDialog once. The model is passed only when compareVersion finds the server code newer
 * than the installed one and the status is MUST_UPGRADE. The flag is false whenever the query
 * fails or errors.
 */
package com.norlario.delivery.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.norlario.delivery.app.biz.AppBiz;
import com.norlario.delivery.app.iview.IAppVersionView;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.bean.DeliveryException;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;

/**
 * APP版本信息Presenter
 */
public class AppVersionPresenter extends BasePresenter {
    private IAppVersionView appVersionView;
    private AppBiz appBiz;

    public AppVersionPresenter(Context context, IAppVersionView appVersionView) {
        super(context);
        this.appVersionView = appVersionView;
        appBiz = new AppBiz(context);
    }

    /**
     * 获取最新的版本号
     */
    public void getLastestVersion(final String versionCode) {
        // A null or empty installed version skips the query entirely, so the view gets no
        // showUpdateDialog call at all.
        if (!TextUtils.isEmpty(versionCode)) {
            appBiz.queryAppVersionInfo(new OnGetDataFromNetListener<AppVersionModel>() {
                @Override
                public void success(AppVersionModel appVersionModel) {
                    // A dialog model is passed only for a newer code marked MUST_UPGRADE.
                    if (compareVersion(appVersionModel.getNewVersionCode(), versionCode) > 0 && appVersionModel.getNewVersionStatus().equals(AppConstant.AppVersionStatus.MUST_UPGRADE)) {
                        appVersionView.showUpdateDialog(appVersionModel, true);
                    } else {
                        appVersionView.showUpdateDialog(null, true);
                    }
                }

                @Override
                public void fail(AppVersionModel appVersionModel) {
                    // fail and error both report null with false, so the view cannot tell a
                    // rejected answer from a network problem.
                    appVersionView.showUpdateDialog(null, false);
                }

                @Override
                public void error(DeliveryException exception) {
                    appVersionView.showUpdateDialog(null, false);
                }
            });
        }
    }

    /**
     * Compares dotted version codes part by part as numbers, so "1.10.0" is newer than "1.9.0".
     */
    private static int compareVersion(String version, String other) {
        String[] versionParts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(versionParts.length, otherParts.length); i++) {
            // Missing trailing parts count as 0, so "1.2" against "1.2.0" compares 1 with 1, 2
            // with 2 and 0 with 0 and returns 0. The first unequal part decides the result, and
            // every part must parse as an int.
            int order = Integer.compare(i < versionParts.length ? Integer.parseInt(versionParts[i]) : 0, i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0);
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
