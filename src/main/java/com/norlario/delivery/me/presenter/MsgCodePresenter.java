/*
 * Runs the countdown on the get-code button and forwards its ticks and its end to the view.
 * startCountDown keeps the button in a field, so stopCountDown and doDestroy can later detach the
 * listener and halt it. Calling stop before any start does nothing.
 */
package com.norlario.delivery.me.presenter;

import android.content.Context;

import com.norlario.delivery.base.presenter.BasePresenter;
import com.norlario.delivery.me.iview.IMsgCodeView;
import com.norlario.delivery.view.CountDownButton;

public class MsgCodePresenter extends BasePresenter{
	
	private CountDownButton bt_get_msg_code;
	private IMsgCodeView msgCodeView;
	
	public MsgCodePresenter(Context context, IMsgCodeView msgCodeView) {
		super(context);
		this.msgCodeView = msgCodeView;
	}
	
	public void startCountDown(CountDownButton bt_get_msg_code){
		// A null button is ignored and leaves any previously stored button in place.
		if (bt_get_msg_code != null) {
			this.bt_get_msg_code = bt_get_msg_code;
			bt_get_msg_code.startCountDown();
			msgCodeView.showMsgCodeUnnable();
			bt_get_msg_code.setOnCountDownChangeListener(new CountDownButton.OnCountDounChangeListener() {
				
				@Override
				public void onEnd(CountDownButton v) {
					msgCodeView.showCountDownFinish();
				}
				
				@Override
				public void onChange(CountDownButton v,long secondsLeft) {
					msgCodeView.showCountDownChange(v,secondsLeft);
				}
			});
		}
	}
	
	public void stopCountDown(){
		if (bt_get_msg_code != null) {
			// The listener is cleared before stopping, so no callback from the stop reaches the
			// view.
			bt_get_msg_code.setOnCountDownChangeListener(null);
			bt_get_msg_code.stopCountDown();
		}
	}

	@Override
	public void doDestroy() {
		super.doDestroy();
		stopCountDown();
	}
	
}
