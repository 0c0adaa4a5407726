/*
 * Switches the binding screen back from the new-number panel to the verification panel, the
 * reverse of PhoneBindCallback's success path.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class AccountBindToggleListener implements View.OnClickListener {
	final AccountBindFragment bindFragment;
	AccountBindToggleListener(AccountBindFragment fragment) {
		bindFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		bindFragment.editPanel.setVisibility(View.GONE);
		bindFragment.bindPanel.setVisibility(View.VISIBLE);
	}
}
