/*
 * A custom title bar that inflates view_title_bar into itself and reads an optional title from the
 * TitleBar styleable attribute. Fluent setters show child views and attach click listeners. Back
 * handling has two routes. showBack routes back taps to the bar's own onClick, which calls the
 * optional OnBackListener and then finishes the weakly held activity once. setDoBackListener
 * replaces that listener with one that only calls the given callback. Whichever route is set last
 * owns the back area's click listener.
 */
package com.norlario.delivery.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.delivery.R;
import com.norlario.delivery.util.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * 顶部导航栏
 */
public class BaseTitleBar extends LinearLayout implements View.OnClickListener {

    /**
     * Set from XML during construction and by showTitle; getTitle returns it.
     */
    private String titleName;

    private LinearLayout ll_back;//返回键

    private TextView tv_title;//顶部导航标题

    private ImageView iv_right;//右上角扫描二维码

    private ImageView iv_left;//左上角抽屉滑动

    private Button bt_right;//右上角点击按钮

    private Button bt_left;//左上角点击按钮

    /**
     * Held weakly so the bar does not keep a finished activity reachable; it is cleared after the
     * first handled back tap.
     */
    private WeakReference<Activity> activity;

    /**
     * Called by onClick before finishing; it is used only on the showBack route.
     */
    private OnBackListener backListener;

    /**
     * Callback stored for the setDoBackListener route.
     */
    private OnBackListener doBackListener;

    public BaseTitleBar (Context context) {
        this (context, null);
    }

    public BaseTitleBar (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public BaseTitleBar (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);

        // The TypedArray must be recycled after reading. titleName is read before init so init can
        // apply it.
        TypedArray a = context.obtainStyledAttributes (attrs, R.styleable.TitleBar);

        titleName = a.getString (R.styleable.TitleBar_title);

        a.recycle ();

        init ();

    }

    private void init () {

        LayoutInflater inflater = (LayoutInflater) getContext ().getSystemService (Context
                .LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views as children of the bar, so the
        // lookups below search inside the bar.
        View root = inflater.inflate (R.layout.view_title_bar, this);
        ll_back = (LinearLayout) ViewUtils.$ (root, R.id.ll_back);
        tv_title = (TextView) ViewUtils.$ (root, R.id.tv_title);
        iv_right = (ImageView) ViewUtils.$ (root, R.id.iv_right);
        iv_left = (ImageView) ViewUtils.$ (root, R.id.iv_left);
        bt_right = (Button) ViewUtils.$ (root, R.id.bt_right);
        bt_left = (Button) ViewUtils.$ (root, R.id.bt_left);

        // Without an XML title, tv_title keeps its layout visibility until showTitle is called.
        if (titleName != null) {
            tv_title.setVisibility (VISIBLE);
            tv_title.setText (titleName);
        }

    }

    /**
     * 是否显示后退
     */
    public void setBackVisible (boolean isVisible) {
        if (isVisible)
            ll_back.setVisibility (View.VISIBLE);
        else
            ll_back.setVisibility (View.GONE);
    }

    /**
     * 右上方显示文字按钮
     */
    public BaseTitleBar showRightTxt (String txt) {
        bt_right.setVisibility (VISIBLE);
        bt_right.setText (txt);
        return this;
    }

    /**
     * 隐藏右上角的二维码图标
     */
    public BaseTitleBar hideRightTxt () {
        iv_right.setVisibility (GONE);
        return this;
    }

    /**
     * 左上方显示文字按钮
     */
    public BaseTitleBar showLeftTxt (String txt) {
        bt_left.setVisibility (VISIBLE);
        bt_left.setText (txt);
        return this;
    }

    /**
     * 显示二维码按钮
     */
    public BaseTitleBar showScan () {
        iv_right.setVisibility (VISIBLE);
        return this;
    }

    /**
     * 显示左拉抽屉按钮
     */
    public BaseTitleBar showMenu () {
        iv_left.setVisibility (VISIBLE);
        return this;
    }


    /**
     * 设置二维码按钮监听
     */
    public BaseTitleBar setScanClickListener (OnClickListener listener) {
        iv_right.setOnClickListener (listener);
        return this;
    }

    /**
     * 设置左拉抽屉按钮监听
     */
    public BaseTitleBar setDrawerClickListener (OnClickListener listener) {
        iv_left.setOnClickListener (listener);
        return this;
    }

    /**
     * 设置导航栏右上角按钮的监听事件
     */
    public BaseTitleBar setRightTxtClickListener (OnClickListener listener) {
        bt_right.setOnClickListener (listener);
        return this;
    }

    /**
     * 设置导航栏左上角按钮的监听事件
     */
    public BaseTitleBar setLeftTxtClickListener (OnClickListener listener) {
        bt_left.setOnClickListener (listener);
        return this;
    }

    /**
     * Replaces any listener set by showBack, so onClick no longer runs and no activity is
     * finished. The lambda captures the parameter, so passing null shows the back area but makes
     * taps do nothing.
     */
    public void setDoBackListener (OnBackListener doBackListener) {
        this.doBackListener = doBackListener;
        this.ll_back.setVisibility (View.VISIBLE);
        ll_back.setOnClickListener (v -> {
            if (doBackListener != null) {
                doBackListener.onBack ();
            }
        });
    }


    /**
     * 显示返回按钮,设置返回要finish的Activity
     */
    public BaseTitleBar showBack (Activity activity) {
        // Keeps only a weak reference, makes the back area visible and routes its taps to onClick.
        this.activity = new WeakReference<> (activity);
        ll_back.setVisibility (View.VISIBLE);
        ll_back.setOnClickListener (this);
        return this;
    }

    /**
     * 设置返回时的回调
     */
    public BaseTitleBar setOnBackListener (OnBackListener backListener) {
        // Takes effect only on the showBack route, because the click path set by setDoBackListener
        // never reads it.
        this.backListener = backListener;
        return this;
    }

    /**
     * 设置标题
     */
    public BaseTitleBar showTitle (String title) {
        this.titleName = title;
        tv_title.setVisibility (VISIBLE);
        this.tv_title.setText (title);
        return this;
    }

    @Override
    public void onClick (View v) {
        // Only the back area is handled; taps on any other view that uses this listener are
        // ignored.
        switch (v.getId ()) {
            case R.id.ll_back:
                // activity is null before showBack and after a handled tap, so repeat taps do
                // nothing. If the activity has already been collected, the tap is ignored and
                // backListener is not called.
                if (activity != null) {
                    Activity aty = activity.get ();
                    if (aty == null) return;
                    // The callback runs before finish, so it still sees a live activity.
                    if (backListener != null) {
                        backListener.onBack ();
                    }
                    //do finish!
                    aty.finish ();
                    // Dropping the reference limits finishing to once per showBack call.
                    activity = null;
                }
                break;

            default:
                break;
        }
    }

    public String getTitle () {
        return titleName;
    }

    public Activity getActivity () {
        // Null if showBack was never called or back was handled.
        return this.activity == null ? null : this.activity.get ();
    }

    /**
     * 标题栏左上角返回的回调
     */
    public interface OnBackListener {
        void onBack ();
    }

}
