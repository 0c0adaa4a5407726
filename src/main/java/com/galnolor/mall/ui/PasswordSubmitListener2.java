/*
 * Submits the second phone-change step. It reads the code and the new number and, when the code is
 * not empty, sends both to changeMobileStep2, with PasswordSubmitCallback handling the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

final class PasswordSubmitListener2 implements View.OnClickListener {
	final AccountBindFragment bindFragment;
	private final EditText passwordEdit;
	private final EditText phoneEdit;
	PasswordSubmitListener2(AccountBindFragment fragment, EditText codeEdit, EditText newPhoneEdit) {
		bindFragment = fragment;
		passwordEdit = codeEdit;
		phoneEdit = newPhoneEdit;
	}

	@Override
	public final void onClick(View v) {
		String password = passwordEdit.getText().toString();
		// Stored before any check, so newPhone holds the number at submit time even when no
		// request is sent.
		bindFragment.newPhone = phoneEdit.getText().toString();
		if (bindFragment.getActivity() == null)
			return;
		
		if (password.equals("")) {
			Toast.makeText(bindFragment.getActivity(),
					R.string.error_empty_code, Toast.LENGTH_SHORT)
					.show();
		} else {
			bindFragment.userService.changeMobileStep2(bindFragment.newPhone,
					password, new PasswordSubmitCallback(this));
		}		
	}
}
