/*
 * Reacts to the keyboard's Done action on a cart row's quantity field. It hides the cursor, reads
 * the count through the adapter's readCount, and sends a FLAG_INCREASE message with the position,
 * item id and new count to the adapter's handler.
 */
package com.galnolor.mall.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Map;

final class CountEditorListener implements TextView.OnEditorActionListener {
	
	private final int position;

	CountEditorListener(CartAdapter adapter, int position) {
		this.cart = adapter;
		this.position = position;
	}

	final CartAdapter cart;

	@Override
	public final boolean onEditorAction(final TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// The cursor is hidden on the adapter's single productHolder field, not on the
			// TextView passed in.
			cart.productHolder.countInput.setCursorVisible(false);
			cart.editedCount = cart.readCount(v);
			// a zero quantity falls back to 1
			if (0 == cart.editedCount) {
				cart.productHolder.countInput.setText("1");
				cart.editedCount = 1;
			}
			Message msg = cart.handler.obtainMessage();
			Bundle data = new Bundle();
			data.putInt("flag", CartAdapter.FLAG_INCREASE);
			data.putInt("pos", position);
			data.putInt("id", Integer.valueOf((String) ((Map) cart.items.get(position))
					.get("id")));
			data.putInt("num", cart.editedCount);
			msg.setData(data);
			cart.handler.handleMessage(msg);
		}
		// Returning false leaves the default handling of the Done action in place.
		return false;
	}
}
