/*
 * Shows the apply-after-sale activity's loading view while a request is pending and hides it as
 * soon as any result arrives.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.AfterSalesData;

final class ApplyAfterSaleCallback implements ResultCallback {
    final ApplyAfterSaleActivity activity;

    ApplyAfterSaleCallback(ApplyAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart2() {
        activity.showLoading();
    }

    @Override
    public final void onResult(int code, Object data) {
        // Hiding first means a negative code or a wrong data type still ends the loading state.
        activity.hideLoading();
        // Codes 1 and 0 both pass AfterSalesData to showAfterSaleResult; other codes only stop
        // loading.
        if (code == 1) {
            if (data instanceof AfterSalesData) {
                AfterSalesData dataSet = (AfterSalesData) data;
                activity.showAfterSaleResult(dataSet);
            }
        } else if (code == 0) {
            if (data instanceof AfterSalesData) {
                AfterSalesData dataSet = (AfterSalesData) data;
                activity.showAfterSaleResult(dataSet);
            }
        }
    }
}
