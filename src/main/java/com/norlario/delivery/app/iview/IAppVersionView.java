package com.norlario.delivery.app.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;

/**
 * APP版本信息
 */
public interface IAppVersionView extends ILoadingView {
    /**
     * isSuccess is true only when the version query succeeded; the model is null when no forced
     * update applies.
     */
    void showUpdateDialog(AppVersionModel appVersionModel, boolean isSuccess);

    void showAppOpenLog(boolean isSuccess);
}
