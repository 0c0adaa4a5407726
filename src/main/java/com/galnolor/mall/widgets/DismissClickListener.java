/*
 * Closes the given lottery result dialog when the view it is attached to is clicked.
 */
package com.galnolor.mall.widgets;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final LotteryResultDialog dialog;

	DismissClickListener(LotteryResultDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
