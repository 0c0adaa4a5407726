/*
 * Click handler that closes PromotionActivity by calling finish() and does nothing else.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class PromotionCloseListener implements View.OnClickListener {
	final PromotionActivity activity;

	PromotionCloseListener(PromotionActivity pa) {
		activity = pa;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
