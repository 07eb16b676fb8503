package com.norlario.delivery.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that can slide itself up and back, as LoginActivity does while the soft keyboard
 * shows.
 */
public class AbScrollView extends ScrollView {

    private static final int DURATION = 500;

    public AbScrollView(Context context) {
        super(context);
    }

    public AbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 从fromY位移到toY (px, 负数向上), 动画时长与登录页的logo动画相同
     */
    public void doScroll(int fromY, int toY) {
        // Moves the whole view through translationY; the scroll offset of its content is
        // untouched. Each call starts at fromY, not at the view's current offset.
        ObjectAnimator.ofFloat(this, "translationY", fromY, toY).setDuration(DURATION).start();
    }
}
