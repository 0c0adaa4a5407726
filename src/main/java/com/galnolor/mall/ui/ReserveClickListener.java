/*
 * Handles a reservation tap. If the stored user info already has basketStatus set, only a short
 * toast is shown; otherwise the owner section is hidden and the tenant section shown.
 * SubmitCallback2 sets that flag after a successful submission.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.account.UserPrefs;

final class ReserveClickListener implements View.OnClickListener {
	final HousePublishFragment owner;

	ReserveClickListener(HousePublishFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		if (owner.getActivity() != null) {
			if (UserPrefs.getInstance(owner.getActivity()).getUserInfo().basketStatus) {
				Toast.makeText(owner.getActivity(), "您已预约安装", Toast.LENGTH_SHORT).show();
			} else {
				owner.ownerLayout.setVisibility(View.GONE);
				owner.tenantLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
