/*
 * Closes the product detail screen by finishing the activity when the bound view is clicked.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ProductDetailCloseListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	ProductDetailCloseListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
