/*
 * Result callback that loads the product list from an OrderData reply, using its unpaidOrders as
 * products and laying them out with applyLayout(..., true); loading shows from onStart2 until the
 * result.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderData;

final class ProductListCategoryListener
		implements ResultCallback
{
	final ProductListActivity activity;

	ProductListCategoryListener(ProductListActivity productListActivity)
	{
		this.activity = productListActivity;
	}

	@Override
	public final void onStart2()
	{
		ProductListActivity.setLoading(this.activity, true);
	}

	@Override
	public final void onResult(int code, Object data)
	{
		ProductListActivity.setLoading(this.activity, false);
		// Zero and negative codes only clear loading; no error is shown.
		if (code > 0)
		{
			if (code != 1)
				return;
			OrderData orderData = null;
			if ((data instanceof OrderData))
				orderData = (OrderData)data;
			if (orderData != null)
			{
				this.activity.products = orderData.unpaidOrders;
				this.activity.applyLayout(this.activity.products, true);
			}
		}
	}
}
