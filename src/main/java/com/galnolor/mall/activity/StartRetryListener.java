package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class StartRetryListener
  implements DialogInterface.OnClickListener
{
  final StartNetworkListener parent;

  StartRetryListener(StartNetworkListener paramStartNetworkListener)
  {
    this.parent = paramStartNetworkListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Leaves the dialog open; StartNetworkListener dismisses it once connectivity is reported.
    StartActivity.openSystemSettings(this.parent.activity);
  }
}
