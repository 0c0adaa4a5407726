/*
 * Turns a recharge reply into a pay result. An Alipay reply starts AlipayTask on a new thread.
 * Unionpay and Wechat replies go straight to the listener through notifyResult. Other cases map to
 * negative codes.
 */
package com.galnolor.mall.pay;

import android.text.TextUtils;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ResponseData;

final class ContentPayCallback
  implements ResultCallback
{
  final PayManager manager;

  ContentPayCallback(PayManager payManager)
  {
    this.manager = payManager;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onResult(int code, Object data)
  {
    // A null reply reports -1 before code is looked at.
    if (data == null) {
      this.manager.notifyResult(-1, this.manager.currentPayCode, null);
      return;
    }

    // Only code 1 is parsed here; code 0 reports -3 with the reply, and any other code reports
    // nothing.
    if (code > 0) {
      if (code == 1) {
          ResponseData responseData = (ResponseData)data;
          String str;
          if (!responseData.name.isEmpty()) {
            if (responseData.name.equals(PayManager.payTypeAlipay)) {
              str = responseData.value;
              if (!TextUtils.isEmpty(str)) {
                Thread thread = new Thread(new AlipayTask(this.manager, str));
                thread.start();
              } else {
                // -6 when an Alipay reply has no order string.
                this.manager.notifyResult(-6, this.manager.currentPayCode, null);
              }
            }
            else if (responseData.name.equals(PayManager.payTypeUnionpay)) {
              // Sends the Unionpay pay code 16755715 directly rather than currentPayCode, with the
              // whole ResponseData as data.
              this.manager.notifyResult(16755971, 16755715, responseData);

            }
            else if (responseData.name.equals(PayManager.payTypeWechat)) {
              // The payload is the recharge_info object parsed by PaymentRequest; when it is null
              // nothing is reported.
              if (responseData.payload != null) {
                this.manager.notifyResult(16755972, this.manager.currentPayCode, responseData.payload);

              }
            }
            else
              this.manager.notifyResult(-1, this.manager.currentPayCode, null);
          }
          else
            this.manager.notifyResult(-2, this.manager.currentPayCode, null);

      }

    }
    else if (code == 0)
      this.manager.notifyResult(-3, this.manager.currentPayCode, data);
  }
}
