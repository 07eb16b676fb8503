/*
 * Declares doError, which turns any Throwable into a DeliveryException for a listener.
 */
package com.norlario.delivery.base.biz;

import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;

/**
 * IDataBiz
 */
public interface IDataBiz {

    void doError(OnGetDataFromNetListener onGetDataFromNetListener, Throwable e);
}
