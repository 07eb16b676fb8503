/*
 * A Button that runs a fixed 60-second countdown ticking once per second and reports progress to
 * an optional listener. The button's own text and enabled state are not touched here, so any
 * display change is the listener's job. isCountDown tells callers whether a countdown started by
 * startCountDown is still running.
 */
package com.norlario.delivery.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class CountDownButton extends Button {

    private static final int MILLIS_IN_FUTURE = 60 * 1000;
    private static final int COUNT_DOWN_INTERVAL = 1000;

    private CountDownTimer countDownTimer;

    private OnCountDounChangeListener countDounChangeListener;

    private boolean isCountDown = false;

    public CountDownButton(Context context,
                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnCountDownChangeListener(OnCountDounChangeListener countDounChangeListener) {
        this.countDounChangeListener = countDounChangeListener;
    }

    public interface OnCountDounChangeListener {
        void onChange(CountDownButton button, long secondsLeft);

        void onEnd(CountDownButton button);
    }

    public void startCountDown() {
        // Cancelling the old timer first means only one countdown reports at a time, and a restart
        // begins again from 60 seconds.
        if (countDownTimer != null) countDownTimer.cancel();

        isCountDown = true;
        countDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countDounChangeListener != null) {
                    // Remaining time is reported in whole seconds by truncating division; for
                    // example, 59400 ms is reported as 59.
                    countDounChangeListener.onChange(CountDownButton.this, millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (countDounChangeListener != null) {
                    countDounChangeListener.onEnd(CountDownButton.this);
                }
                // Cleared after the listener runs, so onEnd still sees isCountDown as true.
                isCountDown = false;
            }
        };
        countDownTimer.start();
    }

    public void stopCountDown() {
        // A cancelled CountDownTimer does not call onFinish, so stopping never fires onEnd.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isCountDown = false;
        }
    }

    public boolean isCountDown() {
        return isCountDown;
    }
}
