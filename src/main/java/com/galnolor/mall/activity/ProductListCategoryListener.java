package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderData;

import java.util.List;

/**
 * Fills products with the unpaidOrders of an OrderData, the same flow as ProductListLoadListener,
 * which uses deliveredOrders.
 */
final class ProductListCategoryListener
		implements ResultCallback
{
	final ProductListActivity activity;

	ProductListCategoryListener(ProductListActivity paramProductListActivity)
	{
		this.activity = paramProductListActivity;
	}

	@Override
	public final void onStart2()
	{
		ProductListActivity.setLoading(this.activity, true);
	}

	@Override
	public final void onResult(int paramInt, Object paramObject)
	{
		// Loading is hidden before the checks, so failures clear it too.
		ProductListActivity.setLoading(this.activity, false);
		if (paramInt > 0)
		{
			if (paramInt != 1)
				return;
			OrderData orderData = null;
			if ((paramObject instanceof OrderData))
				orderData = (OrderData)paramObject;
			if (orderData != null)
			{
				List localList = orderData.unpaidOrders;
				this.activity.products = localList;
				ProductListActivity  productListActivity = this.activity;
				List list = this.activity.products;
				productListActivity.applyLayout(list, true);
			}
		}
	}
}
