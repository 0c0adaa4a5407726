/*
 * On the positive button of the exchange confirmation, sends a points order for the fragment's
 * productId through its PointsRequest, with ExchangeResultCallback handling the reply. Other
 * buttons do nothing.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    final ExchangeClickListener listener;

    ExchangeConfirmListener(final ExchangeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.fragment.exchangeRequest.requestPointsOrder(listener.fragment.productId, new ExchangeResultCallback(this));
        }
    }
}
