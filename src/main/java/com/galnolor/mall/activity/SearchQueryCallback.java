/*
 * Passes a successful Category reply's children and level to SearchActivity.onSearchResults. A
 * reply with any other code, a null result or a result of another type is ignored. How the
 * children are displayed is up to onSearchResults.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Category;

final class SearchQueryCallback implements ResultCallback {
	final SearchActivity activity;

	SearchQueryCallback(SearchActivity sa) {
		activity = sa;
	}

	@Override
	public void onStart2() {

	}

	@Override
	public void onResult(int resultCode, Object results) {
		if ((resultCode == 1) && (results != null)
				&& (results instanceof Category)) {
			Category category = (Category) results;
			if (category != null) {
				activity.onSearchResults(category.children, category.level);
			}
		}
	}
}
