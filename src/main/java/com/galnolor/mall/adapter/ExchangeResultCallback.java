/*
 * Handles the server reply to a points order placed by ExchangeConfirmListener, acting only on
 * ItemList replies. Status 1 shows a success dialog and posts refreshWhat with the returned total
 * to the adapter's handler. Status 0 shows either a toast with the server's error text or a
 * not-enough-points dialog, depending on the error code.
 */
package com.galnolor.mall.adapter;

import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ItemList;
import com.galnolor.mall.ui.ConfirmDialogFragment;

final class ExchangeResultCallback implements ResultCallback {

	ExchangeResultCallback(
			ExchangeConfirmListener exchangeConfirmListener) {
		this.owner = exchangeConfirmListener;
	}

	final ExchangeConfirmListener owner;

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int status, Object data) {
		// Null or non-ItemList data is ignored, as is any status other than 0 or 1.
		if ((data != null) && ((data instanceof ItemList))) {
			ItemList res = (ItemList) data;
			if (status == 1) {
				new ConfirmDialogFragment(owner.owner.adapter.context.getString(R.string.exchange_confirm),
					owner.owner.adapter.context.getString(R.string.exchange_success), false, null).show(
					((FragmentActivity) owner.owner.adapter.context).getSupportFragmentManager(), "");
				Message msg = owner.owner.adapter.handler.obtainMessage();
				msg.what = ExchangeProductAdapter.refreshWhat;
				// arg1 carries res.total for the handler to read.
				msg.arg1 = res.total;
				owner.owner.adapter.handler.sendMessage(msg);
			}
			if(status == 0){
				// Error codes other than 26 and 36 produce no feedback.
				if(res.errorCode == 26){
					Toast.makeText(owner.owner.adapter.context, res.errorDesc, Toast.LENGTH_SHORT).show();
				}
				if(res.errorCode == 36){
					new ConfirmDialogFragment(owner.owner.adapter.context.getString(R.string.exchange_confirm),
							owner.owner.adapter.context.getString(R.string.no_enough_points), false, null).show(
							((FragmentActivity) owner.owner.adapter.context).getSupportFragmentManager(),
							"");
				}
			}
		}
	}
}
