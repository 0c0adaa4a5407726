/*
 * Receives the result of the cancel-order request. On status 1 it asks the hosting OrderActivity
 * to reload its list, and it ignores any other status.
 */
package com.galnolor.mall.adapter;

import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.content.callback.ResultCallback;

final class CancelOrderCallback implements ResultCallback {
	final CancelOrderDialogListener parent;

	CancelOrderCallback(CancelOrderDialogListener l) {
		parent = l;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int status, Object data) {
		if(status == 1){
			((OrderActivity)parent.parent.adapter.context).refreshList();
		}
	}

}
