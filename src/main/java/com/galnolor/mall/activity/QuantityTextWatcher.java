package com.galnolor.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class QuantityTextWatcher
		implements TextWatcher
{
	final ProductDetailActivity activity;

	QuantityTextWatcher(ProductDetailActivity paramProductDetailActivity)
	{
		this.activity = paramProductDetailActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable)
	{
		// Keeps quantity in step with every edit, including setText calls from the plus and minus
		// buttons.
		this.activity.quantity = ProductDetailActivity.readQuantity(this.activity);
		// Moves the cursor to the end so that text set by code leaves it after the number.
		Selection.setSelection(paramEditable, paramEditable.length());
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}
}
