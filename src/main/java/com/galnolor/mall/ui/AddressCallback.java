/*
 * Handles the result of an address lookup for HousePublishFragment. On success it stores the
 * result's filter as the fragment's addressData and hands message 2 to the fragment's handler.
 * When the result carries error code 13, it instead enables the next button and restores the last
 * saved area, street and zone from preferences into the fragment's code fields and text views.
 */
package com.galnolor.mall.ui;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.SearchResult;

final class AddressCallback implements ResultCallback {
	final HousePublishFragment owner;

	AddressCallback(HousePublishFragment agent) {
		owner = agent;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int type, Object data) {
		if (type == 1) {
			if ((data != null) && (data instanceof SearchResult)) {
				SearchResult searchResult = (SearchResult) data;
				owner.addressData = searchResult.filter;
				Message msg = new Message();
				msg.what = 2;
				// handleMessage runs directly on the calling thread rather than being queued, so
				// addressData is already set by the time message 2 is handled.
				owner.handler.handleMessage(msg);
			}
		} else if ((type == 0) && (data != null) && (data instanceof SearchResult) && (((SearchResult) data).errorCode == 13)) {
			// Fall back to the last saved address
			owner.nextButton.setEnabled(true);
			String areaName = owner.preferences.getString("areaName", "");
			String streetName = owner.preferences.getString("streetName", "");
			String zoneName = owner.preferences.getString("zoneName", "");
			// A missing key reads as an empty string, so with nothing saved the codes and text
			// views are cleared rather than left as they were.
			owner.provinceCode = owner.preferences.getString("area", "");
			owner.streetCode = owner.preferences.getString("street", "");
			owner.zoneCode = owner.preferences.getString("zone", "");
			owner.provinceText.setText(areaName);
			owner.cityText.setText(streetName);
			owner.districtText.setText(zoneName);
		}
	}
}
