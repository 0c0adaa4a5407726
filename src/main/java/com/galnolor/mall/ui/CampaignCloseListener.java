/*
 * Closes the hosting activity when the campaign's switch area is tapped, but only if that activity
 * is a CampaignActivity; in any other host the tap does nothing.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.CampaignActivity;

final class CampaignCloseListener implements View.OnClickListener {
	final CampaignFragment owner;

	CampaignCloseListener(CampaignFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		if ((owner.getActivity() != null) && (owner.getActivity() instanceof CampaignActivity)) {
			owner.getActivity().finish();
		}
	}
}
