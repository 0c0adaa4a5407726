/*
 * Holds the looked-up views of one order row so OrderListAdapter can rebind a recycled row without
 * searching again. ExpandProductsClickListener also keeps it to fill the hidden-products
 * container.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderViewHolder {
	TextView countText;
	TextView priceText;
	TextView statusText;
	View expandLayout;
	TextView expandText;
	LinearLayout hiddenProductsLayout;
	View expandDivider;
	LinearLayout productsLayout;

	Button primaryButton;
	View bottomDivider;
	Button secondaryButton;
	View actionsLayout;

	View detailContainer;
	final OrderListAdapter adapter;

	OrderViewHolder(OrderListAdapter adapt) {
		adapter = adapt;
	}
}
