package com.galnolor.mall.activity;

import android.view.View;
import android.widget.EditText;

final class QuantityDecrementListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	QuantityDecrementListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.quantity = ProductDetailActivity.readQuantity(this.activity);
		// The value never goes below 1: at 1 the click does nothing, and 5 becomes 4.
		if (this.activity.quantity > 1)
		{
			EditText editText = this.activity.quantityEdit;
			int i = this.activity.quantity;
			int j = i - 1;
			this.activity.quantity = j;
			String str = String.valueOf(j);
			editText.setText(str);
		}
	}
}
