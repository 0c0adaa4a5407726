/*
 * Shows the address fragment's loading state while a request runs. On a non-negative code it
 * caches any SearchResult, passes the result to the fragment and reselects the current position
 * when the sliding menu is open.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.SearchResult;

final class AddressCallback implements ResultCallback {
	final AddressActivity activity;

	AddressCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart2(){
		activity.addressFragment.setLoading(true);
	}

	@Override
	public final void onResult(int code, Object data) {
		activity.addressFragment.setLoading(false);
		if (code >= 0) {
			if (data != null && data instanceof SearchResult) {
				activity.addressList = (SearchResult) data;
			}
			activity.addressFragment.handleResult(code, data);
			if (activity.slidingMenu.isMenuShowing()) {
				activity.onPositionSelected(activity.position);
			}
		}
	}

}
