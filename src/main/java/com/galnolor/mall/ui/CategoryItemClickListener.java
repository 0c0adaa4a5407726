/*
 * Opens the product list for one subcategory cell of a full grid line. The click starts
 * ProductListActivity from the activity held by DeviceInfo. It passes "categoryList" as the action
 * flag and the cell's "catid" under the product-id key.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.ProductListActivity;
import com.galnolor.mall.device.DeviceInfo;

import java.util.Map;

final class CategoryItemClickListener implements View.OnClickListener {
	private final Map itemData;
	private final CategoryAdapter owner;
	CategoryItemClickListener(final CategoryAdapter owner,
			final Map item) {
		this.owner = owner;
		this.itemData = item;
	}

	@Override
	public void onClick(View view) {
		Activity activity = DeviceInfo.getInstance().getActivity();
		Intent intent = new Intent(activity, ProductListActivity.class);
		intent.putExtra("actionFlag", "categoryList");
		intent.putExtra("BundleKeyProductId", (String) itemData.get("catid"));
		activity.startActivity(intent);
	}
}
