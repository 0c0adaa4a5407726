package com.galnolor.mall.activity;

import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.widgets.LotteryResultDialog;

/**
 * Handles draw outcomes posted by the shake callbacks. A single result dialog is created once and
 * updated in place afterwards.
 */
final class ShakeoffHandler extends Handler {
	final ShakeoffActivity activity;

	ShakeoffHandler(ShakeoffActivity sa) {
		activity = sa;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A draw answered after the screen was closed shows nothing: its fragment manager is gone.
		if (activity.isFinishing()) {
			return;
		}
		if (msg.what == ShakeoffActivity.RESULT_WIN) {
			if (activity.resultDialogHolder == null) {
				activity.resultDialogHolder = new LotteryResultDialog(
						LotteryResultDialog.MODE_PRIZE, activity.winTitle,
						activity.account.userName, msg.obj.toString(),
						activity.shakeCount);
			} else {
				activity.resultDialogHolder.updatePrize(
						LotteryResultDialog.MODE_PRIZE, activity.winTitle,
						activity.account.userName, msg.obj.toString(),
						activity.shakeCount);
			}
			// Shown with state loss allowed: the result may arrive after the state was saved.
			activity.getSupportFragmentManager().beginTransaction()
					.add(activity.resultDialogHolder, "").commitAllowingStateLoss();
			// Only pendingResult == 1 adds one to the displayed winner count.
			if (activity.pendingResult == 1) {
				activity.shakeTimes = (1 + activity.shakeTimes);
			}
			activity.hintView.setText("今天已有" + activity.shakeTimes + "人摇得奖品");
		}
		if (msg.what == ShakeoffActivity.RESULT_NONE) {
			if (activity.resultDialogHolder == null) {
				activity.resultDialogHolder = new LotteryResultDialog(
						LotteryResultDialog.MODE_EMPTY, activity.loseTitle,
						activity.account.userName, activity.loseMessage,
						activity.shakeCount);
			} else {
				activity.resultDialogHolder.updatePrize(
						LotteryResultDialog.MODE_EMPTY, activity.loseTitle,
						activity.account.userName, activity.loseMessage,
						activity.shakeCount);
			}
			activity.getSupportFragmentManager().beginTransaction()
					.add(activity.resultDialogHolder, "").commitAllowingStateLoss();
		}
		if (msg.what == ShakeoffActivity.RESULT_ERROR) {
			if (activity.resultDialogHolder == null) {
				activity.resultDialogHolder = new LotteryResultDialog(
						LotteryResultDialog.MODE_PLAIN, activity.account.userName,
						activity.limitMessage, activity.tomorrowMessage);
			} else {
				activity.resultDialogHolder.updateValues(
						LotteryResultDialog.MODE_PLAIN, activity.account.userName,
						activity.limitMessage, activity.tomorrowMessage);
			}
			activity.getSupportFragmentManager().beginTransaction()
					.add(activity.resultDialogHolder, "").commitAllowingStateLoss();
		}
		// Every message on an open screen, whatever its what value, runs this tail. It clamps the
		// count, refreshes the text and stops vibration.
		if (activity.shakeCount <= 0) {
			activity.shakeCount = 0;
		}
		activity.messageView.setText("您今天还有"
				+ String.valueOf(activity.shakeCount) + "次机会");
		activity.vibrator.cancel();
		// onShake stopped detection, and restarting it here is what allows the next shake. A screen
		// that is paused or closed stays unregistered: onResume restarts it.
		if (activity.resumed) {
			activity.shakeDetector.register();
		}
	}
}
