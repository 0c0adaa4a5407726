/*
 * Reacts to a detected shake on ShakeoffActivity. It acts only when the network is available,
 * isShaking has been set by ShakeResultCallback and no result dialog is visible. It then animates
 * and stops shake detection; ShakeoffHandler or onResume starts detection again.
 */
package com.galnolor.mall.activity;

import android.app.AlertDialog;

import com.galnolor.mall.device.util.NetworkUtils;
import com.galnolor.mall.utils.ShakeListener;

final class ShakeoffShakeListener implements ShakeListener {
	final ShakeoffActivity activity;

	ShakeoffShakeListener(ShakeoffActivity sa) {
		activity = sa;
	}

	@Override
	public final void onShake() {
		if ((NetworkUtils.isNetworkAvailable(activity.getApplicationContext()))
				&& (activity.isShaking)
				&& ((activity.resultDialogHolder == null) || (!activity.resultDialogHolder
						.isVisible()))) {
			activity.startShakeAnimation();
			activity.shakeDetector.unregister();
			// address 0 prompts for an address, and 1 draws. Other values do nothing further.
			if (activity.account.address == 0) {
				// resultDialog is set back to null right after show(), so this branch builds a new
				// dialog for each prompt. The else branch runs only while resultDialog is
				// non-null.
				if (activity.resultDialog == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setTitle("提示");
					builder.setMessage("您尚未设置收货地址,是否现在设置？");
					builder.setPositiveButton("设置",
							new ShakeoffSetAddressListener(this));
					builder.setNegativeButton("取消",
							new ShakeoffCancelListener(this));
					activity.resultDialog = builder.create();
					activity.resultDialog.show();
					activity.resultDialog = null;
				} else {
					activity.resultDialog.show();
				}
			} else if (activity.account.address == 1) {
				// The pattern alternates off and on times in milliseconds: 200 off, 500 on, 100
				// off, 500 on. A repeat index of -1 plays it once. ShakeoffDrawCallback handles
				// the draw reply.
				long[] pattern = { 200L, 500L, 100L, 500L };
				activity.vibrator.vibrate(pattern, -1);
				activity.shakeApi.requestStep2(new ShakeoffDrawCallback(this));
			}
		}
	}
}
