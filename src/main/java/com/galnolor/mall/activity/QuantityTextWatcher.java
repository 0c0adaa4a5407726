/*
 * Keeps the activity's quantity in step with the quantity field, re-reading it through
 * readQuantity after each change to the watched text.
 */
package com.galnolor.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class QuantityTextWatcher
		implements TextWatcher
{
	final ProductDetailActivity activity;

	QuantityTextWatcher(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		this.activity.quantity = ProductDetailActivity.readQuantity(this.activity);
		// Places the cursor after the last character once each change is applied, including text
		// set by code rather than typed.
		Selection.setSelection(editable, editable.length());
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{
	}
}
