/*
 * Click listener that dismisses the BottomDialogFragment given at construction whenever its view
 * is clicked.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final BottomDialogFragment dialog; 
		
	DialogDismissListener(BottomDialogFragment bottomDialogFragment) {
		this.dialog = bottomDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
