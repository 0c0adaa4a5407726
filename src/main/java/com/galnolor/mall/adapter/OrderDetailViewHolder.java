/*
 * Caches the views of the single order-detail row so OrderDetailAdapter.getView looks them up once
 * per inflated view and reuses them through the view's tag.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderDetailViewHolder {
	TextView statusText;
	TextView consigneeText;
	TextView mobileText;
	TextView addressText;
	TextView orderIdText;
	TextView paymentText;
	TextView totalPriceText;
	LinearLayout productsLayout;
	TextView createTimeText;
	TextView countText;
	View trackLayout;
	TextView deliveryTimeText;
	TextView deliverTypeText;
	TextView descText;
	TextView timeText;
	final OrderDetailAdapter adapter;
	
	OrderDetailViewHolder(OrderDetailAdapter orderDetailAdapter) {
		this.adapter = orderDetailAdapter;
	}
}
