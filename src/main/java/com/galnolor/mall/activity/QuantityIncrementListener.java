package com.galnolor.mall.activity;

import android.view.View;
import android.widget.EditText;

final class QuantityIncrementListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	QuantityIncrementListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Re-reads the field first so typed edits count; 3 becomes 4. No upper bound is applied.
		activity.quantity = ProductDetailActivity.readQuantity(activity);
		EditText editText = activity.quantityEdit;
		int i = activity.quantity;
		int j = i + 1;
		this.activity.quantity = j;
		String str = String.valueOf(j);
		editText.setText(str);
	}
}
