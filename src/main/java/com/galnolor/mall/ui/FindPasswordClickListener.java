/*
 * Click handler for a settings row that opens FindbackLoginPasswordActivity with a slide-left
 * animation, and does nothing while its fragment is detached.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.FindbackLoginPasswordActivity;

final class FindPasswordClickListener implements  View.OnClickListener {
	final SettingFragment owner;
	
	FindPasswordClickListener(SettingFragment settingFragment) {
		this.owner = settingFragment;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.getActivity() != null) {
			Intent intent = new Intent(this.owner.getActivity(), FindbackLoginPasswordActivity.class);
			this.owner.startActivity(intent);
			// Must come right after startActivity so the slide animations apply to this launch.
			this.owner
					.getActivity()
					.overridePendingTransition(R.anim.slide_left_entry,
							R.anim.slide_left_exit);
		}
	}
}
