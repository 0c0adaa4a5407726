/*
 * Receives the result of checking a new number through RegisterRequest. On code 1 it starts the
 * resend countdown and sends an SMS, reported through NewPhoneCodeSentCallback. On code 0 it shows
 * the server's error text, and other codes are ignored.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Message2;
import com.galnolor.mall.utils.SmsCountDownTimer;

final class NewPhoneCodeCallback implements ResultCallback {
	final NewPhoneCodeListener newPhoneListener;
	private final SmsCountDownTimer countdown;
	private final String checkedPhone;
	NewPhoneCodeCallback(NewPhoneCodeListener listener, SmsCountDownTimer mCountDownTimer) {
		newPhoneListener = listener;
		countdown = mCountDownTimer;
		// Read right after NewPhoneCodeListener stored the entry that passed validation.
		checkedPhone = listener.bindFragment.newPhone;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1) {
			// The number is taken when the check is issued, so a later edit or click does not change
			// where the SMS goes.
			countdown.start();
			newPhoneListener.bindFragment.smsService.sendSms(checkedPhone,
					new NewPhoneCodeSentCallback(this));
		} else if (code == 0) {
			if (result != null && result instanceof Message2) {
				Message2 res = (Message2) result;
				Toast.makeText(newPhoneListener.bindFragment.getActivity(),
						res.errorDesc, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
