/*
 * Runs network calls for the business classes and reports their results to an
 * OnGetDataFromNetListener. doRequest wraps a Callable in an Observable that runs on a new thread,
 * delivers on the main thread and stops when the activity is destroyed. The isSuccess test routes
 * an answer to success or fail. A thrown exception goes through doError, which turns it into a
 * DeliveryException for the listener's error.
 */
package com.norlario.delivery.base.biz;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.bean.DeliveryException;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * DataBiz
 */
public class DataBiz implements IDataBiz {
    protected Context mContext;
    private Gson gson = new Gson();

    public DataBiz(Context context) {
        mContext = context;
    }

    protected ActivityLifecycleProvider getActivityLifecycleProvider() {
        ActivityLifecycleProvider activityLifecycleProvider = null;
        // Returns null when the context is not a lifecycle provider; doRequest calls
        // bindUntilEvent on the result, so it needs a context that is one.
        if (mContext != null && mContext instanceof ActivityLifecycleProvider) {
            activityLifecycleProvider = (ActivityLifecycleProvider) mContext;
        }
        return activityLifecycleProvider;
    }

    /**
     * Runs one service call the way AppBiz.queryAppVersionInfo does: off the main thread, the
     * answer back on it, dropped once the activity is destroyed, failures through doError.
     * isSuccess decides from the answer whether the listener gets success or fail.
     */
    protected <T> void doRequest(final Callable<T> call, final Func1<T, Boolean> isSuccess, final OnGetDataFromNetListener<T> onGetDataFromNetListener) {
        Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // The source emits the call's one result or its exception and never calls
                    // onCompleted itself.
                    subscriber.onNext(call.call());
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getActivityLifecycleProvider().<T>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        doError(onGetDataFromNetListener, e);
                    }

                    @Override
                    public void onNext(T model) {
                        if (isSuccess.call(model)) {
                            onGetDataFromNetListener.success(model);
                        } else {
                            onGetDataFromNetListener.fail(model);
                        }
                    }
                });
    }

    /**
     * A call that answers nothing: success(true) when it throws no exception.
     */
    protected void doRequest(final VoidCall call, OnGetDataFromNetListener<Boolean> onGetDataFromNetListener) {
        // Wraps the void call so that it returns true, and the always-true test sends every normal
        // return to success(true); an exception still goes through doError.
        doRequest(() -> {
            call.call();
            return true;
        }, response -> true, onGetDataFromNetListener);
    }

    protected interface VoidCall {
        void call() throws Exception;
    }

    @Override
    public void doError(OnGetDataFromNetListener onGetDataFromNetListener, Throwable e) {
        DeliveryException deliveryException;
        try {
            // A message of exactly "java.net.ConnectException" or "java.net.UnknownHostException"
            // becomes ERROR_NET with the prompt_net_txt string. Any other message is read as JSON,
            // so {"code":"00000000","message":"m"} gives code 00000000 and message "m".
            if (e.getMessage().equals("java.net.ConnectException") || e.getMessage().equals("java.net.UnknownHostException")) {
                deliveryException = new DeliveryException(DeliveryException.ERROR_NET, mContext.getString(R.string.prompt_net_txt), e.getClass());
                onGetDataFromNetListener.error(deliveryException);
            } else {
                deliveryException = gson.fromJson(e.getMessage(), DeliveryException.class);
                Log.e("exception", deliveryException.getMessage());
                onGetDataFromNetListener.error(deliveryException);
            }
        } catch (Exception ex) {
            onGetDataFromNetListener.error(new DeliveryException(DeliveryException.ERROR_TIMEOUT, "系统开小差了，请刷新后重试", null));
        }
    }
}
