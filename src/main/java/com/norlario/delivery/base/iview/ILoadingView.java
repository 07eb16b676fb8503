/*
 * Two calls a view implements to show and hide a waiting state.
 */
package com.norlario.delivery.base.iview;

/**
 * 等待操作
 */
public interface ILoadingView {
    void showLoading();

    void hideLoading();
}
