/*
 * Starts a search when the keyboard's done action fires in the search field. It returns true only
 * for that action, marking it as consumed; any other action returns false and gets the system's
 * default handling.
 */
package com.galnolor.mall.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity ca) {
		activity = ca;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.performSearch();
			handled = true;
		}
		return handled;
	}
}
