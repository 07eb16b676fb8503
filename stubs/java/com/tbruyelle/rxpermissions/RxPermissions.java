/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions, RxJava 1.x API), written from this
 * project's callers (Start.onStart, StartPresenter.doPermissions): requestEach emits, per permission, its
 * name and whether the context holds it. It shows no system request dialog.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        // Each call makes a new instance, where RxPermissions hands back one shared instance.
        return new RxPermissions(context);
    }

    public Observable<Permission> requestEach(String... permissions) {
        // checkPermission with this process's ids is what checkSelfPermission does, on every API level
        return Observable.from(permissions)
                .map(name -> new Permission(name, context.checkPermission(name, Process.myPid(),
                        Process.myUid()) == PackageManager.PERMISSION_GRANTED));
    }
}
