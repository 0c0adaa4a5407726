/*
 * Handles the missing-address prompt raised by ExchangeClickListener. On the positive button it
 * opens AddressActivity from the detail fragment, with an extra asking for the full address list.
 * Any other button only lets the dialog close.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnolor.mall.activity.AddressActivity;

final class AddressDialogListener implements DialogInterface.OnClickListener {
    final ExchangeClickListener listener;

    AddressDialogListener(final ExchangeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final Intent intent = new Intent(listener.fragment.getActivity(), AddressActivity.class);
            intent.putExtra("selectAddressUI", "totalAddressList");
            listener.fragment.startActivity(intent);
        }
    }
}
