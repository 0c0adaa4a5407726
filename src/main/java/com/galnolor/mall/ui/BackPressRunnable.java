/*
 * Posted by HideKeyboardClickListener with a 500 ms delay to trigger the activity's back
 * navigation. It does nothing if the fragment has been detached by then.
 */
package com.galnolor.mall.ui;

final class BackPressRunnable implements Runnable {
	final AddressSearchFragment owner;

	BackPressRunnable(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final void run() {
		if (owner.getActivity() != null) {
			owner.getActivity().onBackPressed();
		}
	}
}
