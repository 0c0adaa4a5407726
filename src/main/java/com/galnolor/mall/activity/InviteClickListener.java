package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.R;

/**
 * The share button opens the choice of WeChat friend or Moments; the back button closes the page.
 */
final class InviteClickListener implements View.OnClickListener {

	final InviteFriendsActivity activity;

	InviteClickListener(InviteFriendsActivity inviteFriendsActivity) {
		activity = inviteFriendsActivity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.share_text) {
			activity.openShareDialog();
		} else {
			activity.finish();
		}
	}

}
