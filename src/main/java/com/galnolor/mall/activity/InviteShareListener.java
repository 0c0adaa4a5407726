/*
 * Applies the choice made in a two-option bottom dialog: the first option sets the share option to
 * true and the second sets it to false. Either option then closes the dialog with state loss
 * allowed, so the close still works after state has been saved.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.ui.BottomDialogFragment;
import com.galnolor.mall.ui.Callback;

final class InviteShareListener implements Callback {

	final InviteFriendsActivity activity;

	InviteShareListener(InviteFriendsActivity inviteFriendsActivity,
			BottomDialogFragment bottomDialogFragment) {
		activity = inviteFriendsActivity;
		dialog = bottomDialogFragment;
	}

	private final BottomDialogFragment dialog;

	@Override
	public final void onFirst() {
		InviteFriendsActivity.setShareOption(activity, true);
		dialog.dismissAllowingStateLoss();
	}

	@Override
	public final void onSecond() {
		InviteFriendsActivity.setShareOption(activity, false);
		dialog.dismissAllowingStateLoss();
	}

}
