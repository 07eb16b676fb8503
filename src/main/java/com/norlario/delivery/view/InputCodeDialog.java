/*
 * A dialog for entering a code in a GridPasswordView, with confirm and cancel text buttons whose
 * clicks go to listeners the caller sets. The constructor inflates the given layout, binds the
 * views through ButterKnife, and sizes the window to full width and centers it. The layout must
 * therefore contain the cancel, confirm and code ids. Fluent setters change button texts and
 * listeners and can be chained before show().
 */
package com.norlario.delivery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jungly.gridpasswordview.GridPasswordView;
import com.norlario.delivery.R;

public class InputCodeDialog extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.gpv_code)
    GridPasswordView gpv_code;

    private View.OnClickListener confirmListener;

    private View.OnClickListener cancelListener;

    /**
     * Shared click entry for both buttons. A tap on a button without a listener is ignored, and
     * the dialog is never dismissed here.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    @Optional
    public void innerListener(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                break;
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Reads the current text in the code grid; gpv_code is bound in the constructor, so the grid
     * is available on any constructed dialog.
     */
    public String getInputCodeTxt() {
        return gpv_code.getPassWord();
    }

    /**
     * Switches the code grid between showing entered characters plainly and masking them.
     */
    public void setTextVisible(boolean isVisible) {
        gpv_code.setPasswordVisibility(isVisible);
    }

    public InputCodeDialog(Context context, int layoutId) {
        // Uses R.style.DialogStyle as the default theme.
        this(context, layoutId, R.style.DialogStyle);
    }

    public InputCodeDialog(Context context, int layoutId, int style) {
        super(context, style);
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in it.
        setContentView(layoutId);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    public InputCodeDialog setCancel(String cancel) {
        tv_cancel.setText(cancel);
        return this;
    }

    public InputCodeDialog setConfirm(String confirm) {
        tv_confirm.setText(confirm);
        return this;
    }

    public InputCodeDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public InputCodeDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Only hides the button; a cancel listener set earlier stays attached but can no longer be
     * reached by tapping.
     */
    public InputCodeDialog hideCancel() {
        tv_cancel.setVisibility(View.GONE);
        return this;
    }
}
