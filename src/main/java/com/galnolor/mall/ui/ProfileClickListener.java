/*
 * Swaps the hosting SettingActivity's content to a new ProfileFragment2; SettingsFragment attaches
 * this handler to its feedback view.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class ProfileClickListener
    implements android.view.View.OnClickListener
{
    final SettingsFragment fragment;

    ProfileClickListener(SettingsFragment settingsfragment)
    {
        fragment = settingsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The click is ignored when the fragment is detached, and the host must be a
        // SettingActivity.
        if(fragment.getActivity() != null)
        {
            SettingActivity settingactivity = (SettingActivity)fragment.getActivity();
            settingactivity.switchContent(new ProfileFragment2());
        }
    }
}
