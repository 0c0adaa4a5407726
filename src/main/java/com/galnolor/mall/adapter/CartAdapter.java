/*
 * Backs a shopping-cart list whose rows are Map entries: rows whose "type" is "1" use the gift
 * layout, and all others use the product layout with quantity controls and a checkbox. getView
 * reuses row views through holders and shows either the price or the edit controls, depending on
 * editMode. It also gives each row listeners that carry the row position and reach back into this
 * adapter's items, handler and productHolder. Checked states live in a static map keyed by
 * position, shared by every instance and filled by checkAll or selectAll. The owner must set
 * handler before a quantity button is clicked, because the listeners obtain messages from it.
 */
package com.galnolor.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.widgets.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CartAdapter extends BaseAdapter {
    /**
     * Raw list of Map rows; getView and the listeners read the keys "type", "pic", "pname",
     * "name", "num", "price", "market_price" and "id".
     */
    List items = new ArrayList();
    /**
     * These values match what getItemViewType returns and the case labels 0 and 1 in getView.
     */
    final int typeProduct = 0;
    final int typeGift = 1;
    LayoutInflater inflater;
    /**
     * Unboxed in getView, so it must be non-null before any row is bound.
     */
    private Boolean editMode;
    public Handler handler;
    @SuppressLint("UseSparseArrays")
    public static HashMap checkedStates;
    /**
     * Reset to 0 by the constructor and by checkAll.
     */
    public static int checkedCount;
    /**
     * Last value parsed by readCount.
     */
    int editedCount = 0;
    /**
     * Holder of the most recently bound product row; CartIncreaseListener and CartDecreaseListener
     * enable or disable its increaseButton.
     */
    CartItemHolder productHolder;
    OrderItemHolder2 giftHolder;

    /**
     * Values put under "flag" in handler bundles; both quantity listeners send FLAG_INCREASE.
     */
    public static int FLAG_ITEM = 1;
    public static int FLAG_EXTRA = 2;
    public static int FLAG_INCREASE = 3;
    public static int FLAG_DECREASE = 4;
    public static int FLAG_DELETE = 5;

    static {
        checkedStates = new HashMap();
    }

    public CartAdapter(LayoutInflater inflater, Boolean editMode) {
        this.inflater = inflater;
        this.editMode = editMode;
        for (int i = 0; i < this.items.size(); i++) {
            checkedStates.put(i, true);
        }
        checkedCount = 0;
    }

    // Reads the digits typed into a count field, keeping at most nine of them
    int readCount(TextView view) {
        int count = 0;
        String text = view.getText().toString();
        if (view != null && !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
            // Only the first nine digits are kept, so the result stays below Integer.MAX_VALUE
            // (2147483647). For example, "12345678901" becomes 123456789. An empty or non-digit
            // text leaves count at 0 and editedCount unchanged.
            if (text.length() > 9) {
                count = Integer.valueOf(text.substring(0, 9));
                editedCount = count;
            } else {
                count = Integer.valueOf(text.trim());
                editedCount = count;
            }
        }
        return count;
    }

    void openProductDetail(String productId) {
        // Opens the product screen from the inflater's context, passing the id under
        // "BundleKeyProductId".
        Intent intent = new Intent(inflater.getContext(), ProductDetailActivity.class);
        intent.putExtra("BundleKeyProductId", productId);
        inflater.getContext().startActivity(intent);
    }

    public final void clear() {
        items.clear();
    }

    public final void setEditMode(Boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Swaps the contents without notifying, so the list redraws only when the caller calls
     * notifyDataSetChanged.
     */
    public final void replaceItems(List newItems) {
        items.clear();
        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
        }
    }

    public final void checkAll() {
        // Clearing first drops marks left at positions from an earlier item list.
        checkedStates.clear();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            // Only rows of type "0" get a mark. For types ["0","1","0"] the map becomes {0:true,
            // 2:true}, and position 1 has no entry.
            if ("0".equals((((Map) this.items.get(i)).get("type")))) {
                checkedStates.put(Integer.valueOf(i), true);
            }
        }
        checkedCount = 0;
    }

    public final void addItems(List buff) {
        if (buff == null)
        {
            return;
        }

        // Returns when every element is already present, which includes an empty buff. On a
        // partial overlap the whole list is appended, so equal maps can appear twice.
        if (items.containsAll(buff))
        {
            return;
        }

        items.addAll(buff);
    }

    public final void selectAll() {
        checkedStates.clear();
        // After the clear, size() is 0, so every position from 0 to items.size()-1 is marked true
        // whatever its type.
        for (int i = checkedStates.size(); i < this.items.size(); i++) {
            checkedStates.put(i, true);
        }
    }

    public final void removeItems(List buff) {
        if (items.size() == 0 || buff == null)
        {
            return;
        }
        // Removes nothing unless every element of buff is present; removeAll then drops all
        // entries equal to them.
        if (!items.containsAll(buff))
        {
            return;
        }
        items.removeAll(buff);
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
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public final int getItemViewType(int position) {
        // Any "type" other than the string "1", including a missing one, is treated as a product
        // row.
        if ("1".equals(((Map) items.get(position)).get("type"))) {
            return typeGift;
        } else {
            return typeProduct;
        }
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = null;

        // New row: inflate the layout for its type, look up its views once and store the holder as
        // the tag.
        if (convertView == null) {
            switch (type) {
                case 0:
                    productHolder = new CartItemHolder(this);
                    view = inflater.inflate(R.layout.cart_item, null);

                    productHolder.thumbnail = (ImageView) view.findViewById(R.id.cart_item_thumbnail);
                    productHolder.title =  (TextView) view.findViewById(R.id.cart_item_title);
                    productHolder.price =  (TextView) view.findViewById(R.id.cart_item_weight);
                    productHolder.selectBox =  (CheckBox) view.findViewById(R.id.cart_check);
                    productHolder.quantityLabel =  (TextView) view.findViewById(R.id.cart_quantity_label);
                    productHolder.decreaseArea =  view.findViewById(R.id.cart_item_decrease_area);
                    productHolder.increaseArea =  view.findViewById(R.id.increase_area);
                    productHolder.decreaseButton =  (Button) view.findViewById(R.id.cart_item_decrease);
                    productHolder.increaseButton = (Button) view.findViewById(R.id.cart_item_increase);
                    productHolder.countInput =  (EditText) view.findViewById(R.id.count_input);
                    productHolder.exchangeButton =  (Button) view.findViewById(R.id.cart_item_check);
                    productHolder.deleteArea =  (View) view.findViewById(R.id.cart_item_delete_area);
                    productHolder.infoArea =  view.findViewById(R.id.cart_item_info_area);
                    productHolder.editArea =  view.findViewById(R.id.cart_item_edit_area);
                    productHolder.subtotal =  (TextView) view.findViewById(R.id.subtotal);
                    // Outside edit mode the price line shows and the increase and delete areas are
                    // hidden; edit mode reverses this.
                    if (!editMode) {
                        productHolder.price.setVisibility(View.VISIBLE);
                        productHolder.increaseArea.setVisibility(View.GONE);
                        productHolder.deleteArea.setVisibility(View.GONE);
                    } else {
                        productHolder.price.setVisibility(View.GONE);
                        productHolder.increaseArea.setVisibility(View.VISIBLE);
                        productHolder.deleteArea.setVisibility(View.VISIBLE);
                    }
                    view.setTag(productHolder);

                    break;

                case 1:
                    // Gift rows only fill thumbnail, title, subtitle and points; execution then
                    // falls through to the default break.
                    giftHolder = new OrderItemHolder2(this, (byte) 0);
                    view = inflater.inflate(R.layout.order_item, null);

                    giftHolder.thumbnail = (ImageView) view.findViewById(R.id.order_item_thumbnail);
                    giftHolder.title = (TextView) view.findViewById(R.id.order_item_title);
                    giftHolder.subtitle = (TextView) view.findViewById(R.id.order_item_subtitle);
                    giftHolder.points = (TextView) view.findViewById(R.id.order_item_points);
                    view.setTag(giftHolder);
                default:
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    productHolder = (CartItemHolder) convertView.getTag();
                    // A reused row may have been built under the other mode, so visibility is set
                    // again on every bind.
                    if (!editMode) {
                        productHolder.price.setVisibility(View.VISIBLE);
                        productHolder.increaseArea.setVisibility(View.GONE);
                        productHolder.deleteArea.setVisibility(View.GONE);
                    } else {
                        productHolder.price.setVisibility(View.GONE);
                        productHolder.increaseArea.setVisibility(View.VISIBLE);
                        productHolder.deleteArea.setVisibility(View.VISIBLE);
                    }
                    break;

                case 1:
                    giftHolder = (OrderItemHolder2) convertView.getTag();
                default:
                    break;
            }
            view = convertView;
        }

        // When a CustomListView parent reports getMeasureStatus() as true, the row is returned
        // unbound: no image load, text or listeners.
        if (parent instanceof CustomListView && ((CustomListView) parent).getMeasureStatus()) {
            return view;
        }

        switch (type) {
            case 0:
                ImageLoader.getInstance().displayImage(((Map) items.get(position)).get("pic").toString(), this.productHolder.thumbnail, MainApplication.createDisplayOptions());
                String title = ((Map) items.get(position)).get("pname").toString();
                // Titles of 1–12 characters show as they are. Titles of 13–24 break after the 12th
                // character. Longer titles keep characters 12 to 21 on the second line and end
                // with "...". For example, a 30-character title shows 12 characters, a newline,
                // then 10 characters plus "...". For an empty title no branch runs.
                if (title.length() > 0 && title.length() <= 12) {
                    productHolder.title.setText((String) ((Map) items.get(position)).get("pname"));
                } else if (title.length() > 12 && title.length() <= 24) {
                    productHolder.title.setText(title.substring(0, 12) + "\n" + title.substring(12, title.length()));
                } else if (title.length() > 24) {
                    productHolder.title.setText(title.substring(0, 12) + "\n" + title.substring(12, 22) + "...");
                }
                // The view named price receives the quantity text, and quantityLabel receives the
                // unit price.
                productHolder.price.setText("数量：" + (String) ((Map) items.get(position)).get("num"));
                productHolder.countInput.setText(((Map) items.get(position)).get("num").toString());
                productHolder.quantityLabel.setText("￥" + ((Map) items.get(position)).get("price").toString());
                productHolder.quantityLabel.setTextColor(Color.parseColor("#ff9900"));
                productHolder.subtotal.setText("￥" + ((Map) items.get(position)).get("market_price").toString());
                // setFlags replaces the paint flags with strike-through alone.
                productHolder.subtotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                productHolder.subtotal.setTextColor(Color.parseColor("#969696"));
                // Listeners are created on every bind with the current position, so a reused row
                // never acts on its previous position.
                this.productHolder.decreaseButton.setOnClickListener(new CartIncreaseListener(this, position));
                this.productHolder.increaseButton.setOnClickListener(new CartDecreaseListener(this, position));
                this.productHolder.countInput.setOnEditorActionListener(new CountEditorListener(this, position));
                this.productHolder.countInput.setOnClickListener(new EditFocusListener(this));
                this.productHolder.exchangeButton.setOnClickListener(new CartItemClickListener(this, position));
                this.productHolder.selectBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
                // The checkbox listener is attached before setChecked, so a change made here
                // reaches the new CheckChangeListener.
                Boolean b = (Boolean)this.checkedStates.get(position);
                this.productHolder.selectBox.setChecked(b);
                this.productHolder.decreaseArea.setOnClickListener(new ProductIdClickListener(this, position));

                break;

            case 1:
                // The gift row's points view shows the quantity, and its subtitle shows the price.
                this.giftHolder.points.setText("数量：" + ((Map) items.get(position)).get("num").toString());

                this.giftHolder.title.setText(((Map) items.get(position)).get("name").toString());

                this.giftHolder.subtitle.setText("￥" + ((Map) items.get(position)).get("price").toString());

                ImageLoader.getInstance().displayImage(((Map) items.get(position)).get("pic").toString(), this.giftHolder.thumbnail, MainApplication.createDisplayOptions());
            default:
                break;
        }

        return view;
    }
}
