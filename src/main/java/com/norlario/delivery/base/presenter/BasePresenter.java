/*
 * Holds the context that presenters use; doDestroy clears it, so any use after that sees null.
 */
package com.norlario.delivery.base.presenter;

import android.content.Context;

/**
 * BasePresenter
 */
public class BasePresenter {

    public Context mContext;

    public BasePresenter(Context context) {
        mContext = context;
    }

    /**
     * 释放资源
     */
    public void doDestroy() {
        mContext = null;
    }
}
