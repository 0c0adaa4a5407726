/*
 * Backs a product list whose items are Maps of strings keyed price, pname, memberName, image and
 * id. getView reuses the cart cell layout, recycles rows through ProductHolder, and binds the
 * price, a wrapped or shortened name, the member name and the image. The clickArea view is shown
 * or hidden according to hideCheck and carries a ProductItemClickListener that reports taps to
 * handler. Callers must set handler before any tap can be delivered.
 */
package com.galnolor.mall.adapter;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProductListAdapter extends BaseAdapter {

	/**
	 * Message.what value for item taps. It is static and mutable, so all instances share it.
	 */
	public static int itemClickWhat = 0;

	public Handler handler;
	private LayoutInflater inflater;
	List items = new ArrayList();
	/**
	 * Defaults to true, which hides clickArea, the only view given a click listener.
	 */
	private Boolean hideCheck = Boolean.valueOf(true);

	public ProductListAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	public final void clearItems() {
		this.items.clear();
	}

	/**
	 * Must not be null, because getView calls booleanValue on it. The new value takes effect as
	 * rows are next bound.
	 */
	public final void setHideCheck(Boolean hideCheck) {
		this.hideCheck = hideCheck;
	}

	/**
	 * Null and empty lists are ignored; otherwise items are appended without notifying observers.
	 */
	public final void addItems(List items) {
		if (items == null || items.isEmpty())
			return;
		this.items.addAll(items);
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
	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {
		ProductHolder holder;
		if (convertView == null) {
			holder = new ProductHolder(this);
			convertView = this.inflater.inflate(R.layout.cell_cart,
					null);
			// The cart cell's views are reused for product data: price goes to title_textview,
			// name to price_textview, memberName to quantity and clickArea to increase_area.
			holder.price = ((TextView) convertView
					.findViewById(R.id.title_textview));
			holder.image = ((ImageView) convertView
					.findViewById(R.id.thumb_imageview));
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.name = ((TextView) convertView
					.findViewById(R.id.price_textview));
			holder.memberName = ((TextView) convertView
					.findViewById(R.id.quantity));
			holder.clickArea = ((View) convertView
					.findViewById(R.id.increase_area));
			if (this.hideCheck.booleanValue())
				holder.clickArea.setVisibility(View.GONE);
			else
				holder.clickArea.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
			// Visibility is applied again on recycled rows so a hideCheck change also reaches rows
			// created earlier.
			if (this.hideCheck.booleanValue())
				holder.clickArea.setVisibility(View.GONE);
			else
				holder.clickArea.setVisibility(View.VISIBLE);
		}
		// The price string gets a "￥:" prefix, so "9.9" becomes "￥:9.9".
		holder.price.setText("￥:" + ((String) ((Map) this.items
				.get(position)).get("price")).toString());
		// An empty name matches no branch below, so no text is set and a recycled row keeps its
		// previous name.
		String name = ((String) ((Map) this.items.get(position)).get("pname"))
				.toString();
		// long names wrap after 12 characters and are cut after 22
		if ((name.length() > 0) && (name.length() <= 12)) {
			holder.name.setText(((String) ((Map) this.items.get(position))
					.get("pname")).toString());
		} else if ((name.length() > 12) && (name.length() <= 24)) {
			// Names of 13 to 24 characters keep every character; for example, a 20-character name
			// splits into 12, a newline, then 8.
			String name1 = name.substring(0, 12) + "\n"
					+ name.substring(12, name.length());
			holder.name.setText(name1);
		} else if (name.length() > 24) {
			// A 30-character name keeps characters 0 to 11, a newline, characters 12 to 21 and an
			// ellipsis.
			String name2 = name.substring(0, 12) + "\n"
					+ name.substring(12, 22) + "...";
			holder.name.setText(name2);
		}
		holder.memberName.setText(((String) ((Map) this.items.get(position))
				.get("memberName")).toString());
		ImageLoader
				.getInstance()
				.displayImage(
						((String) ((Map) this.items.get(position))
								.get("image")).toString(), holder.image,
						MainApplication.createDisplayOptions());
		// A new listener is set on every bind so its position matches the row now shown.
		holder.clickArea.setOnClickListener(new ProductItemClickListener(this,position));
		return convertView;
	}

}
