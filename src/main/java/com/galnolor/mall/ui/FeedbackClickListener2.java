/*
 * Replaces the settings content with a VerifyCodeFragment built with 7 when clicked and the
 * fragment is attached; the cast requires the host to be a SettingActivity.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class FeedbackClickListener2
  implements View.OnClickListener
{
  FeedbackClickListener2(SettingsFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    if (this.fragment.getActivity() != null) {
      ((SettingActivity)this.fragment.getActivity()).switchContent(new VerifyCodeFragment(7));
    }
  }

  final SettingsFragment2 fragment;
}
