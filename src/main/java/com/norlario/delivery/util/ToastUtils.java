/*
 * Shows msg in a short-duration Android toast created from the given context.
 */
package com.norlario.delivery.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
