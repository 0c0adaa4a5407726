/*
 * Copies the agreement checkbox into PhoneRegisterFragment.agreeState: 1 when checked, 0 when
 * cleared.
 */
package com.galnolor.mall.ui;

import android.widget.CompoundButton;

final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener{
	final PhoneRegisterFragment owner;
	AgreeCheckListener(final PhoneRegisterFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			owner.agreeState = 1;
		} else {
			owner.agreeState = 0;
		}
	}
}
