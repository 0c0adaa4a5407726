package com.galnolor.mall.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class MessageToast
{
  public static Toast toast;

  @SuppressLint({"ShowToast"})
  public MessageToast(Context context, String text)
  {
    // Only one toast is kept. A still-showing toast is cancelled before the new one replaces it.
    if (toast != null)
      toast.cancel();
    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
  }

  public static void centerToast()
  {
    // Call this only after a MessageToast has been constructed, since toast starts null.
    toast.setGravity(Gravity.CENTER, 0, 0);
  }
}
