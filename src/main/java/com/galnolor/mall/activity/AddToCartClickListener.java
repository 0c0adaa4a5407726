/*
 * Handles the add-to-cart button on the product detail screen. When RequestManager is not running
 * it opens LoginActivity. While isPromotion is set it shows notStartedMessage as a centred toast.
 * Otherwise a positive quantity sends productId and the field's text to refresher.add with an
 * AddToCartCallback, and any other quantity shows the invalid-quantity hint.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.popup.MessageToast;
import com.galnolor.mall.request.RequestManager;

final class AddToCartClickListener
		implements View.OnClickListener
{
	final ProductDetailActivity activity;

	AddToCartClickListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onClick(View v)
	{
		if (!RequestManager.getInstance().running)
		{
			Intent intent = new Intent(this.activity, LoginActivity.class);
			this.activity.startActivity(intent);
			return;
		}
		if (this.activity.isPromotion)
		{
			new MessageToast(this.activity, this.activity.notStartedMessage);
			MessageToast.centerToast();
			MessageToast.toast.show();
			return;
		}
		if (this.activity.quantity > 0)
		{
			String productId = this.activity.productId;
			// The callback reads the same field text when it is built here, and adds that number
			// to cartCount on success.
			String quantityText = this.activity.quantityEdit.getText().toString();
			AddToCartCallback callback = new AddToCartCallback(this);
			this.activity.refresher.add(productId, quantityText, callback);
			return;
		}
		Toast.makeText(this.activity, R.string.order_item_quantity_invalid_hint, Toast.LENGTH_SHORT).show();
	}
}
