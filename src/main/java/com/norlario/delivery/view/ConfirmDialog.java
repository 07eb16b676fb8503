package com.norlario.delivery.view;

import android.content.Context;

import butterknife.ButterKnife;

import com.norlario.delivery.me.dialog.OffDutyDialog;

/**
 * OffDutyDialog on a layout of the caller's choice; the layout needs the same views (tv_title,
 * tv_confirm, tv_cancel). ButterKnife finds OffDutyDialog's binder through the superclass.
 */
public class ConfirmDialog extends OffDutyDialog {

    public ConfirmDialog(Context context, int layoutId) {
        super(context);
        // Replaces the content set by OffDutyDialog and binds the views of the new one.
        setContentView(layoutId);
        // Must follow setContentView: binding looks the views up in the content shown at that
        // moment.
        ButterKnife.bind(this);
    }
}
