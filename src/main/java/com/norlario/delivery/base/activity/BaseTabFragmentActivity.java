package com.norlario.delivery.base.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * The same as BaseActivity for screens that host support fragments (the task tabs).
 */
public abstract class BaseTabFragmentActivity extends RxFragmentActivity {

    /**
     * Set at the start of onCreate; null before that.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // -1 means the screen has no layout; then there is nothing to bind either.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
            // Only after setContentView, so the generated binder finds the views.
            ButterKnife.bind(this);
        }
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

    /**
     * Runs first in onDestroy, while the bound views are still usable.
     */
    @Override
    protected void onDestroy() {
        // Before super.onDestroy, where RxFragmentActivity emits DESTROY, so requests bound to
        // this screen are still live here.
        onDestroyImpl();
        super.onDestroy();
    }

    /**
     * 释放资源, 子类覆写时调用super
     */
    protected void onDestroyImpl() {
    }
}
