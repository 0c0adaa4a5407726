/*
 * Holds the coupon RadioButton of one CouponAdapter row, stored as the view's tag for reuse.
 */
package com.galnolor.mall.adapter;

import com.galnolor.mall.widgets.RadioButton;

final class CouponHolder {
    RadioButton button;
    final CouponAdapter outer;

    CouponHolder(CouponAdapter couponAdapter) {
        this.outer = couponAdapter;
    }
}
