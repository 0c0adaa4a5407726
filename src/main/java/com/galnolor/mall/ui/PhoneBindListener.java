/*
 * Sends the current number and the typed SMS code to requestMobileChangeStep1 when the code field
 * is not empty. PhoneBindCallback then switches the panels.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

final class PhoneBindListener implements View.OnClickListener {
	final AccountBindFragment bindFragment;
	private final EditText phoneEdit;
	PhoneBindListener(AccountBindFragment fragment, EditText editText) {
		bindFragment = fragment;
		phoneEdit = editText;
	}

	@Override
	public final void onClick(View v) {
		String code = bindFragment.codeEdit.getText().toString();
		// Saved on the fragment at submit time. It is read from the field, which may be locked to
		// the number on file.
		bindFragment.phone = phoneEdit.getText().toString();
		if (code.equals("")) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_empty_code, Toast.LENGTH_SHORT)
					.show();
		} else {
			bindFragment.userService.requestMobileChangeStep1(bindFragment.phone, code, new PhoneBindCallback(this));
		}
	}
}
