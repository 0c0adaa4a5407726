/*
 * Shows a sent toast when the SMS to the new number reports code 1; other codes are ignored.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;

final class NewPhoneCodeSentCallback implements ResultCallback {
	final NewPhoneCodeCallback sendCallback;
	NewPhoneCodeSentCallback(NewPhoneCodeCallback listener) {
		sendCallback = listener;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1) {
			// getActivity() is null once the fragment is detached, so a reply that comes back
			// after leaving the screen shows nothing.
			if (sendCallback.newPhoneListener.bindFragment.getActivity() != null) {
				Toast.makeText(sendCallback.newPhoneListener.bindFragment.getActivity(),
						R.string.succ_sms_sent, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
