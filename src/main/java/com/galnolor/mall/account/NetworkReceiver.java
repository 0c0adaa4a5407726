/*
 * Reacts to connectivity broadcasts by retrying failed requests or warning the user, then passes
 * the availability result to each registered ConnectivityListener.
 */
package com.galnolor.mall.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.device.util.NetworkUtils;
import com.galnolor.mall.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

final class NetworkReceiver extends BroadcastReceiver {
	final MainApplication mainApplication;

	NetworkReceiver(MainApplication mainApplication) {
		this.mainApplication = mainApplication;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Intents with any other action are ignored.
		if (intent.getAction().equalsIgnoreCase(
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Checked once, so both branches and every listener see the same value.
			boolean network = NetworkUtils.isNetworkAvailable(mainApplication
					.getApplicationContext());
			if (network) {
				RequestManager.getInstance().retryFailedRequests();
			} else {
				Toast.makeText(mainApplication.getApplicationContext(),
						R.string.msg_network_unavailable,
						Toast.LENGTH_SHORT).show();
			}

			// Iterates a copy so a listener can add or remove itself during the callback without a
			// ConcurrentModificationException.
			for (ConnectivityListener listener : new ArrayList<ConnectivityListener>(MainApplication.listeners)) {
				listener.onConnectivityChanged(network);
			}
		}

	}
}
