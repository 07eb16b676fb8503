/*
 * Reads this app's versionName from the package manager.
 */
package com.norlario.delivery.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    /**
     * @return 本应用的版本名(manifest的versionName), 取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
