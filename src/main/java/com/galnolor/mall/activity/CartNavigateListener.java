package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

final class CartNavigateListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	CartNavigateListener(ProductDetailActivity paramProductDetailActivity)
	{
		this.activity =paramProductDetailActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(this.activity, MainActivity.class);
		// Starts MainActivity with extra IntentTOCARTPOSITION set to 2; this activity stays open.
		localIntent.putExtra("IntentTOCARTPOSITION", 2);
		this.activity.startActivity(localIntent);
	}
}
