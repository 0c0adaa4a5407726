/*
 * Handles a successful confirm_order reply by pay_type. A balance payment posts 16755970 to
 * PayHandler with a localized success text. Alipay starts AlipayTask on a new thread with
 * order_info. Unionpay and Wechat pass the whole reply to the listener as codes 16755971 and
 * 16755972.
 */
package com.galnolor.mall.pay;

import android.text.TextUtils;

import com.android.volley.Response;
import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the confirm_order reply to result codes: -1 for a null reply, -3 when succeed is not 1, -2
 * for an empty or unknown pay_type, and -4 for unreadable JSON.
 */
final class PayOrderListener
  implements Response.Listener
{
  final PayManager manager;

  PayOrderListener(PayManager payManager)
  {
    this.manager = payManager;
  }

  @Override
  public final void onResponse(Object response)
  {
    JSONObject jsonObject = (JSONObject)response;
    try
    {
      if (jsonObject == null) {
        this.manager.notifyResult(-1, this.manager.currentPayCode, null);
        return;
      }

      // A missing succeed key throws and reports -4 rather than -3.
      if (jsonObject.getInt("succeed") == 1) {
        if (!TextUtils.isEmpty(jsonObject.getString("pay_type"))) {
          if (PayManager.payTypeInternal.equals(jsonObject.getString("pay_type"))) {
            // obtainMessage with sendToTarget queues the text to the handler's thread, where
            // PayHandler reports 200 with it.
            this.manager.handler.obtainMessage(16755970, DeviceInfo.getInstance().getActivity().getString(R.string.pay_balance_success)).sendToTarget();

          }
          else
          {
            String orderInfo;
            if (PayManager.payTypeAlipay.equals(jsonObject.getString("pay_type"))) {
              // A blank order_info reports -1.
              orderInfo = jsonObject.getString("order_info");
              if (!TextUtils.isEmpty(orderInfo)) {
                if (!TextUtils.isEmpty(orderInfo)) {
                  // The pay call runs on its own thread, and its result comes back through
                  // PayHandler.
                  Thread thread = new Thread(new AlipayTask(this.manager, orderInfo));
                  thread.start();
                } else {
                  this.manager.notifyResult(-6, this.manager.currentPayCode, null);
                }
              }
              else
                this.manager.notifyResult(-1, this.manager.currentPayCode, null);

            }
            else if (PayManager.payTypeUnionpay.equals(jsonObject.getString("pay_type"))) {
              // The listener receives the whole reply object as data.
              this.manager.notifyResult(16755971, this.manager.currentPayCode, jsonObject);

            }
            else if (PayManager.payTypeWechat.equals(jsonObject.getString("pay_type")))
              this.manager.notifyResult(16755972, this.manager.currentPayCode, jsonObject);
            else
              this.manager.notifyResult(-2, this.manager.currentPayCode, null);
          }
        }
        else
          this.manager.notifyResult(-2, this.manager.currentPayCode, null);

      }
      else
        this.manager.notifyResult(-3, this.manager.currentPayCode, jsonObject);
    }
    catch (JSONException jsonException)
    {
      // A missing key or wrong type ends here, including pay_type or order_info.
      jsonException.printStackTrace();
      this.manager.notifyResult(-4, this.manager.currentPayCode, null);
    }
  }
}
