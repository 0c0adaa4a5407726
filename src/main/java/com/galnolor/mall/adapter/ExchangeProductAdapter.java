/*
 * Backs a list of points-exchange products held as SkuInfo objects. Callers fill it with addItems,
 * set the user's points and address status, and assign a Handler. getView binds each row and
 * attaches ExchangeDetailClickListener and ExchangeButtonClickListener, which read context, items,
 * points, addressStatus and exchangeService directly from this adapter. After a successful
 * exchange, ExchangeResultCallback posts refreshWhat to handler, so handler must be set before any
 * exchange completes.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.model.SkuInfo;
import com.galnolor.mall.request.PointsRequest;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeProductAdapter extends BaseAdapter {

	/**
	 * Message.what value posted to handler after a successful exchange. It is a mutable static
	 * shared by all instances.
	 */
	public static int refreshWhat = 1;

	Context context;
	public Handler handler;
	private LayoutInflater inflater;
	/**
	 * Raw list of SkuInfo objects; getView casts each element, so anything else added here fails
	 * when its row is drawn.
	 */
	List items = new ArrayList();
	int points;
	/**
	 * A value of 0 makes the exchange button prompt for an address instead of exchanging.
	 */
	int addressStatus;
	/**
	 * One PointsRequest per adapter, used by ExchangeConfirmListener to place orders.
	 */
	PointsRequest exchangeService = new PointsRequest();

	public ExchangeProductAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public final void clearItems() {
		this.items.clear();
	}

	public final void setAddressStatus(int addressStatus) {
		this.addressStatus = addressStatus;
	}

	/**
	 * Appends rather than replaces, and a null list is ignored. Call clearItems first to reload;
	 * observers are not notified here.
	 */
	public final void addItems(List items) {
		if (items != null)
			this.items.addAll(items);
	}

	public final void setPoints(int points) {
		this.points = points;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ExchangeProductHolder holder;
		// New rows inflate the layout and cache their views in a holder stored as the view's tag.
		// Recycled rows reuse that holder.
		if (convertView == null) {
			holder = new ExchangeProductHolder(this);
			convertView = this.inflater.inflate(
					R.layout.cell_exchange_product_2, null);
			holder.thumbnail = ((ImageView) convertView
					.findViewById(R.id.points_item_thumbnail));
			holder.name = ((TextView) convertView
					.findViewById(R.id.points_item_title_textView));
			holder.points = ((TextView) convertView
					.findViewById(R.id.points_item_points_textview));
			holder.count = ((TextView) convertView.findViewById(R.id.item_count));
			holder.price = ((TextView) convertView.findViewById(R.id.item_price));
			holder.clickArea = convertView.findViewById(R.id.click_area);
			holder.exchangeButton = ((TextView) convertView
					.findViewById(R.id.exchange_button));
			convertView.setTag(holder);
		} else {
			holder = (ExchangeProductHolder) convertView.getTag();
		}
		// The SkuInfo fields are used as follows: name supplies the image URL, url the title, sort
		// the points, spec the price, and quantity the stock count.
		ImageLoader.getInstance()
				.displayImage(((SkuInfo) this.items.get(position)).name,
						holder.thumbnail,
						MainApplication.createDisplayOptions());
		holder.name
				.setText(((SkuInfo) this.items.get(position)).url);
		// For example, sort 300 is shown as "300积分".
		holder.points.setText(new StringBuilder(String.valueOf(
				((SkuInfo) this.items
						.get(position)).sort)).append("积分").toString());
		holder.price.setText(new StringBuilder(String.valueOf(
				((SkuInfo) this.items.get(position)).spec)).append("元").toString());
		holder.count.setText(new StringBuilder(String.valueOf(
				((SkuInfo) this.items.get(position)).quantity)).append("件").toString());
		// Listeners are replaced on every bind so that recycled rows act on their current
		// position.
		holder.clickArea
				.setOnClickListener(new ExchangeDetailClickListener(this,position));
		holder.exchangeButton
		.setOnClickListener(new ExchangeButtonClickListener(this,position));
		return convertView;
	}

}
