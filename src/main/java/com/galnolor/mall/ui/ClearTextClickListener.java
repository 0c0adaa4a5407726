/*
 * Empties the search box when the clear icon is tapped; the text watcher then runs filter, which
 * leaves the result list empty.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
	final AddressSearchFragment owner;

	ClearTextClickListener(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		owner.searchInput.setText("");
	}
}
