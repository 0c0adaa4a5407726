/*
 * Click handler that sends the user to login through the cart fragment's goToLogin.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final CartFragment owner;

	RefreshClickListener(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void onClick(View view) {
		owner.goToLogin();
	}
}
