/*
 * Click handler that closes ProductListActivity by calling finish() and does nothing else.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ProductListCloseListener implements View.OnClickListener {
	final ProductListActivity activity;
	
	ProductListCloseListener(ProductListActivity pla) {
		activity = pla;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
