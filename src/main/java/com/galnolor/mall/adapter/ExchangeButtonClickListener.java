/*
 * Decides what a tap on a product's exchange button does. When addressStatus is 0, it offers to
 * set an address through AddressDialogListener. When RequestManager reports that it is not
 * running, it opens LoginActivity. Otherwise it compares the adapter's points with the item's sort
 * value and checks the quantity, then either asks for confirmation through ExchangeConfirmListener
 * or shows a one-button notice. Every dialog is shown by casting the adapter's context to
 * FragmentActivity, so the adapter must be built with such an activity.
 */
package com.galnolor.mall.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.model.SkuInfo;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.ui.ConfirmDialogFragment;

final class ExchangeButtonClickListener implements View.OnClickListener {
	
	private final int position;

	ExchangeButtonClickListener(ExchangeProductAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final ExchangeProductAdapter adapter;

	@Override
	public final void onClick(View v) {
		// Per the prompt text, 0 means no address is set; any other value goes on to the exchange
		// checks.
		if (adapter.addressStatus == 0) {
			new ConfirmDialogFragment("提示","您尚未设置收货地址,是否现在设置？",true, 
					new AddressDialogListener(this))
			.show(((FragmentActivity) adapter.context)
					.getSupportFragmentManager(), "");
		} else {
			// When running is false, the user is sent to LoginActivity instead of seeing any
			// dialog.
			if (RequestManager.getInstance().running) {
				// sort acts as the points cost. For example, 500 points with sort 300 and quantity
				// 2 passes and asks for confirmation, while sort 600 fails this test.
				if ((adapter.points >= ((SkuInfo) adapter.items.get(position)).sort)
						&& (((SkuInfo) adapter.items.get(position)).quantity > 0)) {
					new ConfirmDialogFragment(adapter.context.getString(R.string.exchange_confirm),
							adapter.context.getString(R.string.exchange_prompt), true,
							new ExchangeConfirmListener(this, position)).show(
							((FragmentActivity) adapter.context).getSupportFragmentManager(),
							"");
				} else {
					// Stock is checked before points, so an item that is both out of stock and too
					// costly shows only the no_products notice.
					if (((SkuInfo) adapter.items.get(position)).quantity <= 0) {
						new ConfirmDialogFragment(adapter.context.getString(R.string.exchange_confirm),
								adapter.context.getString(R.string.no_products), false, null).show(
								((FragmentActivity) adapter.context).getSupportFragmentManager(),
								"");
					} else if (adapter.points < ((SkuInfo) adapter.items.get(position)).sort) {
						new ConfirmDialogFragment(adapter.context.getString(R.string.exchange_confirm),
								adapter.context.getString(R.string.no_enough_points), false, null).show(
								((FragmentActivity) adapter.context).getSupportFragmentManager(),
								"");
					}
				}
			} else {
				Intent intent = new Intent(adapter.context,
						LoginActivity.class);
				adapter.context.startActivity(intent);
			}
		}
	}
}
