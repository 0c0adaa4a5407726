/*
 * Covers the screen with a transparent mask while the invite-info request runs and removes it when
 * any result arrives. Code 1 passes the payload to the activity as invite info, and every other
 * code reports failure.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.InviteInfo;
import com.galnolor.mall.ui.TransparentDialogFragment;

final class InviteFriendsCallback implements ResultCallback {

	final InviteFriendsActivity activity;

	InviteFriendsCallback(InviteFriendsActivity inviteFriendsActivity,
			TransparentDialogFragment dialogFragment) {
		activity = inviteFriendsActivity;
		dialog = dialogFragment;
	}

	private final TransparentDialogFragment dialog;

	@Override
	public final void onStart2() {
		dialog.show(activity.getSupportFragmentManager(), "");
	}

	@Override
	public final void onResult(int i, Object object) {
		dialog.dismiss();
		if (i == 1) {
			// With code 1 the payload must be an InviteInfo, because the cast is not checked.
			InviteInfo info = (InviteInfo) object;
			InviteFriendsActivity.onInviteInfo(activity, info);
		} else {
			InviteFriendsActivity.onInviteFailed(activity);
		}
	}

}
