/*
 * Sends the tapped row of the location list to LocationActivity.pickItem; the cast assumes the
 * adapter holds IndexedItem objects.
 */
package com.galnolor.mall.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galnolor.mall.model.IndexedItem;

final class LocationItemClickListener implements AdapterView.OnItemClickListener {

	final LocationActivity activity;

	LocationItemClickListener(LocationActivity locationActivity) {
		activity = locationActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.pickItem((IndexedItem) parent.getItemAtPosition(position));
	}

}
