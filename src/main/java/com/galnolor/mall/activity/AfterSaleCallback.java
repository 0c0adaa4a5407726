/*
 * Wraps the after-sale list request in the activity's progress indicator, hiding it on every
 * result. It shows the returned AfterSalesData only when the code is exactly 1; other codes or
 * data types show nothing more.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.AfterSalesData;

final class AfterSaleCallback implements ResultCallback{
    final AfterSaleActivity activity;

    AfterSaleCallback(AfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart2() {
        AfterSaleActivity.showProgress(activity);
    }

    @Override
    public void onResult(int code, Object data) {
        AfterSaleActivity.hideProgress(activity);
        if (code == 1) {
            if (data instanceof AfterSalesData) {
                AfterSalesData dataSet = (AfterSalesData) data;
                AfterSaleActivity.showAfterSaleList(activity, dataSet);
            }
        }
    }
}
