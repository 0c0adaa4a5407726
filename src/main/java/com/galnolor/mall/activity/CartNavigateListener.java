/*
 * Opens MainActivity from the product detail screen, passing 2 in the IntentTOCARTPOSITION extra.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

final class CartNavigateListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	CartNavigateListener(ProductDetailActivity productDetailActivity)
	{
		this.activity =productDetailActivity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(this.activity, MainActivity.class);
		intent.putExtra("IntentTOCARTPOSITION", 2);
		this.activity.startActivity(intent);
	}
}
