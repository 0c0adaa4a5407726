/*
 * Backs a product grid in which each item is a map holding pic, origin, market_price, price, name,
 * stock and id. getView binds one map into a recycled cell through OrderItemHolder and gives the
 * add button an AddToCartClickListener. That listener either opens LoginActivity through openLogin
 * or adds one unit through cartManager. AddToCartCallback passes MSG_ADDED_TO_CART to the public
 * handler, so the owner must set handler before any add succeeds.
 */
package com.galnolor.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.widgets.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProductGridAdapter extends BaseAdapter {

    /**
     * Set by the owner. AddToCartCallback calls handleMessage on it directly instead of posting,
     * so the message is handled on the callback's thread.
     */
    public Handler handler;

    Context context;

    /**
     * Raw item maps. addItems and clearItems change this list without notifying the grid.
     */
    List items = new ArrayList();

    private LayoutInflater inflater;

    /**
     * The message what value for a successful add. It is not final, and AddToCartCallback reads it
     * when it builds the message.
     */
    public static int MSG_ADDED_TO_CART = 1;

    CartRequest cartManager;

    public ProductGridAdapter(final Context context) {
        this.context = context;
        this.cartManager = new CartRequest();
        this.inflater = LayoutInflater.from(context);
    }

    public final void clearItems() {
        this.items.clear();
    }

    /**
     * Null or empty input leaves items as they are; the caller has to call notifyDataSetChanged.
     */
    public final void addItems(final List arrays) {
        if (arrays != null) {
            if (!arrays.isEmpty()) {
                this.items.addAll(arrays);
            }
        }
    }

    /**
     * Starts LoginActivity from the adapter's context; it is used when the add button is tapped
     * while RequestManager is not running.
     */
    protected final void openLogin() {

        Intent intent = new Intent(this.context, LoginActivity.class);
        this.context.startActivity(intent);

    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The position is used as the id, so ids shift whenever items are added or removed earlier
        // in the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {

        OrderItemHolder holder;
        if (convertView == null) {

            // The holder is made once per inflated cell and kept in the view's tag, so recycled
            // cells skip the findViewById lookups.
            holder = new OrderItemHolder(this);

            convertView = this.inflater.inflate(R.layout.item_product_grid, null);

            holder.originView = (TextView) convertView.findViewById(R.id.product_origin);

            holder.picView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.nameView = (TextView) convertView.findViewById(R.id.product_name);
            holder.marketPriceView = (TextView) convertView.findViewById(R.id.market_price);
            holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_text);

            holder.addButton = (ImageView) convertView.findViewById(R.id.add_button);

            holder.stockView = (TextView) convertView.findViewById(R.id.out_stock_text);

            convertView.setTag(holder);

        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }

        // When CustomGridView's getMeasureStatus is true, the cell comes back without any data
        // bound, so no image loads or text updates happen for that call.
        if (parent instanceof CustomGridView) {
            if (((CustomGridView) parent).getMeasureStatus()) {
                return convertView;
            }
        }

        // Each value is read with toString, so a missing pic, origin, market_price, price or name
        // throws.
        ImageLoader.getInstance().displayImage(
                ((Map) this.items.get(position)).get("pic").toString(), holder.picView,
                MainApplication.createDisplayOptions());

        holder.originView.setText(((Map) this.items.get(position)).get("origin").toString());
        holder.marketPriceView.setText("￥" + ((Map) this.items.get(position)).get("market_price").toString());
        holder.priceView.setText("￥" + ((Map) this.items.get(position)).get("price").toString());

        String detail = ((Map) this.items.get(position)).get("name").toString();

        // Names up to 12 characters are shown as is. 13 to 24 characters are split after 12.
        // Longer names show 12, a line break, the next 10 and "...". For example, 30 characters
        // show 12, newline, 10 and "...". An empty name is shown as empty text, so a recycled
        // view does not keep its old name.
        if (detail.length() <= 12) {
            holder.nameView.setText(((Map) this.items.get(position)).get("name").toString());
        } else if (detail.length() > 12 && detail.length() <= 24) {
            holder.nameView.setText(detail.substring(0, 12) + "\n"
                    + detail.substring(12, detail.length()));
        } else if (detail.length() > 24) {
            holder.nameView.setText(detail.substring(0, 12) + "\n"
                    + detail.substring(12, 22) + "...");
        }

        // stock must be stored as an Integer. A value of 0 or less shows the out-of-stock label,
        // and a positive value hides it again on a recycled cell.
        if ((Integer) ((Map) this.items.get(position)).get("stock") > 0) {
            holder.stockView.setVisibility(View.GONE);
        } else {
            holder.stockView.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so a recycled button always refers to the current
        // position.
        holder.addButton.setOnClickListener(new AddToCartClickListener(this, position));

        return convertView;
    }

}
