package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class ProductListTouchListener implements View.OnTouchListener {
	final ProductListActivity activity;

	ProductListTouchListener(ProductListActivity pla) {
		activity = pla;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Opens search only while searchOpenCount is zero or below, then bumps it so later touches
		// skip it. Returning false still passes the touch to the view.
		if (activity.searchOpenCount <= 0) {
			Intent intent = new Intent(activity, SearchActivity.class);
			activity.startActivity(intent);
			activity.searchOpenCount++;
		}
		return false;
	}
}
