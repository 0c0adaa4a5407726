/*
 * Replaces the settings content with a new ProfileFragment2 when clicked and the fragment is
 * attached; the cast requires the host activity to be a SettingActivity.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class ProfileClickListener2
  implements View.OnClickListener
{
  ProfileClickListener2(SettingsFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    if (this.fragment.getActivity() != null) {
      ((SettingActivity)this.fragment.getActivity()).switchContent(new ProfileFragment2());
    }
  }

  final SettingsFragment2 fragment;
}
