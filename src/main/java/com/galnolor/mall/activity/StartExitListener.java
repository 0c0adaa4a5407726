package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class StartExitListener
  implements DialogInterface.OnClickListener
{
  final StartNetworkListener parent;

  StartExitListener(StartNetworkListener paramStartNetworkListener)
  {
    this.parent = paramStartNetworkListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // Dismisses first, then finishes StartActivity, so nothing proceeds offline.
    this.parent.activity.finish();
  }
}
