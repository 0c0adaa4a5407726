/*
 * Turns any touch on the category screen's search field into a launch of SearchActivity. Returning
 * true consumes the event, so the field's own touch handling does not run.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.galnolor.mall.activity.SearchActivity;

final class SearchOpenListener implements View.OnTouchListener {
	private final CategoryFragment owner;
	SearchOpenListener(final CategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Intent searchIntent = new Intent(owner.getActivity(),SearchActivity.class);
		owner.startActivity(searchIntent);
		return true;
	}
}
