/*
 * Handles the dialog shown when no delivery address is set. On the positive button it starts
 * AddressActivity from the owning exchange listener's adapter context, with an extra asking for
 * the full address list.
 */
package com.galnolor.mall.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnolor.mall.activity.AddressActivity;

final class AddressDialogListener implements android.content.DialogInterface.OnClickListener {
	
	AddressDialogListener(
			ExchangeButtonClickListener exchangeButtonClickListener) {
		this.owner = exchangeButtonClickListener;
	}

	/**
	 * Used only to reach the adapter's context.
	 */
	final ExchangeButtonClickListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other button does nothing here.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(owner.adapter.context,
					AddressActivity.class);
			intent.putExtra("selectAddressUI", "totalAddressList");
			owner.adapter.context.startActivity(intent);
		}
	}
}
