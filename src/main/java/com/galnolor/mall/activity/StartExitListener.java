/*
 * Exit button of the no-network dialog built by StartNetworkListener. It dismisses the dialog and
 * then finishes StartActivity without waiting for a connection.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class StartExitListener
  implements DialogInterface.OnClickListener
{
  final StartNetworkListener parent;

  StartExitListener(StartNetworkListener startNetworkListener)
  {
    this.parent = startNetworkListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.dismiss();
    this.parent.activity.finish();
  }
}
