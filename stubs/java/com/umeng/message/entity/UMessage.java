/*
 * Stand-in for the Umeng push SDK's UMessage (com.umeng.message.entity), written from this project's callers
 * (PushHelper): a push message's after-open action and its extras.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    /** after_open value of a message the app handles itself (UmengNotificationClickHandler.dealWithCustomAction). */
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String after_open;
    public Map<String, String> extra;
}
