/*
 * Moves focus away from the third digit box by key. With a digit present, ENTER moves focus to the
 * fourth box and schedules ThirdDigitFocusTask to show the keyboard there. With the box empty, DEL
 * moves focus back to the second box.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class ThirdDigitKeyListener implements View.OnKeyListener{
	final PhoneRegisterFragment owner;
	ThirdDigitKeyListener(final PhoneRegisterFragment owner) {
		this.owner = owner;
	}
	@Override
	public boolean onKey(View view, int i, KeyEvent keyEvent) {
		if (!owner.thirdDigit.getText().toString().equals("")) {
			owner.thirdDigit.requestFocus();
			if (i == KeyEvent.KEYCODE_ENTER) {
				owner.fourthDigit.requestFocus();
				owner.timer.schedule(new ThirdDigitFocusTask(this), 100);
			}
		} else if (i == KeyEvent.KEYCODE_DEL) {
			owner.secondDigit.requestFocus();
		}
		// Returning false lets the box handle the key itself as well.
		return false;
	}
}
