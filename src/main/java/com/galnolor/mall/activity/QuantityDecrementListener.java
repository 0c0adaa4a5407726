/*
 * Minus button for the product detail quantity: it re-reads the field, and only when the value is
 * above 1 lowers it by one and writes it back, so a click never sets a value below 1.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class QuantityDecrementListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	QuantityDecrementListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.quantity = ProductDetailActivity.readQuantity(this.activity);
		if (this.activity.quantity > 1)
		{
			int j = this.activity.quantity - 1;
			this.activity.quantity = j;
			this.activity.quantityEdit.setText(String.valueOf(j));
		}
	}
}
