/*
 * Moves focus away from the second digit box by key. With a digit present, ENTER moves focus to
 * the third box and schedules SecondDigitFocusTask to show the keyboard there. With the box empty,
 * DEL moves focus back to the first box.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class SecondDigitKeyListener implements View.OnKeyListener{
	final PhoneRegisterFragment owner;
	SecondDigitKeyListener(final PhoneRegisterFragment owner) {
		this.owner = owner;
	}
	@Override
	public boolean onKey(View view, int i, KeyEvent keyEvent) {
		if (!owner.secondDigit.getText().toString().equals("")) {
			owner.secondDigit.requestFocus();
			if (i == KeyEvent.KEYCODE_ENTER) {
				owner.thirdDigit.requestFocus();
				owner.timer.schedule(new SecondDigitFocusTask(this),100);
			}
		} else if (i == KeyEvent.KEYCODE_DEL) {
			owner.firstDigit.requestFocus();
		}
		// Returning false lets the box handle the key itself as well.
		return false;
	}

}
