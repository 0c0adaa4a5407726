/*
 * Lists the activity's after-sale orders, reading each order as a map from the activity's
 * afterSaleItems list on every call. An empty list yields a single placeholder row with a
 * no-orders message. Each order row shows its first two products at once. Further products are
 * built into a hidden group that a ToggleMoreListener reveals; the listener shares the row's
 * ApplyAfterSaleViewHolder. Recycled rows keep their holder in the view tag, so every bind resets
 * visibility and clears the product groups before filling them again.
 */
package com.galnolor.mall.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.util.List;
import java.util.Map;

final class ApplyAfterSaleAdapter extends BaseAdapter {
	final ApplyAfterSaleActivity activity;
	private LayoutInflater inflater;

	public ApplyAfterSaleAdapter(ApplyAfterSaleActivity activity, Context context)
	{
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		// An empty list still reports one row, the placeholder built in getView, so the count is
		// never 0.
		if (this.activity.afterSaleItems.size() == 0)
			return 1;
		return this.activity.afterSaleItems.size();

	}

	@Override
	public final Object getItem(int position)
	{
		// Positions are not mapped to objects; getView reads afterSaleItems directly by position.
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ApplyAfterSaleViewHolder holder;
		// This uses the same empty check as getCount, so position 0 is the only position that
		// reaches the placeholder.
		if (this.activity.afterSaleItems.size() == 0)
		{
			// The placeholder is inflated fresh and gets no view holder tag. The search field in
			// that layout is hidden.
			convertView = this.inflater.inflate(R.layout.fragment_wangwang, null);
			((TextView)convertView.findViewById(R.id.txt_screen_wangwang)).setText(this.activity.getResources().getString(R.string.no_applied_order));
			convertView.findViewById(R.id.txt_screen_et_search).setVisibility(View.GONE);
		}
		else
		{
			// A new row is inflated and its views cached in a holder set as the tag; recycled rows
			// take the holder back from the tag.
			if (convertView == null)
			{
				holder = new ApplyAfterSaleViewHolder(this);
				convertView = this.inflater.inflate(R.layout.order_list_item, null);
				holder.createTimeView = ((TextView)convertView.findViewById(R.id.order_gmt_create));
				holder.orderIdView = ((TextView)convertView.findViewById(R.id.order_id));
				holder.totalView = ((TextView)convertView.findViewById(R.id.total_price));
				holder.countView = ((TextView)convertView.findViewById(R.id.text_count));
				holder.moreView = ((TextView)convertView.findViewById(R.id.tips_num));
				holder.toggleLayout = ((LinearLayout)convertView.findViewById(R.id.tip_layout));
				holder.firstGroup = ((LinearLayout)convertView.findViewById(R.id.in_order_item));
				holder.restGroup = ((LinearLayout)convertView.findViewById(R.id.out_order_item));
				holder.moreContainer = convertView.findViewById(R.id.xiangxi_tips);
				// The extra-products section starts hidden; each bind below sets its visibility
				// again for the current order.
				holder.moreContainer.setVisibility(View.GONE);
				holder.toggleLayout.setVisibility(View.GONE);
				holder.restGroup.setVisibility(View.GONE);
				convertView.setTag(holder);
			}
			else
				holder = (ApplyAfterSaleViewHolder)convertView.getTag();

			// Each order map must hold the order id, time, sum price, num, productNum and product
			// list keys; a missing key throws NullPointerException on toString.
			Map order = (Map)this.activity.afterSaleItems.get(position);
			holder.orderIdView.setText("\u8BA2\u5355\u53F7 \uFF1A" + order.get(OrderKeys.orderIdSnakeKey).toString());
			holder.createTimeView.setText("\u4E0B\u5355\u65F6\u95F4  \uFF1A" + order.get(OrderKeys.timeKey).toString());
			holder.totalView.setText("\u5B9E\u4ED8\uFF1A\uFFE5" + order.get(OrderKeys.sumPriceKey).toString().toString());
			// num only picks the layout branch below, while productNum feeds both the total count
			// label and the remaining-count label.
			int num = Integer.valueOf(order.get(OrderKeys.numKey).toString()).intValue();
			int productNum = Integer.valueOf(order.get("productNum").toString()).intValue();
			holder.countView.setText("\u5171" + productNum + "\u4EF6\u5546\u54C1");

			List products = (List)order.get(OrderKeys.productKey);
			// -1 is MATCH_PARENT for both width and height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
			layoutParams.setMargins(0, 0, 0, 0);
			// With at most two products, all of them go into the first group and the extra section
			// is hidden again, since a recycled row may have shown it.
			if (num <= 2)
			{
				holder.moreContainer.setVisibility(View.GONE);
				holder.toggleLayout.setVisibility(View.GONE);
				holder.restGroup.setVisibility(View.GONE);
				// Clearing first keeps products of a previously bound order out of a recycled row.
				holder.firstGroup.removeAllViews();
				int index = 0;
				while (index < products.size())
				{
					OrderProductInfoLayout productLayout = (OrderProductInfoLayout)this.inflater.inflate(R.layout.product_baby, null);
					productLayout.setLayoutParams(layoutParams);
					productLayout.bindOrderStatus((Map)products.get(index), this.activity, Boolean.valueOf(true));
					holder.firstGroup.addView(productLayout);
					index++;
				}
			}
			else if (num > 2)
			{
				// The first two products are shown, the rest stay hidden until the toggle is clicked
				holder.moreContainer.setVisibility(View.VISIBLE);
				holder.toggleLayout.setVisibility(View.VISIBLE);
				holder.restGroup.setVisibility(View.GONE);
				holder.firstGroup.removeAllViews();
				holder.restGroup.removeAllViews();
				// shownNum sums the quantities of the two visible products, so the label counts
				// remaining pieces, not remaining lines. Example: productNum 7 with visible
				// quantities 2 and 1 gives shownNum 3 and a remaining count of 4.
				int shownNum = 0;
				int index = 0;
				// This needs products to hold at least two entries whenever num exceeds 2.
				while (index < 2)
				{
					shownNum += Integer.parseInt(((Map)products.get(index)).get(OrderKeys.numKey).toString());
					OrderProductInfoLayout productLayout = (OrderProductInfoLayout)this.inflater.inflate(R.layout.product_baby, null);
					productLayout.setLayoutParams(layoutParams);
					productLayout.bindOrderStatus((Map)products.get(index), this.activity, Boolean.valueOf(true));
					holder.firstGroup.addView(productLayout);
					index += 1;
				}
				holder.moreView.setText("\u663E\u793A\u5176\u4F59" + (productNum - shownNum) + "\u4EF6\u5546\u54C1");

				// Products from index 2 onward go into restGroup, which stays GONE until the
				// toggle is clicked.
				index = 2;
				while (index < products.size())
				{
					OrderProductInfoLayout productLayout = (OrderProductInfoLayout)this.inflater.inflate(R.layout.product_baby, null);
					productLayout.setLayoutParams(layoutParams);
					productLayout.bindOrderStatus((Map)products.get(index), this.activity, Boolean.valueOf(true));
					holder.restGroup.addView(productLayout);
					index += 1;
				}
			}
			// A fresh listener is set on every bind so it points at this row's holder; when num is
			// at most 2 the toggle is hidden and cannot be clicked.
			holder.toggleLayout.setOnClickListener(new ToggleMoreListener(this, holder));
		}
		return convertView;
	}
}
