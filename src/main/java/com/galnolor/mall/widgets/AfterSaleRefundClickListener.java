/*
 * Behaves exactly like AfterSaleClickListener: it passes the order map statically to
 * SubmitApplyAfterSaleActivity and starts that activity for a result.
 */
package com.galnolor.mall.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.SubmitApplyAfterSaleActivity;

import java.util.Map;

final class AfterSaleRefundClickListener implements View.OnClickListener {

	AfterSaleRefundClickListener(
			OrderProductInfoLayout onOrderProductInfoLayout, Activity activity,
			Map orderInfo) {
		this.owner = onOrderProductInfoLayout;
		this.activity = activity;
		this.params = orderInfo;
	}

	final OrderProductInfoLayout owner;
	private final Activity activity;
	private final Map params;

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(activity,
				SubmitApplyAfterSaleActivity.class);
		// The static setter runs before startActivityForResult so the new activity finds the order
		// map; the result arrives with request code 0.
		SubmitApplyAfterSaleActivity.setOrderInfo(params);
		activity.startActivityForResult(intent, 0);
	}
}
