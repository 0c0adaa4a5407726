/*
 * Handles the reply to a points order. A result of 1 shows a success dialog, adds one to the
 * fragment's redeemed count, takes one from its stock and rewrites the stock line. A result of 0
 * turns error code 26 into a toast of the server's message and code 36 into the not-enough-points
 * dialog. Other results, and data that is not an ItemList, are ignored.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ItemList;

final class ExchangeResultCallback implements ResultCallback {
    final ExchangeConfirmListener listener;

    ExchangeResultCallback(final ExchangeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(final int result, final Object data) {
        if (data != null && data instanceof ItemList) {
            ItemList list = (ItemList) data;
            if (result == 1) {
                new ConfirmDialogFragment(listener.listener.fragment.getActivity().getString(R.string.exchange_confirm_title), listener.listener.fragment.getActivity().getString(R.string.exchange_success), false, null).show(listener.listener.fragment.getActivity().getSupportFragmentManager(), "");
                // The counts change locally without a reload; for example, 12 redeemed with stock
                // 3 becomes 13 with stock 2.
                ++listener.listener.fragment.redeemedCount;
                --listener.listener.fragment.stock;
                // The text reads as "N people have redeemed (current stock M items)".
                listener.listener.fragment.stockText.setText(listener.listener.fragment.redeemedCount + "人已兑换（当前库存" + listener.listener.fragment.stock + "件）");
            }

            if (result == 0) {
                if (list.errorCode == 26) {
                    Toast.makeText(listener.listener.fragment.getActivity(), list.errorDesc, Toast.LENGTH_SHORT).show();
                }

                if (list.errorCode == 36) {
                    new ConfirmDialogFragment(listener.listener.fragment.getActivity().getString(R.string.exchange_confirm_title), listener.listener.fragment.getActivity().getString(R.string.exchange_quantity_insufficient), false, null).show(listener.listener.fragment.getActivity().getSupportFragmentManager(), "");
                }
            }
        }
    }
}
