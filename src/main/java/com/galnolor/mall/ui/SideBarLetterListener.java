/*
 * Scrolls the city list to the section of the touched side-bar letter, using the string's first
 * character.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.widgets.TextCallback;

final class SideBarLetterListener implements TextCallback {
	final CityListFragment listFragment;
	SideBarLetterListener(CityListFragment fragment) {
		listFragment = fragment;
	}

	@Override
	public final void onSelected(String s) {
		int position = listFragment.adapter.getPositionForSection(s.charAt(0));
		// A result of -1 leaves the list where it is.
		if (position != -1) {
			listFragment.listView.setSelection(position);
		}
	}
}
