/*
 * Closes the owning PhotoSelectView's popup and leaves the current photo unchanged.
 */
package com.galnolor.mall.widgets;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	CancelClickListener(PhotoSelectView onPhotoSelectView) {
		owner = onPhotoSelectView;
	}

	final PhotoSelectView owner;

	@Override
	public final void onClick(View v) {
		owner.popup.dismiss();
	}
}
