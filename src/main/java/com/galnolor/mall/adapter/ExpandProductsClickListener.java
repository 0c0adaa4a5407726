/*
 * Reveals the products of an order row beyond the first two when its expand area is tapped. It
 * hides that area, shows the hidden-products container and inflates one product view for each
 * remaining entry of the row's product list, reusing the adapter's layout params.
 */
package com.galnolor.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galnolor.mall.R;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.util.List;
import java.util.Map;

final class ExpandProductsClickListener implements View.OnClickListener {
	@SuppressWarnings("rawtypes")
	private final List products;
	private final LinearLayout.LayoutParams layoutParams;
	private final OrderViewHolder holder;
	final OrderListAdapter adapter;

	ExpandProductsClickListener(OrderListAdapter adapt, OrderViewHolder h, @SuppressWarnings("rawtypes") List list, LinearLayout.LayoutParams params){
		adapter = adapt;
		holder = h;
		products = list;
		layoutParams = params;
	}

	@SuppressWarnings("unchecked")
	@Override
    public final void onClick(View v) {
		// Hiding the expand area stops a second tap from appending the same products again;
		// getView empties the container whenever the row is bound anew.
		holder.expandLayout.setVisibility(View.GONE);
		holder.hiddenProductsLayout.setVisibility(View.VISIBLE);
		OrderProductInfoLayout info = null;
		// The first two products are already shown in the row.
		for (int i=2; i<products.size();i++) {
			info = (OrderProductInfoLayout) LayoutInflater.from(this.adapter.context).inflate(R.layout.layout_order_product_info, null);
			info.setLayoutParams(layoutParams);
			info.setWithMarketValue((Map<String, Object>) products.get(i));
			holder.hiddenProductsLayout.addView(info);
		}
    }

}
