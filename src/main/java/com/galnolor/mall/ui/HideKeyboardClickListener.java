/*
 * Handles the clear button: it empties the search box, hides the soft keyboard, and then posts the
 * fragment's back-press runnable to leave the screen after 500 ms.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
	final AddressSearchFragment owner;

	HideKeyboardClickListener(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		if (owner.getActivity() != null) {
			owner.searchInput.setText("");
			Context context = owner.getActivity();
			View inputView = owner.searchInput;
			if (inputView != null) {
				InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
			}
			// BackPressRunnable checks the activity again because the fragment may be detached
			// within the 500 ms.
			owner.handler.postDelayed(owner.backPressRunnable, 500L);
		}
	}
}
