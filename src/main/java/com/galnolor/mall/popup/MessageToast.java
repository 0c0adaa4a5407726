package com.galnolor.mall.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public final class MessageToast
{
  public static Toast toast;

  @SuppressLint({"ShowToast"})
  public MessageToast(Context paramContext, String paramString)
  {
    // Only one toast is kept. A still-showing toast is cancelled before the new one replaces it.
    if (toast != null)
      toast.cancel();
    toast = Toast.makeText(paramContext, paramString, 0);
  }

  public static void centerToast()
  {
    // 17 is Gravity.CENTER. Call this only after a MessageToast has been constructed, since toast
    // starts null.
    toast.setGravity(17, 0, 0);
  }
}
