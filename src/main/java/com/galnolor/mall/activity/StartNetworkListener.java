/*
 * Gates StartActivity's startup on connectivity, logging every change. A connection dismisses any
 * no-network dialog and schedules startup. A loss shows that dialog with Exit and Retry buttons.
 */
package com.galnolor.mall.activity;

import android.util.Log;

import com.galnolor.mall.R;
import com.galnolor.mall.account.ConnectivityListener;
import com.galnolor.mall.account.MainApplication;

final class StartNetworkListener implements ConnectivityListener {
	final StartActivity activity;

	StartNetworkListener(StartActivity startActivity) {
		this.activity = startActivity;
	}

	@Override
	public final void onConnectivityChanged(boolean available) {
		Log.d(StartActivity.LOG_TAG, "NetworkState = " + available);
		if (available) {
			if (this.activity.dialog.isShowing()) {
				this.activity.dialog.dismiss();
			}
			// Unregisters on the first connect so beginStartup is scheduled once. Message 0 fires
			// after 1000 ms.
			MainApplication.removeListener(this);
			this.activity.handler.sendEmptyMessageDelayed(0, 1000L);
		} else {
			// The isShowing check stops repeated loss events from rebuilding or re-showing a
			// dialog that is already on screen.
			if (!this.activity.dialog.isShowing()) {
				this.activity.dialog.setTitle(this.activity
						.getString(R.string.common_network_unavailable));
				this.activity.dialog
						.setMessage(this.activity
								.getString(R.string.common_network_unavailable_message));
				// setButton2 puts Exit on the dialog's negative button, and setButton below puts
				// Retry on its positive button.
				this.activity.dialog.setButton2(
						this.activity
								.getString(R.string.common_network_button_exit),
						new StartExitListener(this));
				this.activity.dialog
						.setButton(
								this.activity
										.getString(R.string.common_network_button_retry),
								new StartRetryListener(this));
				this.activity.dialog.show();
			}
		}
	}
}
