/*
 * Builds the list rows for ShopFragment from its items, where each item is a map describing one
 * menu. getView fills the header with the menu's image, name, product count and a date split from
 * its times value. It then inflates one view per product in the menu's product list: the first
 * goes into the upper layout and the rest into a layout that starts hidden. The add-all,
 * open-list, add-one, open-detail and expand listeners are built per row and hold the maps and
 * views captured here.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.model.MenuData;

import java.util.List;
import java.util.Map;

/**
 * Renders one menu per row. Each row holds a header image, its day, and its products, with the
 * first product shown and the rest collapsed.
 */
final class ProductAdapter extends BaseAdapter {
    final ShopFragment fragment;
    private final String allLabel;
    private final String collapseLabel;
    private LayoutInflater inflater;

    public ProductAdapter(ShopFragment shopFragment, Context context) {
        this.fragment = shopFragment;
        this.allLabel = "\u663e\u793a\u5168\u90e8\u98df\u6750";
        this.collapseLabel = "\u6536\u8d77";
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // The row count reads the fragment's list directly, so after CategoryCallback swaps the
        // list, notifyDataSetChanged is enough.
        return this.fragment.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView itemPrice;
        Map product;
        View itemView;
        ImageView itemImg;
        TextView name;
        ImageView addBtn;
        TextView badge;
        TextView itemCount;
        String desc;
        // Recycled rows are reused, and every part is reset below so a row does not keep another
        // menu's products or expanded state.
        if (view == null) {
            view = this.inflater.inflate(R.layout.do_your_self_item, null);
        }
        TextView timeText = (TextView) view.findViewById(R.id.doyourself_date);
        TextView unitText = (TextView) view.findViewById(R.id.doyourself_week);
        TextView menuNameText = (TextView) view.findViewById(R.id.food_name);
        menuNameText.getPaint().setFakeBoldText(true);
        TextView countText = (TextView) view.findViewById(R.id.ingredient_num);

        TextView allLabel1 = (TextView) view.findViewById(R.id.showTV);
        ImageView allIcon1 = (ImageView) view.findViewById(R.id.doyourself_item_icon);
        View divider1 = view.findViewById(R.id.doyourself_showtv);
        ImageView img1 = (ImageView) view.findViewById(R.id.food_img);
        View headerArea1 = view.findViewById(R.id.doyourself_add_cart);
        LinearLayout newRow1=(LinearLayout) view.findViewById(R.id.addOneProductLayout);
        LinearLayout moreItems1 = (LinearLayout) view
                .findViewById(R.id.addMoreProductLayout);
        RelativeLayout imgLayout1 = (RelativeLayout) view
                .findViewById(R.id.food_info);
        View itemArea1 = view.findViewById(R.id.food_method);
        // Image height is 13/29 of the width; on a 1080-wide screen that is 14040 / 29 = 484 after
        // integer division.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                this.fragment.screenWidth,
                this.fragment.screenWidth * 13 / 29);
        img1.setLayoutParams(imgParams);
        imgLayout1.setLayoutParams(imgParams);
        // Rows start collapsed: label, icon and hidden layout are reset together, which
        // ExpandToggleListener's text check relies on.
        allLabel1.setText("\u663e\u793a\u5168\u90e8\u98df\u6750");

        allIcon1.setImageResource(R.drawable.ic_ingredients_expand);
        moreItems1.setVisibility(View.GONE);
        product = (Map) this.fragment.items.get(i);
        // Each menu must hold a product list; an empty list shows "(0)" and adds no product views.
        List items = (List) product.get(OrderKeys.productKey);
        headerArea1.setOnClickListener(new AddAllClickListener(this, items));
        itemArea1.setOnClickListener(new DoYourSelfClickListener(this, i));
        countText.setText("(" + items.size() + ")");
        menuNameText.setText(product.get(MenuData.menuNameKey).toString());

        // The last three characters are the weekday and everything before the separator is the date.
        // For example, "2026-12-08 星期二" gives "星期二" and "2026-12-08". Values shorter than 4
        // characters throw.
        desc = product.get(MenuData.timesKey).toString().trim();
        String label = desc.substring(desc.length() - 3, desc.length()).trim();
        String time = desc.substring(0, desc.length() - 4).trim();
        timeText.setText(time);
        unitText.setText(label);
        ImageLoader.getInstance().displayImage(
                product.get(MenuData.menuPicKey).toString(), img1,
                MainApplication.createDisplayOptions());

        // Product views are rebuilt on every call, so the old ones are cleared from both layouts
        // first.
        newRow1.removeAllViews();
        moreItems1.removeAllViews();
        int pCount = items.size();

        // The expand control shows only when there are hidden products, that is, two or more.
        if (pCount <= 1) {
            divider1.setVisibility(View.GONE);
        } else {
            divider1.setVisibility(View.VISIBLE);
        }

        for (int index = 0; index < pCount; index++) {
            // product is reused here for each product map, so the listeners below capture the
            // product, not the menu.
            product = (Map) items.get(index);
            itemView = inflater.inflate(R.layout.doyourself_product_item_new, null);
            itemImg = (ImageView) itemView.findViewById(R.id.doyourselflist_img);
            name = (TextView) itemView.findViewById(R.id.doyourselflist_title);
            itemPrice = (TextView) itemView.findViewById(R.id.doyourselflist_price);
            addBtn = (ImageView) itemView.findViewById(R.id.list_add_cart);

            itemCount = (TextView) itemView.findViewById(R.id.doyourselflist_marketprice);
            badge = (TextView) itemView.findViewById(R.id.doyourselflist_stock);
            itemImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The market price is struck through beside the selling price.
            itemCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            desc = product.get(MenuData.pnameKey).toString();
            // Names wrap at 12 characters: up to 12 stay on one line, 13 to 24 split into 12 plus
            // the rest, and longer ones keep 12, a line break, the next 10 and "..."; 30
            // characters become 12 + 10 + "...". An empty name sets no text.
            if ((desc.length() > 0) && (desc.length() <= 12)) {
                name.setText(desc);
            } else if ((desc.length() > 12) && (desc.length() <= 24)) {
                name.setText(desc.substring(0, 12) + "\n"
                        + desc.substring(12, desc.length()));
            } else if (desc.length() > 24) {
                name.setText(desc.substring(0, 12) + "\n"
                        + desc.substring(12, 22) + "...");
            }
            // The stock value must be an Integer in the map; a zero or negative stock shows the
            // badge.
            if ((Integer) product.get("stock") > 0) {
                badge.setVisibility(View.GONE);
            } else {
                badge.setVisibility(View.VISIBLE);
            }

            itemPrice.setText("￥" + product.get(OrderKeys.priceKey).toString());
            itemCount.setText("￥" + product.get(OrderKeys.marketPriceKey).toString());
            ImageLoader.getInstance().displayImage(
                    product.get(OrderKeys.picKey).toString(), itemImg,
                    MainApplication.createDisplayOptions());
            addBtn.setOnClickListener(new AddItemClickListener(this, product));
            itemView.setOnClickListener(new ProductClickListener(this, product));

            // Only the first product is visible while collapsed, and the others go into the hidden
            // layout.
            if (index == 0) {
                newRow1.addView(itemView);
            } else {
                moreItems1.addView(itemView);
            }
        }

        // The toggle is bound to this row's own views, so each row expands on its own.
        divider1.setOnClickListener(new ExpandToggleListener(this, allLabel1,
                allIcon1, moreItems1));
        return view;
    }
}
