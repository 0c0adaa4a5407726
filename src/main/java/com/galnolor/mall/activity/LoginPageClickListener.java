/*
 * Routes the login screen's clicks by view id, and any id not matched, the back button among them,
 * finishes LoginActivity.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.R;

/**
 * The login screen's buttons: back, log in, register and find the password.
 */
final class LoginPageClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginPageClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			activity.login();
			break;
		case R.id.register_layout:
			// Started with REQUEST_REGISTER so that LoginActivity.onActivityResult can close the
			// login screen too once registration returns RESULT_OK.
			activity.startActivityForResult(new Intent(activity, RegisterActivity.class), LoginActivity.REQUEST_REGISTER);
			break;
		case R.id.find_back_password:
			activity.startActivity(new Intent(activity, FindbackLoginPasswordActivity.class));
			break;
		default:
			activity.finish();
			break;
		}
	}

}
