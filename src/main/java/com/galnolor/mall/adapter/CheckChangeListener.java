/*
 * Keeps CartAdapter's static checkedStates map in step with a row's checkbox. Only when the stored
 * value actually changes does it send a FLAG_ITEM message straight to the adapter's handler.
 */
package com.galnolor.mall.adapter;

import android.os.Message;
import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	private final int position;

	CheckChangeListener(CartAdapter adapter, int position) {
		this.cart = adapter;
		this.position = position;
	}

	final CartAdapter cart;

	@Override
	public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
		// only notify the handler when the stored state actually changes
		if(checked){
			// checkedStates must already hold an entry for this position, because the cast result
			// is unboxed.
			if((Boolean) CartAdapter.checkedStates.get(position)){
				return;
			}
			CartAdapter.checkedStates.put(position, true);
		}else{
			if(!(Boolean) CartAdapter.checkedStates.get(position)){
				return;
			}
			CartAdapter.checkedStates.put(position, false);
		}
		// checkedStates is static, so its contents are shared by every CartAdapter instance.
		Message msg = new Message();
		msg.what = CartAdapter.FLAG_ITEM;
		cart.handler.handleMessage(msg);
	}
}
