/*
 * Handles the reply to checking the current number. Code 1 hides the bind panel and shows the edit
 * panel for the new number. Code 0 with a BaseResponse shows its error text and, for error code
 * 100, also opens LoginActivity.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class PhoneBindCallback implements ResultCallback {
	final PhoneBindListener bindListener;
	PhoneBindCallback(PhoneBindListener listener) {
		bindListener = listener;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1) {
			bindListener.bindFragment.editPanel.setVisibility(View.VISIBLE);
			bindListener.bindFragment.bindPanel.setVisibility(View.GONE);
		} else if (code == 0) {
			if (result != null && result instanceof BaseResponse) {
				BaseResponse res = (BaseResponse) result;
				// Nothing is shown once the fragment is detached, since getActivity() then returns
				// null.
				if (bindListener.bindFragment.getActivity() != null) {
					Toast.makeText(bindListener.bindFragment.getActivity(),
							res.errorDesc, Toast.LENGTH_SHORT).show();
					if (res.errorCode == 100) {
						Intent intent = new Intent(bindListener.bindFragment.getActivity(), LoginActivity.class);
						bindListener.bindFragment.getActivity().startActivity(intent);
					}
				}
			}
		}
	}
}
