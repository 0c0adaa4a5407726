/*
 * Builds after-sale list rows from the activity's afterSaleList, where each entry is a map of
 * string keys to server values. An empty list still yields one row, a no-data message with a help
 * button, so the list never shows blank. Each data row shows a coloured status, order number,
 * apply and reply times, reply details and one product line. That line's total is quantity times
 * unit price, rounded to two decimals. Row views are reused through a ViewHolder kept as the
 * view's tag.
 */
package com.galnolor.mall.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.math.BigDecimal;
import java.util.Map;

final class AfterSaleListAdapter extends BaseAdapter {
	final AfterSaleActivity activity;

	private LayoutInflater inflater;
	/**
	 * Indexed by the status branches in getView: status -1 uses index 0, 0 uses 1, 1 uses 2 and 2
	 * uses 3.
	 */
	private String[] statusTexts = new String[] { "审核未通过", "受理中", "已退款",
			"已换货" };
	private String applyTimeLabel = "申请时间:";
	private String orderNoLabel = "订单号 : ";

	public AfterSaleListAdapter(AfterSaleActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Returns 1 for an empty list so getView can draw the single no-data row; e.g. 0 entries
		// gives 1, 4 entries gives 4.
		return activity.afterSaleList.size() == 0 ? 1 : activity.afterSaleList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		// The empty case ignores convertView and inflates a fresh no-data layout on every call.
		if (activity.afterSaleList.size() == 0) {
			convertView = inflater.inflate(R.layout.item_nodata_help, null);
			TextView errorInfo = (TextView) convertView
					.findViewById(R.id.error_message);
			errorInfo.setText(activity.getResources().getString(R.string.str_no_after_sale));
			View helpButton = convertView.findViewById(R.id.btn_help);
			helpButton.setOnClickListener(new HelpClickListener(this));
		} else {
			Map<String, Object> listItem = (Map<String, Object>) activity.afterSaleList.get(position);

			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = inflater.inflate(R.layout.item_as_main, null);
				holder.statusView = (TextView) convertView.findViewById(R.id.item_as_txt_status);
				holder.orderNoView = (TextView) convertView.findViewById(R.id.item_as_txt_title);
				holder.applyTimeView = (TextView) convertView.findViewById(R.id.item_as_txt_apply_time);
				holder.replyTimeView = (TextView) convertView.findViewById(R.id.item_as_txt_reply_time);
				holder.replyNameView = (TextView) convertView.findViewById(R.id.item_as_txt_reply_name);
				holder.replyContentView = (TextView) convertView.findViewById(R.id.item_as_txt_reply_content);
				holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.item_as_layout_bottom);
				holder.productContainer = (LinearLayout) convertView.findViewById(R.id.menu_content);

				holder.orderNoView.getPaint().setFakeBoldText(true);
				holder.statusView.getPaint().setFakeBoldText(true);

				// Keeping the holder as the tag lets a recycled view skip the findViewById
				// lookups.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Status arrives as a string; a value outside -1 to 2 leaves the status text, colour
			// and action bar as the view's previous use set them.
			String status = listItem.get("statu").toString();
			if ("-1".equals(status)) {
				holder.statusView.setTextColor(Color.parseColor("#323232"));
				holder.statusView.setText(statusTexts[0]);
				holder.actionLayout.setVisibility(View.VISIBLE);
			} else if ("0".equals(status)) {
				holder.statusView.setTextColor(Color.parseColor("#ff9900"));
				holder.statusView.setText(statusTexts[1]);
				holder.actionLayout.setVisibility(View.GONE);
			} else if ("1".equals(status)) {
				holder.statusView.setTextColor(Color.parseColor("#323232"));
				holder.statusView.setText(statusTexts[2]);
				holder.actionLayout.setVisibility(View.VISIBLE);
			} else if ("2".equals(status)) {
				holder.statusView.setTextColor(Color.parseColor("#323232"));
				holder.statusView.setText(statusTexts[3]);
				holder.actionLayout.setVisibility(View.VISIBLE);
			}

			String timeText = listItem.get(OrderKeys.replyTimeKey).toString();
			// A time with exactly one space, such as a date and a clock time, is split onto two
			// lines; any other shape is shown unchanged.
			String[] timeParts = timeText.split(" ");
			if (timeParts.length == 2)
				timeText = timeParts[0] + "\n" + timeParts[1];

			holder.replyTimeView.setText(timeText);
			holder.replyNameView.setText(listItem.get("reply_name").toString());
			holder.replyContentView.setText(listItem.get("reply_content").toString());
			holder.orderNoView.setText(new StringBuilder(orderNoLabel + listItem.get(OrderKeys.orderIdSnakeKey).toString()).toString());
			holder.applyTimeView.setText(new StringBuilder(applyTimeLabel + listItem.get(OrderKeys.applyTimeKey).toString()).toString());

			// Cleared first because a recycled row still holds the previous item's product view.
			holder.productContainer.removeAllViews();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			OrderProductInfoLayout productView = (OrderProductInfoLayout) inflater.inflate(R.layout.order_product_item, null);
			productView.setLayoutParams(params);
			int productCount = Integer.parseInt(listItem.get(OrderKeys.numKey).toString());
			Double price = Double.parseDouble(listItem.get(OrderKeys.priceKey).toString());
			// The product is computed as a double, then rounded HALF_UP to two places; e.g. num 3
			// and price 2.5 give 7.5, shown as 7.50.
			String totalPrice = String.valueOf(new BigDecimal(productCount * price).setScale(2, BigDecimal.ROUND_HALF_UP));
			productView.bindMarketPrice(listItem, totalPrice);
			holder.productContainer.addView(productView);
		}
		return convertView;
	}

}
