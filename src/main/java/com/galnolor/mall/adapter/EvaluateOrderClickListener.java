/*
 * Starts EvaluateOrderActivity for one order, passing its id under "BundleKeyOrderId". It uses
 * startActivityForResult with request code 0, so the result returns to the hosting activity, which
 * must be an Activity for the cast.
 */
package com.galnolor.mall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.EvaluateOrderActivity;

final class EvaluateOrderClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter adapter;

	EvaluateOrderClickListener(OrderListAdapter adapt, String id) {
		adapter = adapt;
		orderId = id;
	}

	@Override
	public final void onClick(View v) {
		Intent evaluateIntent = new Intent(this.adapter.context, EvaluateOrderActivity.class);
		evaluateIntent.putExtra("BundleKeyOrderId", this.orderId);
		((Activity) this.adapter.context).startActivityForResult(evaluateIntent, 0);
	}
}
