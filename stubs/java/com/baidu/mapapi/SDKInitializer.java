/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), written from this project's caller
 * (App): the app shows no map view, so initialising only keeps the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        // Only keeps the context; the real SDK also loads its native libraries here.
        SDKInitializer.context = context.getApplicationContext();
    }
}
