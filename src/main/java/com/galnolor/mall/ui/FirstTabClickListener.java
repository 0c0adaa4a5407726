/*
 * Click handler that tells the cart fragment's host to select position 0.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
	final CartFragment owner;

	FirstTabClickListener(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void onClick(View view) {
		owner.host.onPositionSelected(0);
	}
}
