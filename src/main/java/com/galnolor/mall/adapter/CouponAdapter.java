/*
 * Lists coupon rows, which are Maps of strings under "money", "id", "status", "url" and "time", as
 * custom RadioButtons and tracks one selection. While binding, getView marks the row whose id
 * equals selectedId as chosen. CouponClickListener then updates selectedButton, couponId and money
 * on clicks. Callers read the result with getSelectedCouponId and getSelectedMoney. setSelectedId,
 * setSelectable and setOrderAmount take effect for rows bound or clicked afterwards.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galnolor.mall.R;
import com.galnolor.mall.widgets.RadioButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CouponAdapter extends BaseAdapter {
    private List coupons = new ArrayList();
    Context context;
    /**
     * The one button currently shown as chosen, shared across rows so a click can toggle the
     * previous choice off.
     */
    RadioButton selectedButton;
    Boolean selectable = false;
    Double orderAmount;
    private String selectedId = "";
    /**
     * Stays "" until a coupon is preselected or accepted by a click.
     */
    String couponId = "";
    private String expireLabel = "过期时间：";
    /**
     * Value of the chosen coupon; null until one is chosen.
     */
    Double money;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    public final String getSelectedCouponId() {
        if (couponId != null) {
            return couponId;
        }
        return null;
    }

    public final void setSelectedButton(RadioButton radioButton) {
        selectedButton = radioButton;
    }

    public final void setSelectable(Boolean b) {
        selectable = b;
    }

    public final void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public final void setSelectedId(String mSelectID) {
        this.selectedId = mSelectID;
    }

    public final void setCoupons(List buff) {
        coupons.clear();
        if (buff != null && !buff.isEmpty()) {
            coupons.addAll(buff);
        }
    }

    public final Double getSelectedMoney() {
        return this.money;
    }

    @Override
    public final int getCount() {
        return coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder holder;
        View view;
        if (convertView == null) {
            holder = new CouponHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.coupon_item, null);
            holder.button = (RadioButton) view.findViewById(R.id.coupon_button);
            view.setTag(holder);
        } else {
            holder = (CouponHolder) convertView.getTag();
            view = convertView;
        }

        // "money" must be a numeric string, or Double.valueOf throws NumberFormatException.
        final Double money = (Double.valueOf((String) ((Map) coupons.get(position))
                .get("money")));
        final String couponId = (String) ((Map) coupons.get(position)).get("id");

        holder.button.setCouponID(couponId);
        holder.button.setCheckImageViewGone(selectable);
        int status = Integer.valueOf(
                (String) ((Map) coupons.get(position)).get("status"))
                .intValue();
        // Status 2 or 3 greys the text and status 1 makes it black; any other status keeps
        // whatever colour the reused button had.
        if (status == 3 || status == 2) {
            holder.button.setTextColor("#dadada");
        } else if (status == 1) {
            holder.button.setTextColor("#000000");
        }
        holder.button.setImageResource(R.drawable.coupon_over);
        holder.button.loadImage((String) ((Map) coupons.get(position))
                .get("url"));
        holder.button.setText(expireLabel
                + (String) ((Map) coupons.get(position)).get("time"));
        if (selectedId != null && selectedId.equals(couponId)) {
            // Skips the toggle when this button is already the selection, so binding it again does
            // not turn it off.
            if (selectedButton != holder.button) {
                holder.button.toggle();
            }
            selectedButton = holder.button;
            // Preselection records the id and value without the order-amount check the click
            // listener applies.
            this.couponId = selectedId;
            this.money = money;
        }
        holder.button.setOnClickListener(new CouponClickListener(this, holder, money, couponId));

        return view;
    }
}
