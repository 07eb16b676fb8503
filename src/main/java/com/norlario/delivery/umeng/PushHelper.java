/*
 * Connects the Umeng push SDK to the app. A lazily created singleton installs a notification click
 * handler at application start, then enables push from the main activity. Each registration id
 * goes through innerRegisterCallback, whether the SDK delivers it or it is read back because the
 * device is already registered. That callback passes the id to ConfigBiz.confHead and then to the
 * caller's callback stored by initMainActivity. Tapping a notification that has custom extras
 * opens DeliveryActivity with those extras copied as string extras.
 */
package com.norlario.delivery.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.norlario.delivery.App;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.delivery.activity.DeliveryActivity;

import java.util.Set;

import timber.log.Timber;

public class PushHelper {
    public static final String TAG = PushHelper.class.getSimpleName();

    private static PushHelper instance = null;

    private PushHelper () {
    }

    /**
     * Creates the instance lazily without synchronization; the first call creates it and later
     * calls return the same object.
     */
    public static PushHelper getInstance () {
        if (instance == null) {
            instance = new PushHelper ();
        }
        return instance;
    }

    /**
     * Static, so it is shared by all instances; holds the activity passed to initMainActivity.
     */
    private static Activity mainActivity;

    private IUmengRegisterCallback umengRegisterCallback;

    public void setUmengRegisterCallback (IUmengRegisterCallback umengRegisterCallback) {
        this.umengRegisterCallback = umengRegisterCallback;
    }

    /**
     * Runs for notifications that use a custom action, and ignores messages without extras. Each
     * extra key and value becomes a String extra on the intent, so DeliveryActivity reads them
     * under the same keys.
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler () {
        @Override
        public void dealWithCustomAction (Context context, UMessage msg) {
            if (msg.extra != null) {
                Bundle bundle = new Bundle ();
                Set<String> keySet = msg.extra.keySet ();
                for (String key : keySet) {
                    String value = msg.extra.get (key);
                    bundle.putString (key, value);
                }
                Intent intent = new Intent (context, DeliveryActivity.class);
                // 在新任务栈中启动，已在栈顶时复用
                intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                        .FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras (bundle);
                context.startActivity (intent);
            }
        }
    };

    /**
     * Uses the application context App.app rather than an activity. Debug mode is switched on
     * unconditionally.
     */
    public void initApplication () {
        PushAgent pushAgent = PushAgent.getInstance (App.app);
        pushAgent.setDebugMode (true);
        pushAgent.setNotificationClickHandler (notificationClickHandler);
    }

    /**
     * Does nothing when mainActivity is null, and then the caller's callback is not stored either.
     * The callback is stored before enable, so an id that arrives through innerRegisterCallback
     * can already be forwarded to it.
     */
    public void initMainActivity (Activity mainActivity, IUmengRegisterCallback callBack) {
        if (null != mainActivity) {
            PushHelper.mainActivity = mainActivity;
            setUmengRegisterCallback(callBack);
            PushAgent pushAgent = PushAgent.getInstance (mainActivity);
            pushAgent.setPushCheck (false);

            pushAgent.onAppStart ();
            // 有提示音
            pushAgent.setNotificationPlaySound (1);
            pushAgent.enable (innerRegisterCallback);
            // If the device already holds a registration id, it is replayed through
            // innerRegisterCallback straight away, so ConfigBiz and the caller get the id without
            // waiting for enable to report it.
            if (pushAgent.isRegistered ()) {
                String registrationId = pushAgent.getRegistrationId ();
                if (innerRegisterCallback != null) {
                    Timber.d ("registrationId:" + registrationId);
                    innerRegisterCallback.onRegistered (registrationId);
                }
                Timber.e (registrationId);
            }
        }
    }

    /**
     * Public and created with the instance, so it exists before any init call. It sends the id to
     * ConfigBiz.confHead with the other two arguments null, then forwards the id to the caller's
     * callback if one is set.
     */
    public IUmengRegisterCallback innerRegisterCallback = new IUmengRegisterCallback () {
        @Override
        public void onRegistered (String registrationId) {
            Timber.d ("registrationId:" + registrationId);
            ConfigBiz.confHead (registrationId, null, null);
            if (umengRegisterCallback != null) {
                umengRegisterCallback.onRegistered (registrationId);
            }
        }
    };

    /**
     * Calls only onAppStart for the given activity, without the enabling and registration steps of
     * initMainActivity.
     */
    public void onAppStart (Activity activity) {
        PushAgent.getInstance (activity).onAppStart ();
    }
}
