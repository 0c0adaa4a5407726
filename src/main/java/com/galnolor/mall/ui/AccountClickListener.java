/*
 * Swaps the hosting SettingActivity's content to a new PhoneRegisterFragment when
 * SettingsFragment's account view is clicked.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class AccountClickListener
    implements android.view.View.OnClickListener
{
    final SettingsFragment fragment;
    AccountClickListener(SettingsFragment settingsfragment)
    {
        fragment = settingsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The click is dropped when the fragment is detached, and the host must be a
        // SettingActivity for the cast to succeed.
        if(fragment.getActivity() != null)
        {
            SettingActivity settingactivity = (SettingActivity)fragment.getActivity();
            settingactivity.switchContent(new PhoneRegisterFragment());
        }
    }
}
