/*
 * Runs a 60-second countdown with one-second ticks that disables the given button and shows the
 * seconds left, then re-enables the button for a new request. setButton must run before start().
 */
package com.galnolor.mall.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.galnolor.mall.R;

public final class SmsCountDownTimer extends CountDownTimer {

	private Button button;
	
	public SmsCountDownTimer() {
		super(60000, 1000);
	}
	
	public final void setButton(Button btn) {
		button = btn;
	}

	@Override
	public final void onFinish() {
		button.setEnabled(true);
		button.setText("重新验证");
		// 可重新获取验证码时的背景
		button.setBackgroundResource(R.drawable.btn_send_code_normal);
	}

	@Override
	public final void onTick(final long N) {
		button.setEnabled(false);
		button.setText(N / 1000 + "秒");
		// 倒计时中的背景
		button.setBackgroundResource(R.drawable.btn_send_code_counting);
	}
}
