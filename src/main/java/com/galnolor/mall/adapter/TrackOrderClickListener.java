/*
 * Opens TrackOrderActivity for a shipping order from the list, passing its id in a bundle under
 * "order_id". Unlike the detail-screen version, the id is fixed when the row is bound.
 */
package com.galnolor.mall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnolor.mall.activity.TrackOrderActivity;

final class TrackOrderClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter adapter;

	TrackOrderClickListener(OrderListAdapter adapt, String id) {
		adapter = adapt;
		orderId = id;
	}

	@Override
	public final void onClick(View v) {
		Intent trackIntent = new Intent(this.adapter.context, TrackOrderActivity.class);
		Bundle orderBundle = new Bundle();
		orderBundle.putString("order_id",this.orderId);
		trackIntent.putExtras(orderBundle);
		this.adapter.context.startActivity(trackIntent);
	}
}
