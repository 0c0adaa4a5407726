/*
 * Opens OrderDetailActivity for the order at a list position, reading that order's "id" from the
 * adapter's list when clicked rather than when the row was bound.
 */
package com.galnolor.mall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.OrderDetailActivity;

import java.util.Map;

final class OrderDetailClickListener implements View.OnClickListener {
	private final int position;
	final OrderListAdapter adapter;

	OrderDetailClickListener(OrderListAdapter adapt, int pos) {
		adapter = adapt;
		position = pos;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, OrderDetailActivity.class);
		// If the list was replaced in the meantime, the id comes from whatever order now sits at
		// that position.
		intent.putExtra("BundleKeyOrderId", ((Map) this.adapter.orders.get(this.position)).get("id").toString());
		((Activity) this.adapter.context).startActivity(intent);
	}
}
