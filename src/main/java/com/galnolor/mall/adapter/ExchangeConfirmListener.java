/*
 * Runs after the user confirms an exchange. On the positive button it asks the adapter's
 * PointsRequest to place a points order for the item's color value, and ExchangeResultCallback
 * handles the reply.
 */
package com.galnolor.mall.adapter;

import android.content.DialogInterface;

import com.galnolor.mall.model.SkuInfo;

final class ExchangeConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	ExchangeConfirmListener(
			ExchangeButtonClickListener exchangeButtonClickListener,int position) {
		this.owner = exchangeButtonClickListener;
		this.position = position;
	}

	private final int position;
	final ExchangeButtonClickListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is the value of DialogInterface.BUTTON_POSITIVE; any other button does nothing.
		if (which == -1)
			owner.adapter.exchangeService.requestPointsOrder(
					((SkuInfo) owner.adapter.items.get(position)).color,
					new ExchangeResultCallback(this));
	}

}
