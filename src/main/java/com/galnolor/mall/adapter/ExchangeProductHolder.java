/*
 * Caches the views of one exchange product row; ExchangeProductAdapter.getView fills it once and
 * keeps it as the row view's tag.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ExchangeProductHolder {
	
	ImageView thumbnail;
	TextView name;
	TextView points;
	TextView price;
	TextView count;
	View clickArea;
	final ExchangeProductAdapter adapter;
	TextView exchangeButton;

	ExchangeProductHolder(ExchangeProductAdapter adapter) {
		this.adapter = adapter;
	}
}
