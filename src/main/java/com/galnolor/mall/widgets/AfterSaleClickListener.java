/*
 * Opens SubmitApplyAfterSaleActivity for a result, handing it the order map through a static
 * setter on that activity instead of intent extras.
 */
package com.galnolor.mall.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.SubmitApplyAfterSaleActivity;

import java.util.Map;

final class AfterSaleClickListener implements View.OnClickListener {

	AfterSaleClickListener(OrderProductInfoLayout onOrderProductInfoLayout,
			Activity activity, Map orderInfo) {
		this.owner = onOrderProductInfoLayout;
		this.activity = activity;
		this.params = orderInfo;
	}

	final OrderProductInfoLayout owner;
	private final Activity activity;
	private final Map params;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SubmitApplyAfterSaleActivity.class);
		// The map must be set before the activity starts so it can read it; request code 0 comes
		// back to this activity's onActivityResult.
		SubmitApplyAfterSaleActivity.setOrderInfo(params);
		activity.startActivityForResult(intent, 0);
	}
}
