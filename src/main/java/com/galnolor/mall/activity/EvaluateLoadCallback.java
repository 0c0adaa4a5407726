/*
 * Handles the order detail load for EvaluateOrderActivity: the progress dialog is dismissed, and a
 * non-null result's child list becomes the activity's orderItems before the activity refreshes
 * them.
 */
package com.galnolor.mall.activity;

import android.app.ProgressDialog;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderDetail;

final class EvaluateLoadCallback implements ResultCallback
{
  final EvaluateOrderActivity activity;
  private final ProgressDialog dialog;

  EvaluateLoadCallback(EvaluateOrderActivity activity, ProgressDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onResult(int code, Object result)
  {
    this.dialog.dismiss();
    if (result != null)
    {
      // The cast expects any non-null result to be an OrderDetail.
      OrderDetail detail = (OrderDetail)result;
      this.activity.orderItems = detail.getChildList();
      this.activity.refreshOrderItems();
    }
  }
}
