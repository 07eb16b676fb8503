/*
 * Returns the device's Android release string from Build.VERSION.
 */
package com.norlario.delivery.util;

import android.os.Build;

/**
 * 设备信息
 */
public class TelephonyUtil {

    /**
     * @return 设备的系统版本, 如 "6.0.1"
     */
    public static String getDevSysVersion() {
        return Build.VERSION.RELEASE;
    }
}
