/*
 * Turns the reply to a draw into a handler message, posted 200 ms later for ShakeoffHandler to
 * display. Any other reply sends no message, so the handler's tail does not run and shake
 * detection stays off until onResume.
 */
package com.galnolor.mall.activity;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Notice;

final class ShakeoffDrawCallback implements ResultCallback {
	final ShakeoffShakeListener parent;

	ShakeoffDrawCallback(ShakeoffShakeListener ssl) {
		parent = ssl;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int resultCode, Object object) {
		if ((object != null) && (object instanceof Notice)) {
			Notice notice = (Notice) object;
			if (resultCode == 1) {
				parent.activity.shakeCount -= 1;
				// ShakeoffHandler raises the winner total only while pendingResult equals 1. For
				// example, starting from 0, the first win makes it 1 and adds one; a second win
				// makes it 2 and adds none.
				parent.activity.pendingResult += 1;
				Message msg = Message.obtain();
				msg.what = ShakeoffActivity.RESULT_WIN;
				msg.obj = notice.title;
				parent.activity.handler.sendMessageDelayed(msg, 200L);
			} else if (resultCode == 0) {
				// Error 34 uses up a chance without a prize and sends RESULT_NONE. Error 35 drops
				// the chances to zero and sends RESULT_ERROR.
				if (notice.errorCode == 34) {
					parent.activity.shakeCount -= 1;
					Message msg = Message.obtain();
					msg.what = ShakeoffActivity.RESULT_NONE;
					parent.activity.handler.sendMessageDelayed(msg, 200L);
				}
				if (notice.errorCode == 35) {
					parent.activity.shakeCount = 0;
					Message msg = Message.obtain();
					msg.what = ShakeoffActivity.RESULT_ERROR;
					parent.activity.handler.sendMessageDelayed(msg, 200L);
				}
			}
		}
	}
}
