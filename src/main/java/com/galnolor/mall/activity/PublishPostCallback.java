/*
 * Handles the reply to publishing a post from PulishPostActivity. The loading dialog is dismissed
 * first, whatever the result. A success shows a centred toast, notifies the static listener and
 * finishes the screen.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.popup.MessageToast;

final class PublishPostCallback implements ResultCallback {
	final PulishPostActivity activity;

	PublishPostCallback(PulishPostActivity ppa) {
		activity = ppa;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int resultCode, Object object) {
		activity.loadingDialog.dismiss();
		if (resultCode == 1) {
			new MessageToast(activity, "发帖成功");
			MessageToast.centerToast();
			MessageToast.toast.show();
			// The static listener gets the selected type before it is cleared and finish() ends the
			// screen. Failures show the server's errorDesc.
			if (PulishPostActivity.publishCallback != null) {
				PulishPostActivity.publishCallback.onPosition(activity.selectedType);
			}
			// Setting the static reference to null means a later publish notifies no listener
			// unless one is set again.
			PulishPostActivity.setPublishCallback(null);
			activity.finish();
		} else if ((resultCode == 0) && (object instanceof BaseResponse)) {
			BaseResponse bResponse = (BaseResponse) object;
			new MessageToast(activity, bResponse.errorDesc);
			MessageToast.centerToast();
			MessageToast.toast.show();
		}
	}
}
