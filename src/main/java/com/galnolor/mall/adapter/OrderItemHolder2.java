/*
 * Caches the views of an order row tied to a CartAdapter; only the two-argument constructor is
 * reachable, and its byte argument is unused.
 */
package com.galnolor.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemHolder2 {
	TextView title;
	TextView points;
	TextView subtitle;
	ImageView thumbnail;
	final CartAdapter cart;
	private OrderItemHolder2(CartAdapter adaper){
		this.cart = adaper;
	}

	OrderItemHolder2(CartAdapter adaper, byte ignored){
		this(adaper);
	}
}
