/*
 * Builds an OffDutyDialog with only a confirm button, labelled from update_confirm, that back and
 * outside touches cannot dismiss. setUpdateLog sets a title made from the new version's code and
 * memo.
 */
package com.norlario.delivery.download.update;

import android.content.Context;

import com.norlario.delivery.R;
import com.norlario.delivery.me.dialog.OffDutyDialog;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;

/**
 * 版本升级弹出框: 显示新版本号和更新说明, 确认后由调用者开始下载
 */
public class UpdateDialog extends OffDutyDialog {

    public UpdateDialog(Context context) {
        super(context);
        // 强制升级: 只有确认按钮, 不能取消
        hideCancel();
        showConfirm();
        setConfirm(context.getString(R.string.update_confirm));
        setCancelable(false);
    }

    /**
     * 显示新版本号及其更新说明
     */
    public UpdateDialog setUpdateLog(AppVersionModel versionModel) {
        // Both values are formatted into update_title in this order, so that string's placeholders
        // must match them.
        setTitle(getContext().getString(R.string.update_title, versionModel.getNewVersionCode(),
                versionModel.getNewVersionMemo()));
        return this;
    }
}
