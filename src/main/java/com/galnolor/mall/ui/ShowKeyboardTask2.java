package com.galnolor.mall.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to the fragment's handler 300 ms after view creation to open the keyboard.
 */
final class ShowKeyboardTask2 implements Runnable {
	final AddressSearchFragment owner;

	ShowKeyboardTask2(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final void run() {
		InputMethodManager imManager = (InputMethodManager) owner.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imManager.showSoftInput(owner.searchInput, 0);
	}
}
