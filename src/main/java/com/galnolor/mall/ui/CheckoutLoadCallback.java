/*
 * Shows a loading dialog while the logistics price rules load, then dismisses it and binds the
 * checkout fragment's order data.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.LogisticsInfo;

final class CheckoutLoadCallback implements ResultCallback {
    private final TransparentDialogFragment loadingDialog;
    final CheckoutFragment parentFragment;

    CheckoutLoadCallback(
        CheckoutFragment fragment, TransparentDialogFragment dialog) {
        this.parentFragment = fragment;
        this.loadingDialog = dialog;
    }

    @Override
    public final void onStart2() {
        this.loadingDialog.show(this.parentFragment.getChildFragmentManager(), "");
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        this.loadingDialog.dismissAllowingStateLoss();
        // A failed or unexpected result leaves logisticsRules null, so bindOrderData still runs
        // and the delivery shows as free.
        if (resultCode == 1 && result instanceof LogisticsInfo) {
            this.parentFragment.logisticsRules = LogisticsInfo.priceRules;
        }

        this.parentFragment.bindOrderData();
    }
}
