/*
 * Handles the reply to a suggestion request. On success it enables the search button with its
 * selector background and loads the category's children into results. It then shows the result
 * container and refreshes the adapter.
 */
package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Category;

final class SearchSuggestionCallback implements ResultCallback {
	final SearchActivity activity;

	SearchSuggestionCallback(SearchActivity sa) {
		activity = sa;
	}

	@Override
	public void onStart2() {

	}

	@Override
	public void onResult(int resultCode, Object results) {
		if (resultCode == 1) {
			Category category = (Category) results;
			if (category != null) {
				activity.searchButton.setEnabled(true);
				activity.searchButton
						.setBackgroundResource(R.drawable.common_button_search_selector);
				// Clearing before addAll replaces the list instead of appending to it, so only the
				// latest suggestions appear.
				activity.results.clear();
				activity.results.addAll(category.children);
				activity.resultContainer.setVisibility(View.VISIBLE);
				activity.resultAdapter.notifyDataSetChanged();
			}
		}
	}
}
