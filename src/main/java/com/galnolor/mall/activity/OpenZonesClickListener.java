/*
 * Opens the district list for a result under AddAddress's address request code, so the built
 * address comes back to AddAddress in the "addressdetaildata" extra.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

final class OpenZonesClickListener implements View.OnClickListener {

	final AddAddress activity;

	OpenZonesClickListener(AddAddress addAddress) {
		activity = addAddress;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ZonesListActivity.class);
		activity.startActivityForResult(intent, AddAddress.REQUEST_ADDRESS);
	}

}
