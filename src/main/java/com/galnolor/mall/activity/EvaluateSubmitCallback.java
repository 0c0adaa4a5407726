/*
 * Handles the result of submitting an order evaluation. The progress dialog is always dismissed.
 * Code 0 shows the server's error text and makes the submit view clickable again, and code 1
 * returns result 1 to the caller and closes the activity.
 */
package com.galnolor.mall.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.popup.MessageToast;

final class EvaluateSubmitCallback implements ResultCallback
{
  final EvaluateOrderActivity activity;
  private final ProgressDialog dialog;
  private final View view;

  EvaluateSubmitCallback(EvaluateOrderActivity activity, ProgressDialog dialog, View view)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.view = view;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onResult(int code, Object result)
  {
    this.dialog.dismiss();
    if (code == 0)
    {
      if ((result instanceof BaseResponse))
      {
        new MessageToast(this.activity, ((BaseResponse)result).errorDesc);
        MessageToast.centerToast();
        MessageToast.toast.show();
      }
      // Re-enabling the view lets the user submit again; other codes leave it unclickable.
      this.view.setClickable(Boolean.valueOf(true));
    }
    else if (code == 1)
    {
      this.activity.setResult(1);
      this.activity.finish();
    }
  }
}
