/*
 * Builds the two payment POST requests and parses recharge replies. confirmOrder builds its own
 * JsonResponseRequest with the caller's Volley listeners and queues it with RequestManager.
 * recharge sets url, method and params on the inherited fields and hands a ResultCallback to send.
 * parseResponse turns a reply into ResponseData, reading recharge_info as a string or an object
 * depending on pay_type.
 */
package com.galnolor.mall.pay;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ResponseData;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.JsonResponseRequest;
import com.galnolor.mall.request.RequestManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentRequest extends BaseRequest
{
  @Override
  protected final BaseResponse parseResponse(JSONObject jsonObject)
  {
    ResponseData responseData = new ResponseData();
    try
    {
      // On succeed 1, Alipay and Unionpay read recharge_info as a string into value, and Wechat
      // reads it as an object into payload; other types leave both unset.
      if (jsonObject != null) {
        responseData.succeed = jsonObject.getInt("succeed");
        if (0 == responseData.succeed) {
          responseData.errorDesc = jsonObject.getString("error_desc");
          responseData.errorCode = jsonObject.getInt("error_code");
        } else if (1 == responseData.succeed) {
          responseData.name = jsonObject.getString("pay_type");
          if ((PayManager.payTypeAlipay.equals(responseData.name)) || (PayManager.payTypeUnionpay.equals(responseData.name))) {
            responseData.value = jsonObject.getString("recharge_info");

          }
          else if (PayManager.payTypeWechat.equals(responseData.name)) {
            responseData.payload = jsonObject.getJSONObject("recharge_info");
          }
        }
      }

      // A null reply returns the ResponseData as constructed.
      if (jsonObject == null) {
        return responseData;
      }
      responseData.succeed = jsonObject.getInt("succeed");
      if (0 == responseData.succeed) {
        responseData.errorDesc = jsonObject.getString("error_desc");
        responseData.errorCode = jsonObject.getInt("error_code");

        // A failure reply also shows error_desc as a toast.
        Toast.makeText(this.context, responseData.errorDesc, Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException jsonException) {
      // A missing key keeps the fields read so far and still returns the partly filled object.
      jsonException.printStackTrace();
    }
    return responseData;
  }

  public final void recharge(RechargeParams rechargeParams, ResultCallback resultCallback) {
    // A null RechargeParams sends nothing, so the callback is not called from here.
    if (rechargeParams != null) {
      this.url = "https://www.shop.example/mobile/control/pay/recharge.php";
      this.method = Method.POST;
      // params is replaced on each call, so a request carries only its own keys.
      this.params = new HashMap();
      this.params.put("recharge_type", rechargeParams.rechargeType);
      this.params.put("id", rechargeParams.id);
      this.params.put("sid", rechargeParams.sid);
      send(resultCallback);
    }
  }

  @Override
  protected final int getFailCode() {
    return -1;
  }

  public final void confirmOrder(OrderParams orderParams, Response.Listener listener, Response.ErrorListener errorListener) {
    if (orderParams != null) {
      this.url = "https://www.shop.example/mobile/control/product/confirm_order.php";
      this.method = Method.POST;
      this.params = new HashMap();
      this.params.put("product_id", orderParams.productIds);
      this.params.put("act", orderParams.orderType);
      this.params.put("pay_type", orderParams.payType);
      this.params.put("consignee_id", orderParams.addressId);
      this.params.put("sid", orderParams.sessionId);
      this.params.put("deliver_type", orderParams.deliverType);
      this.params.put("coupon_code", orderParams.couponId);
      this.params.put("time_type", orderParams.deliverTime);
      // Keys are the server's field names, and several differ from the OrderParams names: act for
      // orderType, time_type for deliverTime, xxamount for coinAmount.
      this.params.put("xxamount", orderParams.coinAmount);
      this.params.put("logistics_price", orderParams.logisticsFee);
      // Method 1 is POST in Volley's Request.Method; the url and params repeat those set above.
      this.request = new JsonResponseRequest(1, "https://www.shop.example/mobile/control/product/confirm_order.php", this.params, listener, errorListener);
      // A 30 second timeout, one retry, and a backoff multiplier of 1.0, so the timeout does not
      // grow on the retry.
      this.request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
      RequestManager.getInstance().addRequest(this);
    }
  }
}
