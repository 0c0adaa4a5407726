/*
 * Timer task that ThirdDigitKeyListener schedules 100 ms after moving focus to the fourth digit
 * box. It asks the input method manager to show the soft keyboard for that box, running on the
 * Timer's own thread.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ThirdDigitFocusTask extends TimerTask{
	final ThirdDigitKeyListener owner;
	ThirdDigitFocusTask(final ThirdDigitKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager=(InputMethodManager)owner.owner.fourthDigit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(owner.owner.fourthDigit, 0);
	}
}
