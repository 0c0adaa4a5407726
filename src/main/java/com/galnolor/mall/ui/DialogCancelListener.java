/*
 * Negative-button handler for PhoneCodeCallback's already-registered dialog; it only dismisses the
 * dialog.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  final PhoneCodeCallback parent;

  DialogCancelListener(PhoneCodeCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
