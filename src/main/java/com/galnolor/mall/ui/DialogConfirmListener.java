/*
 * Positive-button handler for PhoneCodeCallback's already-registered dialog. It tells the phone
 * fragment's StateListener, when one is set, to run onStop2, then dismisses the dialog.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DialogConfirmListener
  implements DialogInterface.OnClickListener
{
  final PhoneCodeCallback parent;

  DialogConfirmListener(PhoneCodeCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (this.parent.fragment.listener != null) {
      this.parent.fragment.listener.onStop2();
    }
    dialog.dismiss();
  }
}
