/*
 * Shows the cursor in the adapter's quantity field on click; CountEditorListener hides it again
 * when editing is done.
 */
package com.galnolor.mall.adapter;

import android.view.View;

final class EditFocusListener implements View.OnClickListener {

	EditFocusListener(CartAdapter adapter) {
		this.cart = adapter;
	}

	final CartAdapter cart;

	@Override
	public final void onClick(View v) {
		cart.productHolder.countInput.setCursorVisible(true);
	}
}
