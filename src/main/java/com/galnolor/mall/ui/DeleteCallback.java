/*
 * Completes a cart-row delete: it raises allChecked and shows progress at start, then lowers both
 * and, on success, drops the row and reloads the cart.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

final class DeleteCallback implements ResultCallback {
	final OrderListHandler owner;

	DeleteCallback(OrderListHandler orderlisthandler) {
		owner = orderlisthandler;
	}

	@Override
	public final void onStart2() {
		// While this is true, OrderListHandler refuses further deletes and leaves cachedCount
		// alone.
		owner.owner.allChecked = true;
		owner.owner.showProgress(true);
	}

	@Override
	public final void onResult(int status, Object obj) {
		owner.owner.showProgress(false);
		owner.owner.allChecked = false;
		if (status > 0 && status == 1) {
			if (obj instanceof CartData) {
				// Drops the row recorded in cachedCount before loadCart redraws from the list.
				owner.owner.cartInfo.cartItems.remove(owner.owner.cachedCount);
		        
				owner.owner.loadCart();
			}
		}
		if (status == 0 && (obj instanceof CartData)) {
			CartData cartData = (CartData) obj;
			// Error 101 means the user is not logged in.
			if (cartData.errorCode == 101) {
				if(owner.owner.getActivity() != null){
					Toast.makeText(owner.owner.getActivity(),
							"您尚未登陆", Toast.LENGTH_SHORT).show();
				}
				
			}
		}
	}
}
