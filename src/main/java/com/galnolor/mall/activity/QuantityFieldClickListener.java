/*
 * Shows the quantity field's cursor when it is tapped; the editor action listener hides it again
 * on action id 6.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class QuantityFieldClickListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	QuantityFieldClickListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.quantityEdit.setCursorVisible(true);
	}
}
