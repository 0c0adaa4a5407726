/*
 * Validates the reservation form in HousePublishFragment and submits it. Fields are checked in a
 * fixed order: name, phone, province, city, district, detail address, then the first extra field.
 * The first empty one stops the check with its own toast. The second extra field is then split
 * into two parts, and only when both parts and the user info exist is loadInstall called with the
 * form values, the fragment's area codes and a SubmitCallback2 for the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;

final class SubmitClickListener2 implements View.OnClickListener {
	final HousePublishFragment owner;
	/**
	 * Supplied by the creator; an empty value in the first field gives the reserve-option toast,
	 * and an empty second field gives the reserve-time toast.
	 */
	private final TextView firstField;
	private final TextView secondField;

	SubmitClickListener2(HousePublishFragment agent, TextView field1, TextView field2) {
		owner = agent;
		firstField = field1;
		secondField = field2;
	}

	@Override
	public final void onClick(View view) {
		String nameValue = owner.nameText.getText().toString();
		String phoneValue = owner.phoneText.getText().toString();
		String provinceValue = owner.provinceText.getText().toString();
		String cityValue = owner.cityText.getText().toString();
		String districtValue = owner.districtText.getText().toString();
		String detailValue = owner.detailInput.getText().toString();
		String field1Value = firstField.getText().toString();
		String field2Value = secondField.getText().toString();
		String firstWord = null;
		String secondWord = null;
		// Only the first failing field is reported, so a form missing both name and phone shows
		// just the name toast.
		if (nameValue == null) {
			owner.showToast(R.string.invalid_name);
		} else if ((nameValue != null) && (nameValue.equals(""))) {
			owner.showToast(R.string.invalid_name);
		} else if (phoneValue == null) {
			owner.showToast(R.string.invalid_phone);
		} else if ((phoneValue != null) && (phoneValue.equals(""))) {
			owner.showToast(R.string.invalid_phone);
		} else if (provinceValue == null) {
			owner.showToast(R.string.invalid_province);
		} else if ((provinceValue != null) && (provinceValue.equals(""))) {
			owner.showToast(R.string.invalid_province);
		} else if (cityValue == null) {
			owner.showToast(R.string.invalid_city);
		} else if ((cityValue != null) && (cityValue.equals(""))) {
			owner.showToast(R.string.invalid_city);
		} else if (districtValue == null) {
			owner.showToast(R.string.invalid_district);
		} else if ((districtValue != null) && (districtValue.equals(""))) {
			owner.showToast(R.string.invalid_district);
		} else if (detailValue == null) {
			owner.showToast(R.string.invalid_detail_address);
		} else if ((detailValue != null) && (detailValue.equals(""))) {
			owner.showToast(R.string.invalid_detail_address);
		} else if (field1Value == null) {
			owner.showToast(R.string.invalid_reserve_option);
		} else if ((field1Value != null) && (field1Value.equals(""))) {
			owner.showToast(R.string.invalid_reserve_option);
		} else {
			if (field2Value != null) {
				if (field2Value.equals("")) {
					owner.showToast(R.string.invalid_reserve_time);
					return;
				}
				// The second field holds two values separated by two spaces
				String[] timeArray = field2Value.split("  ");
				// For "A  B" this gives "A" and "B"; any parts after the second are ignored, so "A
				// B  C" still sends "A" and "B".
				firstWord = timeArray[0];
				secondWord = timeArray[1];
			}
			// Missing user info is also reported with the reserve-time toast, so that toast can
			// appear even when the time field is filled in.
			if ((firstWord == null) || (secondWord == null) || (owner.userInfo == null)) {
				owner.showToast(R.string.invalid_reserve_time);
			} else {
				// Sends the fragment's province, street and zone codes rather than the visible
				// text, plus the image index from imageLoaderCallbacks; these are the same codes
				// SubmitCallback2 saves on success.
				owner.preBasketRequest.loadInstall(nameValue, phoneValue, owner.provinceCode, owner.streetCode, owner.zoneCode,
						detailValue, owner.imageLoaderCallbacks.index, firstWord, secondWord, new SubmitCallback2(this));
			}
		}
	}
}
