/*
 * Checks the current number on the bind panel. If it passes, starts the shared countdown on the
 * send button and asks SmsRequest to send a code, with PhoneCodeSentCallback reporting the result.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

import java.util.regex.Pattern;

final class PhoneCodeSendListener implements View.OnClickListener {
	final AccountBindFragment bindFragment;
	private final EditText phoneEdit;
	private final Button sendButton;
	PhoneCodeSendListener(AccountBindFragment fragment, EditText editText, Button button) {
		bindFragment = fragment;
		phoneEdit = editText;
		sendButton = button;
	}

	@Override
	public final void onClick(View v) {
		bindFragment.phone = phoneEdit.getText().toString();
		if (bindFragment.phone == null)
			return;
		
		bindFragment.phoneRegex = "^[0-9]*$";
		bindFragment.phonePattern = Pattern.compile(bindFragment.phoneRegex);
		bindFragment.phoneMatcher = bindFragment.phonePattern.matcher(bindFragment.phone);
		// The length test runs first, so an empty field reports a wrong length. An 11-character
		// entry must then be all digits to pass.
		if (bindFragment.phone.length() != 11) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_invalid_phone_num, Toast.LENGTH_SHORT)
					.show();
		} else if (!bindFragment.phoneMatcher.find()) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_invalid_phone_non_digit, Toast.LENGTH_SHORT)
					.show();
		} else if (bindFragment.phone.equals("")) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_empty_phone_num, Toast.LENGTH_SHORT)
					.show();
		} else {
			// The countdown is bound and started before the request completes, so the button
			// counts down whatever the send result is.
			bindFragment.countdownTimer.setButton(sendButton);
			bindFragment.countdownTimer.start();
			bindFragment.smsService.sendSms(bindFragment.phone, new PhoneCodeSentCallback(this));
		}
	}
}
