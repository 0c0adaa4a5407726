/*
 * Handles the order-confirmation reply for the cart: success opens payment unless a pay click was
 * already counted, error 13 asks whether to set a shipping address, and other errors are shown as
 * a toast.
 */
package com.galnolor.mall.ui;

import android.app.AlertDialog;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderConfirm;

final class AddressRequiredCallback implements ResultCallback{
	final CartFragment owner;
	AddressRequiredCallback(CartFragment cartfragment) {
		owner = cartfragment;
	}
	@Override
	public final void onStart2() {
	}
	@Override
	public final void onResult(int status, Object obj) {
		// Negative statuses are ignored.
		if (status < 0) {
		} else {
			if (obj instanceof OrderConfirm) {
				
				OrderConfirm orderConfirm = (OrderConfirm) obj;
				if(status == 1) {
					// A positive payClickCount turns repeat successful replies into no-ops.
					if (owner.payClickCount > 0) {
						return;
					}else{
					owner.goToPay(orderConfirm);
					}
				}
				if (status == 0) {
					int errorCode = orderConfirm.errorCode;
					if (errorCode == 13) {
						// getActivity is null once the fragment is detached, so no dialog is built
						// then.
						if(owner.getActivity() != null){
							AlertDialog dialog = new AlertDialog.Builder(owner.getActivity())
							.setTitle("提示")
							.setMessage("您尚未设置收货地址,是否现在设置？")
							.setPositiveButton("设置", new GoToAddressListener(this))
							.setNegativeButton("取消", new DismissDialogListener(this))
							.create();
							dialog.show();
							
						}
					} else {
						owner.showToast(orderConfirm.errorDesc);
					}
				}
			}
		}
	}
}
