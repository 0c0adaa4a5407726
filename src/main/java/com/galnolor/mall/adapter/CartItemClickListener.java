/*
 * Handles a click on one cart row by packing a FLAG_EXTRA message with the row's position and
 * numeric id into a Bundle and giving it to the cart adapter's handler.
 */
package com.galnolor.mall.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.Map;

final class CartItemClickListener implements View.OnClickListener {
	
	private final int position;

	CartItemClickListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final CartAdapter adapter;

	@Override
	public final void onClick(View v) {
		// The "id" entry must be a decimal string, because Integer.valueOf throws on anything
		// else.
		if(adapter.items.size()!=0){
			Message msg = adapter.handler.obtainMessage();
			Bundle data = new Bundle();
			data.putInt("flag", CartAdapter.FLAG_EXTRA);
			data.putInt("pos", position);
			data.putInt("id", Integer.valueOf((String) ((Map) adapter.items.get(position)).get("id")));
			msg.setData(data);
			// handleMessage runs at once on the calling thread, unlike sendMessage, which would
			// queue the message.
			adapter.handler.handleMessage(msg);
		}
	}
}
