/*
 * Shows a logging-in progress message while login runs and hides it on every result. A UserInfo
 * payload goes to the activity's login handler together with the result code; any other payload
 * stops here.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.UserInfo;

final class LoginCallback implements ResultCallback {

	final LoginActivity activity;

	LoginCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public final void onStart2() {
		activity.progressView.show(activity.getString(R.string.logining));
	}

	@Override
	public final void onResult(int i, Object object) {
		activity.progressView.hide();
		if (object instanceof UserInfo) {
			LoginActivity.handleLogin(activity, i, (UserInfo) object);
		}
	}

}
