/*
 * Opens TrackOrderActivity from the order-detail row, reading the order id from the detail
 * adapter's map under "id" at click time and passing it under "order_id".
 */
package com.galnolor.mall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnolor.mall.activity.TrackOrderActivity;

final class TrackOrderDetailClickListener implements View.OnClickListener {
	final OrderDetailAdapter adapter;

	TrackOrderDetailClickListener(OrderDetailAdapter orderDetailAdapter) {
		adapter = orderDetailAdapter;
	}

	@Override
	public final void onClick(View v) {
		Intent trackIntent = new Intent(this.adapter.context, TrackOrderActivity.class);
		Bundle orderBundle = new Bundle();
		// If the map lacks "id", e.g. after clear, toString throws NullPointerException.
		orderBundle.putString("order_id", this.adapter.detail.get("id").toString());
		trackIntent.putExtras(orderBundle);
		this.adapter.context.startActivity(trackIntent);
	}
}
