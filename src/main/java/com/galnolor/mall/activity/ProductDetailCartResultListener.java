/*
 * Handles the reply that fills the product detail pager, turning the loading state on at start and
 * off on every result. On code 1 with a CountList it stores the items in productPages and pushes
 * them to pagerAdapter when one exists. On code 0 it shows the reply's errorDesc only when
 * errorCode is 14.
 */
package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CountList;

final class ProductDetailCartResultListener
		implements ResultCallback 
{
	final ProductDetailActivity activity;

	ProductDetailCartResultListener(ProductDetailActivity productDetailActivity)
	{
		this.activity = productDetailActivity;
	}

	@Override
	public final void onStart2()
	{
		this.activity.setLoading(true);
	}

	@Override
	public final void onResult(int code, Object data)
	{
		this.activity.setLoading(false);
		if (code >= 0)
		{
			CountList countList = null;
			if ((data instanceof CountList))
				countList = (CountList)data;
			if (countList != null)
			{
				if (code == 1)
				{
					this.activity.productPages = countList.items;
					if (this.activity.pagerAdapter != null)
					{
						this.activity.pagerAdapter.setEvaluations(this.activity.productPages);
						this.activity.pagerAdapter.notifyDataSetChanged();
					}
				}
				if ((code == 0) && (countList.errorCode == 14))
				{
					Toast toast = Toast.makeText(this.activity, countList.errorDesc, Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}
	}
}
