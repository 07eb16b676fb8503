/*
 * Offers $ as a short form of findViewById on a given view.
 */
package com.norlario.delivery.util;

import android.view.View;

/**
 * View查找
 */
public class ViewUtils {

    /**
     * @return view下id为id的控件, 没有时为null
     */
    public static View $(View view, int id) {
        return view.findViewById(id);
    }
}
