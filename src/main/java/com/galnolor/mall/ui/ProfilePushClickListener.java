/*
 * Opens the push page, PAGE_PUSH with value 0, in the host SettingActivity, or the login screen
 * when running is false. A detached fragment ignores the tap. The cast expects a SettingActivity
 * host.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.request.RequestManager;

final class ProfilePushClickListener implements View.OnClickListener {
    final ProfileFragment2 owner;

    ProfilePushClickListener(final ProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        if(!RequestManager.getInstance().running) {
            this.owner.openLogin();
        }
        else if(this.owner.getActivity() != null) {
            (((SettingActivity)this.owner.getActivity())).showFragment(ProfileFragment2.PAGE_PUSH);
        }
    }
}
