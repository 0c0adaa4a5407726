/*
 * Applies a click on one coupon. It toggles off the previous selectedButton, toggles this button
 * and makes it current. Then, if the adapter is selectable and has an order amount, it records
 * this coupon when the amount covers its value or shows a toast otherwise.
 */
package com.galnolor.mall.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class CouponClickListener implements View.OnClickListener  {
    private final String couponId;
    private final Double money;
    private final CouponHolder holder;
    final CouponAdapter outer;

    CouponClickListener(CouponAdapter couponAdapter, CouponHolder couponHolder, Double money, String couponId) {
        this.outer = couponAdapter;
        this.holder = couponHolder;
        this.money = money;
        this.couponId = couponId;
    }

    @Override
    public final void onClick(View arg0) {
        // Clicking the current button toggles it twice, leaving its state unchanged.
        if (outer.selectedButton != null) {
            outer.selectedButton.toggle();
        }
        outer.selectedButton = holder.button;
        // Toggling happens before the amount check, so the buttons change even when couponId is
        // not updated.
        holder.button.toggle();
        if (outer.selectable) {
            if (outer.orderAmount != null) {
                // Example: orderAmount 50.0 with money 20.0 records the coupon; money 80.0 shows
                // the toast and keeps the earlier couponId and money.
                if (outer.orderAmount >= money) {
                    outer.couponId = couponId;
                    outer.money = money;
                    Log.v("mSelectID=", outer.couponId + "");
                } else {
                    Toast.makeText(outer.context, "对不起，金额不足",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
