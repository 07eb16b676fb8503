/*
 * Fetches the app version information from the delivery service on a new thread and reports it to
 * a listener on the main thread. The stream is bound to the activity lifecycle, so once the
 * activity is destroyed the listener is no longer called.
 */
package com.norlario.delivery.app.biz;

import android.content.Context;

import com.trello.rxlifecycle.ActivityEvent;
import com.norlario.delivery.base.biz.DataBiz;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;
import com.jalnedex.o2o.delivery.api.service.apps.AppManagerService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppBiz extends DataBiz {
    /**
     * Obtained once from the shared service factory when this object is built.
     */
    private final AppManagerService appManagerService;

    public AppBiz(Context context) {
        super(context);
        appManagerService = DeliveryServiceFactory.getInstance().getAppManagerService();
    }

    /**
     * @Description 查询方的App版本信息
     */
    public void queryAppVersionInfo(final OnGetDataFromNetListener<AppVersionModel> onGetDataFromNetListener){
        Observable.create(new Observable.OnSubscribe<AppVersionModel>() {
            @Override
            public void call(Subscriber<? super AppVersionModel> subscriber) {
                try {
                    // The blocking service call runs on the new thread; only onNext or onError is
                    // emitted, never onCompleted.
                    subscriber.onNext(appManagerService.queryAppVersionInfo());
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure in the service call reaches the subscriber's onError and from
                    // there the shared doError handling.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getActivityLifecycleProvider().<AppVersionModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AppVersionModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        doError(onGetDataFromNetListener, e);
                    }

                    @Override
                    public void onNext(AppVersionModel model) {
                        // A null model, or one missing the new version code or status, goes to
                        // fail, which can therefore receive null.
                        if(model != null && model .getNewVersionCode() != null && model.getNewVersionStatus() != null){
                            onGetDataFromNetListener.success(model);
                        }else {
                            onGetDataFromNetListener.fail(model);
                        }
                    }
                });

    }

}
