/*
 * Opens ExchangeProductDetailActivity for one exchange item, passing the item's color value as
 * "id" and the adapter's current points balance as "points".
 */
package com.galnolor.mall.adapter;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.ExchangeProductDetailActivity;
import com.galnolor.mall.model.SkuInfo;

final class ExchangeDetailClickListener implements View.OnClickListener {
	
	private final int position;

	ExchangeDetailClickListener(ExchangeProductAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final ExchangeProductAdapter adapter;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				ExchangeProductDetailActivity.class);
		// The position is fixed when getView builds this listener, so it must still index the same
		// item in items when the click arrives.
		intent.putExtra("id", ((SkuInfo) adapter.items.get(position)).color);
		intent.putExtra("points", adapter.points);
		adapter.context.startActivity(intent);
	}
}
