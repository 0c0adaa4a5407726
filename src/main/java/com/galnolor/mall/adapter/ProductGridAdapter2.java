/*
 * Shows products as grid cells with square images sized from the screen width. Each product is a
 * Map with "origin", "market_price", "price", "name", "pic", "stock" and "id". getView binds
 * reused cells through ProductGridHolder and gives each add button a CartAddClickListener. That
 * listener calls cartService, and on a status of 1 CartAddCallback passes MSG_UPDATE to handler.
 * The owner must set the public handler before an add succeeds. clear and addItems change items
 * without notifying, so the owner must refresh the grid.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.widgets.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProductGridAdapter2 extends BaseAdapter {
    Context context;

    /**
     * Raw list of product Maps; CartAddClickListener reads "id" from it by position.
     */
    List items = new ArrayList();
    private int screenWidth;
    /**
     * One params object shared by every cell image, so all thumbnails get the same square size.
     */
    RelativeLayout.LayoutParams itemParams;
    /**
     * Receives MSG_UPDATE from CartAddCallback through handleMessage.
     */
    public Handler handler;
    /**
     * Created once per adapter and used by every add button.
     */
    CartRequest cartService;

    private LayoutInflater inflater;
    /**
     * Message code that CartAddCallback puts in what after a successful add.
     */
    public static int MSG_UPDATE = 1;

    public ProductGridAdapter2(Context context) {
        this.context = context;
        cartService = new CartRequest();
        inflater = LayoutInflater.from(context);
        screenWidth = DeviceInfo.getInstance().getScreenWidth();
        // Dimensions come back in pixels and are truncated to int before the size is computed.
        int horizontalPadding = (int) (context.getResources().getDimension(R.dimen.gridview_horizontal_padding));
        int horizontalSpace = (int) (context.getResources().getDimension(R.dimen.gridview_horizontal_space));
        // The side is (screenWidth − 3·padding − 4·space)/2. For example, width 720, padding 10
        // and space 5 give (720−30−20)/2 = 335 pixels square.
        itemParams = new RelativeLayout.LayoutParams((screenWidth - horizontalPadding * 3 - horizontalSpace * 4) / 2, (screenWidth - horizontalPadding * 3 - horizontalSpace * 4) / 2);
    }

    public final void clear() {
        items.clear();
    }

    public final void addItems(List buff) {
        // Appends without removing duplicates; a null or empty list changes nothing.
        if (buff != null && !buff.isEmpty()) {
            items.addAll(buff);
        }
    }

    protected final void goToLogin() {
        // Starts LoginActivity from the stored context; CartAddClickListener calls this when
        // RequestManager is not running.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductGridHolder holder;
        View view;

        if (convertView == null) {
            holder = new ProductGridHolder(this);
            view = inflater.inflate(R.layout.product_list_item, null);

            holder.originView = (TextView) view.findViewById(R.id.origin);
            holder.picView = (ImageView) view.findViewById(R.id.thumbnail);

            // Only the last setScaleType call, CENTER_INSIDE, takes effect.
            holder.picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.picView.setLayoutParams(itemParams);
            holder.picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            holder.nameView = (TextView) view.findViewById(R.id.title);
            holder.marketPriceView = (TextView) view.findViewById(R.id.market_price);
            // setFlags replaces the paint flags with strike-through alone; it is set once per
            // inflated view and kept on reuse.
            holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceView = (TextView) view.findViewById(R.id.price);
            holder.addButton = (ImageView) view.findViewById(R.id.add_to_cart);
            holder.stockView = (TextView) view.findViewById(R.id.empty);

            view.setTag(holder);

        } else {
            holder = (ProductGridHolder) convertView.getTag();
            view = convertView;
        }

        // When a CustomGridView parent reports getMeasureStatus() as true, the cell is returned
        // unbound, with no text, image load or click listener.
        if (parent instanceof CustomGridView && ((CustomGridView) parent).getMeasureStatus()) {
            return view;
        }

        holder.originView.setText(((Map) items.get(position)).get("origin").toString());
        holder.marketPriceView.setText("￥" + ((Map) items.get(position)).get("market_price").toString());
        holder.priceView.setText("￥" + ((Map) items.get(position)).get("price").toString());

        String name = ((Map) items.get(position)).get("name").toString();
        // Names of 1–12 characters show as they are. Names of 13–24 characters break after the
        // 12th. Longer names show 12 characters, a newline, characters 12 to 21 and "...". An
        // empty name sets no text.
        if (name.length() > 0 && name.length() <= 12) {
            holder.nameView.setText(((Map) items.get(position)).get("name").toString());
        } else if (name.length() > 12 && name.length() <= 24) {
            holder.nameView.setText(name.substring(0, 12) + "\n" + name.substring(12, name.length()));
        } else if (name.length() > 24) {
            holder.nameView.setText(name.substring(0, 12) + "\n" + name.substring(12, 22) + "...");
        }

        ImageLoader.getInstance().displayImage(((Map) items.get(position)).get("pic").toString(), holder.picView, MainApplication.createDisplayOptions());
        // "stock" must be an Integer, since the cast throws for a String. A value of 0 or less
        // shows the stock view; above 0 hides it.
        if (((Integer) ((Map) items.get(position)).get("stock")) > 0) {
            holder.stockView.setVisibility(View.GONE);
        } else {
            holder.stockView.setVisibility(View.VISIBLE);
        }

        // A new listener per bind carries the current position, so a reused cell adds the right
        // product.
        holder.addButton.setOnClickListener(new CartAddClickListener(this, position));

        return view;
    }

}
