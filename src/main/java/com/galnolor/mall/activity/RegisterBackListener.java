/*
 * Click handler that treats a tap as the system back action by calling
 * RegisterActivity.onBackPressed().
 */
package com.galnolor.mall.activity;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterBackListener(RegisterActivity ra) {
		this.activity = ra;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
