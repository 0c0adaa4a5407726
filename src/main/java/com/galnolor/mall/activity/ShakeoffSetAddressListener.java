package com.galnolor.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ShakeoffSetAddressListener
  implements DialogInterface.OnClickListener
{
  final ShakeoffShakeListener parent;

  ShakeoffSetAddressListener(ShakeoffShakeListener paramShakeoffShakeListener)
  {
    this.parent = paramShakeoffShakeListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(parent.activity, AddressActivity.class);
    // Opens AddressActivity in its full-list mode.
    localIntent.putExtra("selectAddressUI", "totalAddressList");
    parent.activity.startActivity(localIntent);
    paramDialogInterface.dismiss();
    // Clearing resultDialog makes the next shake build a fresh prompt.
    parent.activity.resultDialog = null;
  }
}
