package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.R;

/**
 * The three choice fields reopen their level's list; the confirm button sends the choice.
 */
final class LocationClickListener implements View.OnClickListener {

	final LocationActivity activity;

	LocationClickListener(LocationActivity locationActivity) {
		activity = locationActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.district:
			activity.showLevel(0);
			break;
		case R.id.street:
			activity.showLevel(1);
			break;
		case R.id.community:
			activity.showLevel(2);
			break;
		default:
			activity.confirm();
			break;
		}
	}

}
