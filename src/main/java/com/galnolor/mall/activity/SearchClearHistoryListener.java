/*
 * Click handler that asks searchApi to clear the search history. The screen changes only later, in
 * SearchClearCallback.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class SearchClearHistoryListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchClearHistoryListener(SearchActivity sa) {
		activity = sa;
	}

	@Override
	public void onClick(View v) {
		activity.searchApi.requestClearHistory(new SearchClearCallback(this));
	}
}
