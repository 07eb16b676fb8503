/*
 * Shows a centered, full-width dialog with a title and confirm and cancel buttons. Callers set it
 * up with chained setters that return this. The constructor sets the content view and binds the
 * fields first, because every setter uses those bound views. Clicks on either button reach
 * innerListener, which calls the listener stored by setConfirmListener or setCancelListener and
 * does nothing if that listener is unset.
 */
package com.norlario.delivery.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.norlario.delivery.R;

public class OffDutyDialog extends Dialog {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    @Optional
    public void innerListener(View view) {
        // Each case calls its listener only if one was set, so a button with no listener does
        // nothing when tapped.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Both listeners are null until set, and each can be replaced at any time before a click.
     */
    private View.OnClickListener confirmListener, cancelListener;

    public OffDutyDialog(Context context) {
        // Uses the DialogStyle theme by default.
        this(context, R.style.DialogStyle);
    }

    public OffDutyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setContentView(R.layout.dialog_off_duty);
        // Binding has to follow setContentView, because the views are found in the layout that
        // call inflates.
        ButterKnife.bind(this);
        // Edits the window's layout attributes to full width, content height and centered.
        WindowManager.LayoutParams lp = this.getWindow()
                .getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    /**
     * Returns this so calls can be chained, for example new
     * OffDutyDialog(ctx).setTitle(t).setConfirmListener(l).show().
     */
    public OffDutyDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public OffDutyDialog setCancel(String cancel) {
        tv_cancel.setText(cancel);
        return this;
    }

    public OffDutyDialog setConfirm(String confirm) {
        tv_confirm.setText(confirm);
        return this;
    }

    public OffDutyDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public OffDutyDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * hideCancel and showCancelView only toggle the button's visibility, and its listener stays
     * set.
     */
    public OffDutyDialog hideCancel() {
        tv_cancel.setVisibility(View.GONE);
        return this;
    }

    public OffDutyDialog showCancelView() {
        tv_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public OffDutyDialog showConfirm() {
        tv_confirm.setVisibility(View.VISIBLE);
        return this;
    }
}
