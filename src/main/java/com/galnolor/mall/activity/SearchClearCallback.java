/*
 * Handles the reply to the clear-history request. On success it empties the activity's results
 * list, hides the result container and refreshes the adapter. On failure the history stays on
 * screen.
 */
package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;

final class SearchClearCallback implements ResultCallback {
	final SearchClearHistoryListener parent;

	SearchClearCallback(SearchClearHistoryListener sch) {
		parent = sch;
	}

	@Override
	public void onStart2() {

	}

	@Override
	public void onResult(int resultCode, Object results) {
		if (resultCode == 1) {
			parent.activity.results.clear();
			parent.activity.resultContainer.setVisibility(View.GONE);
			parent.activity.resultAdapter.notifyDataSetChanged();
		}
	}
}
