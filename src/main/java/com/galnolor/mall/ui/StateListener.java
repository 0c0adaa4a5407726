/*
 * Fills the address picker from a CouponData reply with progress 1. A count of 0 hides the list
 * and shows the footer, while a positive count binds the coupons entries with the picker's
 * selectable value. A negative count or any other reply changes nothing.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CouponData;

final class StateListener implements ResultCallback {
    final AddressPickerFragment outer;

    StateListener(AddressPickerFragment addressPickerFragment) {
        this.outer = addressPickerFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int progress, Object resultObj) {
        if ((progress > 0) && (progress == 1) && (resultObj != null) && (resultObj instanceof CouponData)) {
            CouponData data = (CouponData) resultObj;
            if (data.count == 0) {
                this.outer.addressList.setVisibility(View.GONE);
                this.outer.footerView.setVisibility(View.VISIBLE);
            } else if (data.count > 0) {
                this.outer.bindAddresses(data.coupons, this.outer.selectable);
            }
        }
    }
}
