/*
 * Runs filter on the current search text when the keyboard's done action is sent.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final AddressSearchFragment owner;

	SearchEditorActionListener(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		boolean result = false;
		// 6 is EditorInfo.IME_ACTION_DONE. Returning true marks the action as handled, while other
		// actions fall through to the default handling.
		if (actionId == 6) {
			String query = textView.getText().toString();
			owner.filter(query);
			result = true;
		}
		return result;
	}
}
