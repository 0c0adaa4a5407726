/*
 * Click handler that opens MainActivity with 2 under "IntentTOCARTPOSITION". ProductListActivity
 * is not finished here.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

final class ProductListCartListener implements View.OnClickListener {
	final ProductListActivity activity;

	ProductListCartListener(ProductListActivity pla) {
		activity = pla;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("IntentTOCARTPOSITION", 2);
		activity.startActivity(intent);
	}
}
