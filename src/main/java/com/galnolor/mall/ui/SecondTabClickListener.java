/*
 * Click handler that, like the first tab's, asks the host to select position 0.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
	final CartFragment owner;

	SecondTabClickListener(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void onClick(View view) {
		owner.host.onPositionSelected(0);
	}
}
