/*
 * Plus button for the quantity: it re-reads the field through readQuantity, adds one and writes
 * the new value back, with no upper limit.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class QuantityIncrementListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	QuantityIncrementListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.quantity = ProductDetailActivity.readQuantity(activity);
		int j = activity.quantity + 1;
		this.activity.quantity = j;
		activity.quantityEdit.setText(String.valueOf(j));
	}
}
