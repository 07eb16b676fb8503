/*
 * Callback for database reads: success or fail with the result, or error with a plain Exception.
 */
package com.norlario.delivery.base.biz.listener;

/**
 * OnGetDataFromDBListener
 */
public interface OnGetDataFromDBListener<T> {
    void success(T t);

    void fail(T t);

    void error(Exception exception);
}
