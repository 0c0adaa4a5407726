/*
 * When a row is tapped, stores its text as the activity's keyword and clears the search input. It
 * then opens ProductListActivity with that keyword under "IntentKeyword".
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity ca) {
		activity = ca;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int position,
			long arg3) {
		// The entry is cast to String, so a tapped row must hold a String.
		activity.keyword = (String) activity.results.get(position);
		activity.clearSearchInput();
		Intent intent = new Intent(activity, ProductListActivity.class);
		intent.putExtra("IntentKeyword", activity.keyword);
		activity.startActivity(intent);
	}
}
