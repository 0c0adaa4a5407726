/*
 * Opens the about page, PAGE_ABOUT with value 8, in the host SettingActivity. Unlike the other
 * profile rows, it does not check login first. The cast expects a SettingActivity host.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class ProfileAboutClickListener implements View.OnClickListener {
    final ProfileFragment2 owner;

    ProfileAboutClickListener(final ProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        if(this.owner.getActivity() != null) {
            (((SettingActivity)this.owner.getActivity())).showFragment(ProfileFragment2.PAGE_ABOUT);
        }
    }
}
