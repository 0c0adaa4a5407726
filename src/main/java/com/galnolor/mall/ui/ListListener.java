/*
 * Passes the valid entries of a CouponData reply to the address picker, together with the picker's
 * selectable value. Only a progress of 1 carrying a CouponData is used, and other replies are
 * ignored.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CouponData;

final class ListListener implements ResultCallback {
    final AddressPickerFragment outer;

    ListListener(AddressPickerFragment addressPickerFragment) {
        this.outer = addressPickerFragment;
    }
    @Override
    public final void onStart2() {
    }
    @Override
    public final void onResult(int progress, Object resultObj) {
        if ((progress > 0) && (progress == 1)) {
            if (resultObj != null && resultObj instanceof CouponData) {
                CouponData data = (CouponData) resultObj;
                this.outer.bindAddresses(data.valid, this.outer.selectable);
            }
        }
    }
}
