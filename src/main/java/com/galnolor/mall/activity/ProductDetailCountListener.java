/*
 * Result callback that keeps the product detail screen's shown cart count in step with the
 * server's reply; onStart2 does nothing, so this request shows no loading state.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

/**
 * Copies the cartCount of a successful CartData result into cartCount and shows it in cartCountView.
 */
final class ProductDetailCountListener
		implements ResultCallback 
{
	final ProductDetailActivity activity;

	ProductDetailCountListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onStart2()
	{
	}

	@Override
	public final void onResult(int code, Object data)
	{
		// Zero, negative and other positive codes, and replies that are not CartData, leave the
		// count unchanged.
		if (code > 0)
			if (code == 1)
			{
				CartData cartData = null;
				if ((data instanceof CartData))
					cartData = (CartData)data;
				if (cartData != null)
				{
					this.activity.cartCount = cartData.cartCount;
					this.activity.cartCountView.setText(new StringBuilder(String.valueOf(this.activity.cartCount)).toString());
				}
			}
	}
}
