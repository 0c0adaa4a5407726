/*
 * Replaces the settings content with a new PayPasswordFragment when clicked and the fragment is
 * attached; the cast requires the host activity to be a SettingActivity.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class SecurityClickListener
  implements View.OnClickListener
{
  SecurityClickListener(SettingsFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    if (this.fragment.getActivity() != null) {
      ((SettingActivity)this.fragment.getActivity()).switchContent(new PayPasswordFragment());
    }

  }

  final SettingsFragment2 fragment;
}
