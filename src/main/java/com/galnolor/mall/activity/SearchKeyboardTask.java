/*
 * TimerTask that shows the soft keyboard for SearchActivity's searchEdit. It gets
 * InputMethodManager through that view's context and passes flag 0, which requests no special show
 * mode.
 */
package com.galnolor.mall.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class SearchKeyboardTask extends TimerTask {
	final SearchActivity activity;

	SearchKeyboardTask(SearchActivity ca) {
		activity = ca;
	}

	@Override
	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.searchEdit
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.searchEdit, 0);
	}
}
