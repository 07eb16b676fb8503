/*
 * Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), written from this project's callers
 * (PushHelper): no push server; enable() makes a registration id once, keeps it in the context's
 * SharedPreferences and tells the callback; the click handler is kept for notifications delivered to
 * the app (getNotificationClickHandler().handleMessage(context, message)).
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static PushAgent instance;

    private Context context;
    private boolean debugMode;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPushCheck(boolean pushCheck) {
        // 替身不检查清单里的推送配置
    }

    public void setNotificationPlaySound(int notificationPlaySound) {
        // 替身不自己弹通知，没有提示音可设
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /**
     * Only logs in debug mode; the Umeng SDK's onAppStart also reports each app launch for its
     * statistics, which this stub does not do.
     */
    public void onAppStart() {
        if (debugMode) {
            Log.d(TAG, "onAppStart, registered: " + isRegistered());
        }
    }

    public void enable(IUmengRegisterCallback callback) {
        String registrationId = getRegistrationId();
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        if (debugMode) {
            Log.d(TAG, "registered: " + registrationId);
        }
        if (callback != null) {
            callback.onRegistered(registrationId);
        }
    }

    public boolean isRegistered() {
        return !getRegistrationId().isEmpty();
    }

    public String getRegistrationId() {
        return prefs().getString(KEY_REGISTRATION_ID, "");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
