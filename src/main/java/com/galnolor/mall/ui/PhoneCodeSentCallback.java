/*
 * Shows a sent toast when the SMS to the current number reports code 1 and the fragment is still
 * attached to an activity. Any other code is ignored.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;

final class PhoneCodeSentCallback implements ResultCallback {
	final PhoneCodeSendListener sendListener;
	PhoneCodeSentCallback(PhoneCodeSendListener listener) {
		sendListener = listener;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1) {
			if (sendListener.bindFragment.getActivity() != null) {
				Toast.makeText(sendListener.bindFragment.getActivity(),
						R.string.succ_sms_sent, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
