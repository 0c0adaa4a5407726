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

/**
 * PayManager shares one instance, so each call overwrites url, method and params on this object.
 */
public final class PaymentRequest extends BaseRequest
{
  /**
   * pay_type goes into name. recharge_info goes into value for Alipay and Union Pay, or into
   * payload as a JSON object for WeChat.
   */
  @Override
  protected final BaseResponse parseResponse(JSONObject paramJSONObject)
  {
    ResponseData localResponseData = new ResponseData();
    try
    {
      if (paramJSONObject != null) {
        localResponseData.succeed = paramJSONObject.getInt("succeed");
        if (0 == localResponseData.succeed) {
          localResponseData.errorDesc = paramJSONObject.getString("error_desc");
          localResponseData.errorCode = paramJSONObject.getInt("error_code");
        } else if (1 == localResponseData.succeed) {
          localResponseData.name = paramJSONObject.getString("pay_type");
          if ((PayManager.payTypeAlipay.equals(localResponseData.name)) || (PayManager.payTypeUnionpay.equals(localResponseData.name))) {
            localResponseData.value = paramJSONObject.getString("recharge_info");

          }
          else if (PayManager.payTypeWechat.equals(localResponseData.name)) {
            localResponseData.payload = paramJSONObject.getJSONObject("recharge_info");
          }
        }
      }

      if (paramJSONObject == null) {
        return localResponseData;
      }
      localResponseData.succeed = paramJSONObject.getInt("succeed");
      if (0 == localResponseData.succeed) {
        localResponseData.errorDesc = paramJSONObject.getString("error_desc");
        localResponseData.errorCode = paramJSONObject.getInt("error_code");

        // A failure reply also shows error_desc as a toast.
        Toast.makeText(this.context, localResponseData.errorDesc, Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException localJSONException) {
      localJSONException.printStackTrace();
    }
    BaseResponse localBaseResponse = localResponseData;
    return localBaseResponse;
  }

  public final void recharge(RechargeParams paramRechargeParams, ResultCallback paramResultCallback) {
    if (paramRechargeParams != null) {
      this.url = "https://www.shop.example/mobile/control/pay/recharge.php";
      this.method = Method.POST;
      this.params = new HashMap();
      this.params.put("recharge_type", paramRechargeParams.rechargeType);
      this.params.put("id", paramRechargeParams.id);
      this.params.put("sid", paramRechargeParams.sid);
      send(paramResultCallback);
    }
  }

  @Override
  protected final int getFailCode() {
    return -1;
  }

  public final void confirmOrder(OrderParams paramOrderParams, Response.Listener paramListener, Response.ErrorListener paramErrorListener) {
    if (paramOrderParams != null) {
      this.url = "https://www.shop.example/mobile/control/product/confirm_order.php";
      this.method = Method.POST;
      this.params = new HashMap();
      this.params.put("product_id", paramOrderParams.productIds);
      this.params.put("act", paramOrderParams.orderType);
      this.params.put("pay_type", paramOrderParams.payType);
      this.params.put("consignee_id", paramOrderParams.addressId);
      this.params.put("sid", paramOrderParams.sessionId);
      this.params.put("deliver_type", paramOrderParams.deliverType);
      this.params.put("coupon_code", paramOrderParams.couponId);
      this.params.put("time_type", paramOrderParams.deliverTime);
      this.params.put("xxamount", paramOrderParams.coinAmount);
      this.params.put("logistics_price", paramOrderParams.logisticsFee);
      // The reply and any error go to the listeners passed in here.
      this.request = new JsonResponseRequest(1, "https://www.shop.example/mobile/control/product/confirm_order.php", this.params, paramListener, paramErrorListener);
      // This allows one retry with multiplier 1.0. The first attempt waits 30 s and the retry
      // waits 60 s (30000 + 30000 × 1.0).
      this.request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
      RequestManager.getInstance().addRequest(this);
    }
  }
}
