package com.norlario.delivery.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtil {

    /**
     * Screen height, in px, that design values are given for (1080x1920).
     */
    private static final float DESIGN_HEIGHT = 1920f;

    /**
     * 设计稿上的纵向尺寸换算成本机屏幕的像素
     */
    public static float getDimensionY(Context context, float designY) {
        // The value is scaled by screen height over 1920. For example, 96 on a 1280 px tall screen
        // gives 96 * 1280 / 1920 = 64.
        return designY * context.getResources().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}
