/*
 * Handles the editor action on the quantity field: on action id 6 it hides the cursor, re-reads
 * the quantity and replaces a zero with 1.
 */
package com.galnolor.mall.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class ProductDetailEditorActionListener
		implements TextView.OnEditorActionListener
{
	final ProductDetailActivity activity;

	ProductDetailEditorActionListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
	{
		if (actionId == 6)
		{
			this.activity.quantityEdit.setCursorVisible(false);
			this.activity.quantity = ProductDetailActivity.readQuantity(this.activity);
			if (this.activity.quantity == 0)
			{
				this.activity.quantityEdit.setText("1");
				this.activity.quantity = 1;
			}
		}
		// Returning false leaves the action unconsumed, so the default handling still runs.
		return false;
	}
}
