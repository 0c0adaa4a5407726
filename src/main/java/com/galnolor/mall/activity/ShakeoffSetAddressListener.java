/*
 * Positive button of the missing-address dialog. It opens AddressActivity with selectAddressUI set
 * to totalAddressList, then dismisses the dialog and clears resultDialog. Shake detection stays
 * stopped here until onResume restarts it on return.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ShakeoffSetAddressListener
  implements DialogInterface.OnClickListener
{
  final ShakeoffShakeListener parent;

  ShakeoffSetAddressListener(ShakeoffShakeListener shakeoffShakeListener)
  {
    this.parent = shakeoffShakeListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    Intent intent = new Intent(parent.activity, AddressActivity.class);
    intent.putExtra("selectAddressUI", "totalAddressList");
    parent.activity.startActivity(intent);
    dialogInterface.dismiss();
    parent.activity.resultDialog = null;
  }
}
