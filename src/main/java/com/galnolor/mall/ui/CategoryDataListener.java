/*
 * Receives the asynchronous category load for CategoryFragment. Only an errCode of 1 with a
 * HomeData payload is used: it is cached in the fragment and shown. Any other result is ignored
 * and leaves the list as it was.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.HomeData;

final class CategoryDataListener implements ResultCallback {
	private final CategoryFragment owner;
	CategoryDataListener(final CategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onStart2() {

	}

	@Override
	public void onResult(int errCode, Object data) {
		if ((errCode == 1) && (data instanceof HomeData)) {
			HomeData catData = (HomeData) data;

			owner.category = catData;
			owner.showCategory(owner.category);
		}
	}
}
