/*
 * Hands a tap on this back button to the hosting activity's own back handling, the same path the
 * system back key takes.
 */
package com.galnolor.mall.ui;

import android.view.View;

/**
 * Back button in the favourites header.
 */
final class HeaderActionListener implements View.OnClickListener {
	final CollectFragment fragment;

	HeaderActionListener(CollectFragment collectFragment) {
		fragment = collectFragment;
	}

	@Override
	public final void onClick(View view) {
		// A fragment no longer attached to an activity returns null here, so a late tap does
		// nothing.
		if (fragment.getActivity() != null) {
			fragment.getActivity().onBackPressed();
		}
	}
}
