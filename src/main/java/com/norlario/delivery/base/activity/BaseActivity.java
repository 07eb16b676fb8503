package com.norlario.delivery.base.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.RxActivity;

/**
 * Base of the plain screens. As an RxActivity it is the ActivityLifecycleProvider that DataBiz
 * binds each request to, so a request still running when the screen is destroyed is dropped.
 */
public abstract class BaseActivity extends RxActivity {

    /**
     * Set at the start of onCreate; null before that.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super first, so RxActivity has emitted CREATE before init starts any request bound to
        // this screen.
        super.onCreate(savedInstanceState);
        context = this;
        // -1 means the screen has no layout (Start); then there is nothing to bind either.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
            // The content must be set first so the generated binder finds the views.
            ButterKnife.bind(this);
        }
        // Runs even when there is no layout, so init must not rely on bound views then.
        init();
    }

    /**
     * @return 布局id, -1 表示没有布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化, 在布局和绑定之后调用
     */
    protected abstract void init();
}
