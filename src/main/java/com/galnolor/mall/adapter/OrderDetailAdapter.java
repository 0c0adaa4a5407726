/*
 * Shows one order's full detail as a single list row built from a key-value map. Callers fill the
 * map with addDetails, may set the latest logistics record with setOrder and a status override
 * with setStatusText, and the list then calls getView, which fills a cached OrderDetailViewHolder
 * from the map. The row's track area opens TrackOrderActivity using the map's "id".
 */
package com.galnolor.mall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.model.LogisticsInfo;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderDetailAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Raw map shared with TrackOrderDetailClickListener. getView expects every key it reads to be
	 * present, since calling toString on a missing value throws NullPointerException.
	 */
	Map detail = new HashMap();
	private LogisticsInfo order;
	private String statusText;

	public OrderDetailAdapter(Context con) {
		this.context = con;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Only the detail map is emptied; the logistics record and status override stay as they were.
	 */
	public final void clear() {
		this.detail.clear();
	}

	public final void setOrder(LogisticsInfo ord) {
		this.order = ord;
	}

	public final void setStatusText(String status) {
		this.statusText = status;
	}

	/**
	 * Merges rather than replaces: keys already present are overwritten by the new map's values,
	 * others stay, and a null map is ignored.
	 */
	public final void addDetails(Map map) {
		if (map != null) {
			this.detail.putAll(map);
		}
	}

	@Override
	public final int getCount() {
		// Always one row, whatever the map holds, because the whole detail is drawn as a single
		// item.
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		// Every position returns the same map.
		return this.detail;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailViewHolder viewHolder;
		// Views are looked up only when a new row is inflated; a recycled view brings its holder
		// back through the tag.
		if (convertView == null) {
			viewHolder = new OrderDetailViewHolder(this);
			convertView = this.inflater.inflate(R.layout.item_order_list_detail, null);

			viewHolder.statusText = (TextView) convertView.findViewById(R.id.text_status);

			viewHolder.consigneeText = (TextView) convertView.findViewById(R.id.text_consignee);
			viewHolder.mobileText = (TextView) convertView.findViewById(R.id.text_mobile);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.text_address);

			viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.text_order_id);
			viewHolder.paymentText = (TextView) convertView.findViewById(R.id.text_payment);
			viewHolder.totalPriceText = (TextView) convertView.findViewById(R.id.text_total_price);

			viewHolder.productsLayout = (LinearLayout)convertView.findViewById(R.id.layout_products);

			viewHolder.createTimeText = (TextView) convertView.findViewById(R.id.text_create_time);

			viewHolder.countText = (TextView) convertView.findViewById(R.id.text_count);

			viewHolder.trackLayout = convertView.findViewById(R.id.layout_track);
			viewHolder.deliveryTimeText = (TextView) convertView.findViewById(R.id.text_delivery_time);
			viewHolder.deliverTypeText = (TextView) convertView.findViewById(R.id.text_deliver_type);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.text_desc);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);

			convertView.setTag(viewHolder);
		}else {
			viewHolder = (OrderDetailViewHolder) convertView.getTag();
		}

		// Without a logistics record the description and time fields keep whatever text they
		// already had.
		if(this.order != null){
			Map<String, String> log = this.order.latestLogistics;

			viewHolder.descText.setText(log.get("desc"));
			viewHolder.timeText.setText(log.get("time"));
		}

		// "childlist" must hold a list. The old product views are removed first so a redraw does
		// not duplicate them.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<Map<String, Object>> products = (List)this.detail.get("childlist");
		viewHolder.productsLayout.removeAllViews();
		OrderProductInfoLayout info;
		// -1 is MATCH_PARENT for both width and height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
		params.setMargins(0, 0, 0, 0);
		for (int i = 0, count = products.size(); i < count; i++) {
			info = (OrderProductInfoLayout) LayoutInflater.from(this.context).inflate(R.layout.layout_order_product_info, null);
			info.setLayoutParams(params);
			info.bindProduct(products.get(i), (Activity)context, "", true);
			viewHolder.productsLayout.addView(info);
		}
		// A status text set by setStatusText wins; otherwise the map's "statu_text" value is
		// shown.
		if(this.statusText == null){
			viewHolder.statusText.setText(this.detail.get("statu_text").toString());
		}
		if(this.statusText != null){
			viewHolder.statusText.setText(this.statusText);
		}
		viewHolder.createTimeText.setText(this.context.getString(R.string.order_detail_label_create_time, this.detail.get("create_time").toString()));

		viewHolder.consigneeText.setText(this.detail.get("consignee").toString());
		viewHolder.addressText.setText(this.detail.get("condignee_address").toString());
		viewHolder.mobileText.setText(this.detail.get("consignee_mobile").toString());

		viewHolder.orderIdText.setText(this.context.getString(R.string.order_detail_label_order_id, this.detail.get("id").toString()));
		viewHolder.paymentText.setText(this.context.getString(R.string.order_detail_label_payment, this.detail.get("payment_name").toString()));
		viewHolder.totalPriceText.setText("实付总额：￥" + this.detail.get("sumprice").toString());

		// productNum must parse as an int, e.g. "3" gives "（3件）"; a non-numeric value throws
		// NumberFormatException.
		int count = Integer.parseInt(this.detail.get("productNum").toString());
		viewHolder.countText.setText("（" + count + "件）");

		viewHolder.deliveryTimeText.setText(this.context.getString(R.string.text_delivert_time, this.detail.get("delivery_time").toString()));
		viewHolder.deliverTypeText.setText(this.context.getString(R.string.text_deliver_type, this.detail.get("deliver_type").toString()));

		// A new listener is attached on each bind; it reads the id from the map at click time, not
		// at bind time.
		viewHolder.trackLayout.setOnClickListener(new TrackOrderDetailClickListener(this));

		return convertView;
	}
}
