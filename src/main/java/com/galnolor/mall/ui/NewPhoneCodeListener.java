/*
 * Checks the new number typed on the edit panel. If it passes, asks RegisterRequest to check it,
 * passing a fresh countdown bound to the send button on to NewPhoneCodeCallback.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.utils.SmsCountDownTimer;

import java.util.regex.Pattern;

final class NewPhoneCodeListener implements View.OnClickListener {
	final AccountBindFragment bindFragment;
	private final EditText newPhoneEdit;
	private final Button sendButton;
	NewPhoneCodeListener(AccountBindFragment fragment, EditText editText, Button button) {
		bindFragment = fragment;
		newPhoneEdit = editText;
		sendButton = button;
	}

	@Override
	public final void onClick(View v) {
		// Stored on the fragment so that NewPhoneCodeCallback and PasswordSubmitCallback can read
		// it later.
		bindFragment.newPhone = newPhoneEdit.getText().toString();
		if (bindFragment.newPhone == null)
			return;

		bindFragment.phoneRegex = "^[0-9]*$";
		bindFragment.phonePattern = Pattern.compile(bindFragment.phoneRegex);
		bindFragment.phoneMatcher = bindFragment.phonePattern.matcher(bindFragment.newPhone);
		// Checks run in order and only the first failure is shown. For example, "1380013800" (10
		// characters) reports a wrong length, while "1380013800a" (11 characters) reports a
		// non-digit.
		if (bindFragment.newPhone.length() != 11) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_invalid_phone_num, Toast.LENGTH_SHORT)
					.show();
		} else if (!bindFragment.phoneMatcher.find()) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_invalid_phone_non_digit, Toast.LENGTH_SHORT)
					.show();
		} else if (bindFragment.newPhone.equals("")) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_empty_phone_num, Toast.LENGTH_SHORT)
					.show();
		} else {
			// A new timer is made for each accepted click and is started only once the check
			// succeeds. The fragment's shared countdownTimer belongs to the verification panel.
			SmsCountDownTimer countdown = new SmsCountDownTimer();
			countdown.setButton(sendButton);
			bindFragment.newPhoneService.requestRegisterStep1(bindFragment.newPhone, new NewPhoneCodeCallback(this, countdown));
		}
	}
}
