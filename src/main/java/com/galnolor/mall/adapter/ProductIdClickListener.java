/*
 * Opens a cart item's product detail through CartAdapter.openProductDetail, passing the item's
 * product_id entry as a string.
 */
package com.galnolor.mall.adapter;

import android.view.View;

import java.util.Map;

final class ProductIdClickListener implements View.OnClickListener {
	
	private final int position;

	ProductIdClickListener(CartAdapter adapter, int position) {
		this.cart = adapter;
		this.position = position;
	}

	final CartAdapter cart;

	@Override
	public final void onClick(View v) {
		// The product_id entry must be present, since toString is called on it.
		cart.openProductDetail(((Map) cart.items.get(position))
				.get("product_id").toString());
	}

}
