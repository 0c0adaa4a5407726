/*
 * Sends a back press to the hosting activity when the description screen's back view is tapped,
 * and does nothing once the fragment is detached.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class BackClickListener2
  implements View.OnClickListener
{
  final DescriptionFragment fragment;

  BackClickListener2(DescriptionFragment descriptionFragment)
  {
    this.fragment = descriptionFragment;
  }
  
  @Override
  public final void onClick(View v)
  {
    if (this.fragment.getActivity() != null) {
      this.fragment.getActivity().onBackPressed();
    }
  }
}
