/*
 * Retry button of the no-network dialog. It only opens the system settings through
 * StartActivity.openSystemSettings. Startup goes on when StartNetworkListener next sees a
 * connection, not on this click.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class StartRetryListener
  implements DialogInterface.OnClickListener
{
  final StartNetworkListener parent;

  StartRetryListener(StartNetworkListener startNetworkListener)
  {
    this.parent = startNetworkListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    StartActivity.openSystemSettings(this.parent.activity);
  }
}
