/*
 * Runs filter on every text change, so typing, clearing and setText calls all update the result
 * list at once.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	final AddressSearchFragment owner;

	SearchTextWatcher(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Uses the full current text, not just the changed range.
		owner.filter(charSequence.toString());
	}
}
