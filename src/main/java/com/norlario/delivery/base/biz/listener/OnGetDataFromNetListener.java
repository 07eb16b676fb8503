/*
 * Callback for network calls: success or fail with the answer, or error with a DeliveryException.
 */
package com.norlario.delivery.base.biz.listener;

import com.norlario.delivery.bean.DeliveryException;

/**
 * OnGetDataFromNetListener
 */
public interface OnGetDataFromNetListener<T> {
    void success(T t);

    void fail(T t);

    void error(DeliveryException exception);
}
