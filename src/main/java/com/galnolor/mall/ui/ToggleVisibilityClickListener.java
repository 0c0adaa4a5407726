/*
 * Switches back from the tenant section to the owner section, the reverse of what
 * ReserveClickListener does when no reservation exists yet.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class ToggleVisibilityClickListener implements View.OnClickListener {
	final HousePublishFragment owner;

	ToggleVisibilityClickListener(HousePublishFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		owner.tenantLayout.setVisibility(View.GONE);
		owner.ownerLayout.setVisibility(View.VISIBLE);
	}
}
