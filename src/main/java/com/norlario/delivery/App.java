/*
 * Starts the application by publishing itself in a static field, then sets up logging, push, the
 * local database and the map SDK, in that order, when the process starts.
 */
package com.norlario.delivery;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.norlario.delivery.umeng.PushHelper;

import timber.log.Timber;

public class App extends Application {

    /**
     * Assigned before init runs, because the map SDK setup, and other code, reach the context
     * through this field.
     */
    public static App app;
    /**
     * Starts false for each process and is mutable from outside.
     */
    public boolean needRefreshDeliveryData = false;
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        init();
    }

    /**
     * 程序初始化
     */
    private void init() {
        // Logging goes first so the later setup steps can log through Timber.
        initLog();
        initPush();
        initDataBase();
        SDKInitializer.initialize(app);
    }

    /**
     * 数据库初始化
     */
    private void initDataBase() {
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

    /**
     * 日志初始化
     */
    private void initLog() {
        // Once per process: each new App (as under tests) would otherwise plant another tree.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * 友盟初始化，建议在Application onCreate()中调用
     */
    private void initPush() {
        PushHelper.getInstance().initApplication();
    }

}
