/*
 * Stand-in for the Umeng push SDK's UmengNotificationClickHandler (com.umeng.message), written from this
 * project's callers (PushHelper): a clicked notification whose after-open action is custom goes to
 * dealWithCustomAction.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        // Unlike Umeng, ignores every other after_open.
        if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
