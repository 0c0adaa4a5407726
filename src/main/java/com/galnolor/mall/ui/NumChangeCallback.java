/*
 * Applies the server's answer to a quantity change: on success it writes the returned count into
 * the cart row at cachedCount and recomputes the displayed total; on failure it toasts a login
 * prompt or the server's message.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

import java.math.BigDecimal;
import java.util.Map;

final class NumChangeCallback implements ResultCallback {

	final OrderListHandler owner;

	NumChangeCallback(OrderListHandler orderlisthandler) {
		owner = orderlisthandler;
	}

	@Override
	public final void onStart2() {
		owner.owner.showProgress(true);
	}
	
	@Override
	public final void onResult(int status, Object obj) {
		owner.owner.showProgress(false);
		if (status > 0 && status == 1) {
			if (obj instanceof CartData) {
				CartData cartData = new CartData();

				cartData = (CartData) obj;
				if (cartData != null) {

					Map item = (Map) owner.owner.cartInfo.cartItems
							.get(owner.owner.cachedCount);

					// Updates the row map in place, so the adapter shows the new quantity after
					// the notify.
					item.put("num", cartData.cartNum);

					owner.owner.adapter.notifyDataSetChanged();

					owner.owner.totalPrice = owner.owner.calculateTotal();
					BigDecimal bigdecimal = new BigDecimal(owner.owner.totalPrice.doubleValue());
					// setScale(2, 4) rounds half up to two places on the exact value of the
					// double: 7.5 shows as 7.50, while 12.345, stored as 12.34499..., shows as
					// 12.34.
					owner.owner.totalPriceView.setText((new StringBuilder())
							.append(bigdecimal.setScale(2, 4)).toString());

				}

			}
		}
		if (status == 0 && (obj instanceof CartData)) {
			CartData cartData = (CartData) obj;
			int errorCode = cartData.errorCode;
			if(owner.owner.getActivity() != null){
				if (errorCode == 101) {
						Toast.makeText(owner.owner.getActivity(), "您尚未登陆",
								Toast.LENGTH_SHORT).show();
					
				}else{
					Toast.makeText(owner.owner.getActivity(), ((CartData) obj).errorDesc, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
