/*
 * When the locate result is tapped, sends a selection of position 0 to the host activity. If no
 * SelectionListener is cached yet, it first resolves the activity as one.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.listener.SelectionListener;

final class LocateClickListener implements View.OnClickListener {
	final CityListFragment listFragment;
	LocateClickListener(CityListFragment fragment) {
		listFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (listFragment.pickListener == null && listFragment.getActivity() != null) {
			listFragment.pickListener = (SelectionListener)listFragment.getActivity();
		}
		
		listFragment.pickListener.onPositionSelected(0);
	}
}
