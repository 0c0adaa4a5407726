/*
 * Click handler that runs SearchActivity.performSearch(), the same method the keyboard's done
 * action calls.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchClickListener(SearchActivity ca) {
		activity = ca;
	}

	@Override
	public final void onClick(View v) {
		activity.performSearch();
	}
}
