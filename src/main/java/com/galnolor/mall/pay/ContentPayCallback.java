package com.galnolor.mall.pay;

import android.text.TextUtils;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ResponseData;

/**
 * Handles recharge replies. Code 0 reports -3 with the response, code 1 is dispatched by pay type,
 * and other codes report nothing.
 */
final class ContentPayCallback
  implements ResultCallback
{
  final PayManager manager;

  ContentPayCallback(PayManager paramPayManager)
  {
    this.manager = paramPayManager;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onResult(int paramInt, Object paramObject)
  {
    // Null data reports -1 whatever the code.
    if (paramObject == null) {
      this.manager.notifyResult(-1, this.manager.currentPayCode, null);
      return;
    }

    if (paramInt > 0) {
      if (paramInt == 1) {
          ResponseData localResponseData = (ResponseData)paramObject;
          String str;
          if (!localResponseData.name.isEmpty()) {
            if (localResponseData.name.equals(PayManager.payTypeAlipay)) {
              str = localResponseData.value;
              if (!TextUtils.isEmpty(str)) {
                Thread localThread = new Thread(new AlipayTask(this.manager, str));
                localThread.start();
              } else {
                this.manager.notifyResult(-6, this.manager.currentPayCode, null);
              }
            }
            else if (localResponseData.name.equals(PayManager.payTypeUnionpay)) {
              // recharge never updates currentPayCode, so the Union Pay code is passed explicitly
              // here.
              this.manager.notifyResult(16755971, 16755715, localResponseData);

            }
            else if (localResponseData.name.equals(PayManager.payTypeWechat)) {
              // WeChat reports only when recharge_info was parsed as a JSON object.
              if (localResponseData.payload != null) {
                this.manager.notifyResult(16755972, this.manager.currentPayCode, localResponseData.payload);

              }
            }
            else
              this.manager.notifyResult(-1, this.manager.currentPayCode, null);
          }
          else
            this.manager.notifyResult(-2, this.manager.currentPayCode, null);

      }

    }
    else if (paramInt == 0)
      this.manager.notifyResult(-3, this.manager.currentPayCode, paramObject);
  }
}
