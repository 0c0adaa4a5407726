/*
 * Lists orders held as raw maps and builds each row from one map. A row shows the status, the
 * product count and paid total with emphasised spans, up to two product views with an expand link
 * for more, and action buttons chosen by the status. Each button gets a listener that opens a
 * confirmation dialog or another activity. Confirmed actions run through the adapter's single
 * OrderRequest and report back to the hosting OrderActivity. The listeners reach context, orders
 * and orderOperator through package-private fields.
 */
package com.galnolor.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.request.OrderRequest;
import com.galnolor.mall.widgets.CustomListView;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.util.List;
import java.util.Map;

public final class OrderListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	
	/**
	 * One request object shared by every row's dialog listeners; each processOrder call carries
	 * its own callback.
	 */
	OrderRequest orderOperator = new OrderRequest();
	
	@SuppressWarnings("rawtypes")
	List orders;

	public OrderListAdapter(Context con) {
		context = con;
		inflater = LayoutInflater.from(context);
	}

	@SuppressWarnings("rawtypes")
	public final void setOrders(List list) {
		// An empty list is stored as null, so getCount returns 0 for both null and empty input.
		orders = null;
		if (list != null && !list.isEmpty()) {
			orders = list;
		}
	}

	@Override
    public final int getCount() {
		if (orders != null) {
			return orders.size();
		}
		return 0;
    }

	@Override
    public final Object getItem(int position) {
	    // Relies on getCount: with no orders the count is 0, so no position is requested.
	    return orders.get(position);
    }

	@Override
    public final long getItemId(int position) {
	    return (long) position;
    }

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SuppressLint("InflateParams")
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder viewHolder;
		// View lookups happen only for a freshly inflated row; recycled rows carry their holder in
		// the tag.
		if (convertView == null) {
			viewHolder = new OrderViewHolder(this);
			convertView = this.inflater.inflate(R.layout.item_order_list, null);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.text_count);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.text_price);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.text_status);
			viewHolder.expandLayout = convertView.findViewById(R.id.layout_expand);
			viewHolder.expandText = (TextView) convertView.findViewById(R.id.text_expand);
			viewHolder.hiddenProductsLayout = (LinearLayout) convertView.findViewById(R.id.layout_hidden_products);
			viewHolder.expandDivider = convertView.findViewById(R.id.divider_expand);
			viewHolder.productsLayout = (LinearLayout) convertView.findViewById(R.id.layout_products);

			viewHolder.primaryButton = (Button) convertView.findViewById(R.id.button_primary);
			viewHolder.bottomDivider = convertView.findViewById(R.id.divider_bottom);
			viewHolder.secondaryButton = (Button) convertView.findViewById(R.id.button_secondary);
			viewHolder.actionsLayout = convertView.findViewById(R.id.layout_actions);

			viewHolder.detailContainer = convertView.findViewById(R.id.layout_detail_container);

			convertView.setTag(viewHolder);
		}else {
			viewHolder = (OrderViewHolder) convertView.getTag();
		}

		// Nothing is bound while the list is only measuring its rows.
		if ((parent instanceof CustomListView) && ((CustomListView) parent).getMeasureStatus()) {
			return convertView;
		}

		// Recycled rows may still show another order's expansion and products, so every variable
		// view is reset before binding.
		viewHolder.expandLayout.setVisibility(View.GONE);
		viewHolder.expandText.setVisibility(View.INVISIBLE);
		viewHolder.hiddenProductsLayout.setVisibility(View.GONE);
		viewHolder.expandDivider.setVisibility(View.GONE);
		viewHolder.productsLayout.removeAllViews();
		viewHolder.hiddenProductsLayout.removeAllViews();

		// Each row map must hold status, productNum, sumprice, id, everyordernum and childlist. If
		// one is missing, toString or the casts below fail.
		String statusTemp = ((Map) orders.get(position)).get("status").toString();
		viewHolder.statusText.setText(statusTemp);

		// Example: productNum "12" gives "共12件商品", and the span from index 1 to 3 covers just
		// "12", since "共" is one character.
		int count = Integer.valueOf(((Map) orders.get(position)).get("productNum").toString());
		String countString = "共" + count + "件商品";
		SpannableStringBuilder builder = new SpannableStringBuilder(countString);
		TextAppearanceSpan redSpan = new TextAppearanceSpan(this.context, R.style.text_emphasised);
		builder.setSpan(redSpan, 1, 1 + String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.countText.setTextColor(this.context.getResources().getColor(R.color.blue_color));
		viewHolder.countText.setText(builder);

		String price = "实付：￥" + ((Map) orders.get(position)).get("sumprice").toString();
		SpannableStringBuilder priceBuilder = new SpannableStringBuilder(price);
		TextAppearanceSpan redSpan2 = new TextAppearanceSpan(this.context, R.style.text_emphasised);
		// The prefix "实付：￥" is four characters, so the span from 4 to the end covers only the
		// amount, e.g. "99.00" in "实付：￥99.00".
		priceBuilder.setSpan(redSpan2, 4, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.priceText.setTextColor(this.context.getResources().getColor(R.color.blue_color));
		viewHolder.priceText.setText(priceBuilder);
		final String orderId = ((Map) orders.get(position)).get("id").toString();
		// Buttons are chosen by comparing the status text with the OrderKeys constants. A status
		// matching none leaves the buttons as a recycled row last set them.
		if (((Map) orders.get(position)).get("status").toString().equals(OrderKeys.statusCompleted)) {
			viewHolder.actionsLayout.setVisibility(View.VISIBLE);
			viewHolder.primaryButton.setText(OrderKeys.actionDeleteOrder);
			viewHolder.primaryButton.setOnClickListener(new DeleteOrderClickListener(this, orderId));
			// buyerCommentKey "0" offers a review through EvaluateOrderClickListener, and "1"
			// shows a grey, unclickable reviewed label. Other values leave the secondary button
			// unchanged.
			if("0".equals(((Map) orders.get(position)).get(OrderKeys.buyerCommentKey).toString())){
				viewHolder.secondaryButton.setText(OrderKeys.actionReview);
				viewHolder.secondaryButton.setBackgroundResource(R.drawable.rectangle_solid_blue);
				viewHolder.secondaryButton.setTextColor(this.context.getResources().getColor(R.color.blue_color));
				viewHolder.secondaryButton.setOnClickListener(new EvaluateOrderClickListener(this, orderId));
			}else if("1".equals(((Map) orders.get(position)).get(OrderKeys.buyerCommentKey).toString())) {
				viewHolder.secondaryButton.setClickable(false);
				viewHolder.secondaryButton.setText(OrderKeys.statusReviewed);
				viewHolder.secondaryButton.setBackgroundResource(R.drawable.rectangle_solid_gray);
				viewHolder.secondaryButton.setTextColor(Color.parseColor("#bbbbbb"));
			}
		}else if (((Map) orders.get(position)).get("status").toString().equals(OrderKeys.statusShipping)) {
			viewHolder.actionsLayout.setVisibility(View.VISIBLE);
			viewHolder.primaryButton.setTextColor(this.context.getResources().getColor(R.color.blue_color));
			viewHolder.primaryButton.setText(OrderKeys.actionConfirmReceipt);
			viewHolder.primaryButton.setOnClickListener(new ConfirmReceiveClickListener(this, orderId));
			
			viewHolder.secondaryButton.setText(OrderKeys.statusTracking);
			viewHolder.secondaryButton.setBackgroundResource(R.drawable.rectangle_solid_blue);
			viewHolder.secondaryButton.setTextColor(this.context.getResources().getColor(R.color.blue_color));
			viewHolder.secondaryButton.setOnClickListener(new TrackOrderClickListener(this, orderId));
		}else if (((Map) orders.get(position)).get("status").toString().equals(OrderKeys.statusWaitingShip)) {
			// For waiting-to-ship orders the actions area is hidden, while the primary button is
			// still given the cancel label and listener.
			viewHolder.actionsLayout.setVisibility(View.GONE);
			viewHolder.primaryButton.setText(OrderKeys.actionCancelOrder);
			viewHolder.primaryButton.setTextColor(this.context.getResources().getColor(R.color.blue_color));
			viewHolder.primaryButton.setOnClickListener(new CancelOrderClickListener(this, orderId));
		}else if(((Map) orders.get(position)).get("status").toString().equals(OrderKeys.statusOrderCancelled)){
			viewHolder.actionsLayout.setVisibility(View.GONE);
			viewHolder.primaryButton.setTextColor(this.context.getResources().getColor(R.color.blue_color));
			viewHolder.primaryButton.setText(OrderKeys.actionDeleteOrder);
			viewHolder.primaryButton.setOnClickListener(new RefundOrderClickListener(this, orderId));
		}
		

		List children = (List) ((Map) orders.get(position)).get("childlist");

		OrderProductInfoLayout info;
		// Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The same params go to
		// ExpandProductsClickListener for the products it adds.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
		params.setMargins(0, 0, 0, 0);
		// The branch depends on "everyordernum", while the remaining count shown below comes from
		// "productNum" minus the "num" of the first two children.
		int products = Integer.valueOf(((Map) orders.get(position)).get("everyordernum").toString());
		int hidden;
		// Up to two products are shown directly; the rest are added when the row is expanded.
		if (products <= 2) {
			for (int i = 0; i<children.size(); i++){
				info = (OrderProductInfoLayout) LayoutInflater.from(this.context).inflate(R.layout.layout_order_product_info, null);
				info.setLayoutParams(params);
				info.setWithMarketValue((Map<String, Object>) children.get(i));
				viewHolder.productsLayout.addView(info);
			}
		}else if (products > 2){
			viewHolder.expandLayout.setVisibility(View.VISIBLE);
			viewHolder.expandDivider.setVisibility(View.VISIBLE);
			viewHolder.expandText.setVisibility(View.VISIBLE);
			viewHolder.expandText.setTextColor(this.context.getResources().getColor(R.color.blue_color));
			hidden = 0;
			// Assumes at least two children when everyordernum exceeds 2, since indices 0 and 1
			// are read unconditionally.
			for (int i = 0; i < 2; i++) {
				hidden += Integer.parseInt(((Map<String, Object>) children.get(i)).get("num").toString());
				info = (OrderProductInfoLayout) LayoutInflater.from(this.context).inflate(R.layout.layout_order_product_info, null);
				info.setLayoutParams(params);
				info.setWithMarketValue((Map<String, Object>) children.get(i));
				viewHolder.productsLayout.addView(info);
			}
			// Example: productNum 7 with first two children of num 2 and 1 gives hidden 3 and
			// "显示其余4件商品".
			viewHolder.expandText.setText("显示其余" + (count-hidden) + "件商品");
		}

		// The listener stores the position, so it reads the order at that position when clicked.
		viewHolder.detailContainer.setOnClickListener(new OrderDetailClickListener(this, position));
		// Attached even when nothing is hidden; the expand area is then GONE, so it cannot be
		// tapped.
		viewHolder.expandLayout.setOnClickListener(new ExpandProductsClickListener(this, viewHolder, children, params));
		return convertView;
	}
}
