/*
 * Counts down sixty seconds in one-second ticks, greying out and disabling the fragment's send
 * button while showing the remaining seconds, then restoring its normal look and re-enabling it at
 * the end.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.galnolor.mall.R;

final class CodeCountDownTimer extends CountDownTimer {
	final VerifyCodeFragment2 fragment;
	public CodeCountDownTimer(VerifyCodeFragment2 fragment) {
		super(60000, 1000);
		this.fragment = fragment;
	}
	
	@Override
	public final void onTick(long millisUntilFinished) {
		fragment.sendButton.setEnabled(false);
		// Integer division drops the fraction, so 45,800 ms left shows as 45.
		fragment.sendButton.setText(millisUntilFinished / 1000 + "秒后重发");
		fragment.sendButton.setTextColor(Color.rgb(125, 125, 125));
		fragment.sendButton.setBackgroundResource(R.drawable.btn_send_code_counting);
	}
	
	@Override
	public final void onFinish() {
		fragment.sendButton.setText("重发校验码");
		fragment.sendButton.setEnabled(true);
		fragment.sendButton.setBackgroundResource(R.drawable.btn_send_code_normal);
		fragment.sendButton.setTextColor(Color.parseColor("#ffffff"));
	}
}
