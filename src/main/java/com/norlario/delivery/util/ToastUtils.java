package com.norlario.delivery.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context activity, String msg) {
        // Short toast; the context must be usable to show UI.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
