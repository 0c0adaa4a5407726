/*
 * After the server accepts a new position, saves the selected address's street, area and zone
 * codes and names to the private position preferences, then leaves the screen with onBackPressed.
 */
package com.galnolor.mall.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class SavePositionCallback implements ResultCallback {
	final AddressActivity activity;

	SavePositionCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart2(){};

	@Override
	public final void onResult(int code, Object data) {
		// Unlike AddressCallback, code 0 counts as failure here; only a positive code with succeed
		// 1 saves anything.
		if (code > 0 && data instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) data;
			if (response.succeed == 1) {
				SharedPreferences preferences = activity.getSharedPreferences("position", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("street", activity.selectedAddress.getStreet());
				editor.putString("area", activity.selectedAddress.getArea());
				editor.putString("zone", activity.selectedAddress.getZone());
				editor.putString("areaName", activity.selectedAddress.getAreaName());
				editor.putString("streetName", activity.selectedAddress.getStreetName());
				editor.putString("zoneName", activity.selectedAddress.getZoneName());
				// commit writes synchronously, so the values are stored before the activity goes
				// back.
				editor.commit();

				activity.onBackPressed();
			}
		}
	}

}
