/*
 * Loads the whole cart: shows progress while the request runs, stores a successful CartData as the
 * fragment's cartInfo and redraws it, and calls refreshView on error 10009.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

final class LoadCallback implements ResultCallback {

	final CartFragment owner;

	LoadCallback(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void onStart2() {
		owner.showProgress(true);
	}

	@Override
	public final void onResult(int status, Object obj) {
		owner.showProgress(false);
		if (status > 0 && status == 1) {
			if (obj instanceof CartData) {
				// Replaces the previous cart data entirely.
				owner.cartInfo = (CartData) obj;
				if (owner.cartInfo != null) {
					owner.loadCart();
				}

			}
		}
		if (status == 0 && (obj instanceof CartData)) {
			CartData cartData = (CartData) obj;
			int errorCode = cartData.errorCode;
			if (errorCode == 10009) {
			owner.refreshView();
			}
		}
	}
}
