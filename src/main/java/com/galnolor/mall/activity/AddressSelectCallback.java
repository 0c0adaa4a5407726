/*
 * Closes the address screen once a delivery selection succeeds: a non-negative code with a
 * DeliverManager whose succeed is 1 applies currentAddress as its filter, then finishes; anything
 * else leaves it open.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.DeliverManager;

final class AddressSelectCallback implements ResultCallback {
	final AddressActivity activity;

	AddressSelectCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart2(){};

	@Override
	public final void onResult(int code, Object data) {
		if (code >= 0 && data instanceof DeliverManager) {
			DeliverManager result = (DeliverManager) data;
			if (result.succeed == 1) {
				result.setFilter(activity.currentAddress);
				activity.finish();
			}
		}
	}

}
