/*
 * Applies the shake page's status reply to ShakeoffActivity. On success it turns shaking on and
 * reads three values: the remaining chances from sortOrder, the title from link and the winner
 * total from content. Failure code 14 shows a short toast instead.
 */
package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Notice;

final class ShakeResultCallback implements ResultCallback {
	final ShakeoffActivity activity;

	ShakeResultCallback(ShakeoffActivity sa) {
		activity = sa;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int resultCode, Object object) {
		if ((object != null) && (object instanceof Notice)) {
			Notice notice = (Notice) object;
			if (resultCode == 1) {
				activity.isShaking = true;
				activity.shakeCount = notice.sortOrder;
				activity.titleView.setText(notice.link);
				// content must be a decimal integer string; any other text makes parseInt throw
				// NumberFormatException.
				activity.shakeTimes = Integer.parseInt(notice.content);
				activity.hintView.setText("今天已有" + notice.content + "人摇得奖品");
				// A negative sortOrder is shown as zero chances; for example, -2 becomes 0. The
				// hint above uses content as received.
				if (activity.shakeCount <= 0) {
					activity.shakeCount = 0;
				}
				activity.messageView.setText("您今天还有"
						+ String.valueOf(activity.shakeCount) + "次机会");
			} else if (resultCode == 0) {
				if (notice.errorCode == 14) {
					Toast.makeText(activity, "暂时没有奖品哦", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
