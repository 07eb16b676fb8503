/*
 * Msg code button callbacks: each countdown tick with its seconds left, the end of the countdown,
 * and enabling or disabling the button.
 */
package com.norlario.delivery.me.iview;

import com.norlario.delivery.view.CountDownButton;

public interface IMsgCodeView {

    void showCountDownChange(CountDownButton countDownButton, long secondsLeft);

    void showCountDownFinish();

    void showMsgCodeEnable();

    void showMsgCodeUnnable();
}
