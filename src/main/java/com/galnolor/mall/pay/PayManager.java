/*
 * Starts payments through the shared instance from getInstance. payOrder sends confirm_order with
 * PayOrderListener and PayErrorListener. recharge sends a recharge request with
 * ContentPayCallback. These callbacks, and AlipayTask by way of PayHandler, end in notifyResult,
 * which wraps the code, pay code and data in a PayResult for the listener. The static type strings
 * are compared with the pay_type the server returns.
 */
package com.galnolor.mall.pay;

import android.annotation.SuppressLint;
import android.os.Handler;

/**
 * Runs one payment at a time. payOrder or recharge sets busy, and notifyResult clears it when it
 * reports the result, with or without a listener.
 */
public class PayManager
{
  public static String payTypeAlipay = "alipay";
  private static PayManager instance = null;
  public static String payTypeInternal = "xx";
  public static String payTypeWechat = "wxpay";
  @SuppressLint("HandlerLeak")
  Handler handler = new PayHandler(this);
  private boolean busy = false;
  /**
   * The pay code sent with most results. payOrder sets it from the pay type string, and recharge
   * from its pay code.
   */
  int currentPayCode = 16755714;
  private PaymentRequest paymentRequest = new PaymentRequest();
  private PayListener listener = null;
  public static String payTypeUnionpay = "upacp";

  public static PayManager getInstance()
  {
    if (instance == null)
      synchronized (PayManager.class) {
        if (instance == null)
          instance = new PayManager();
      }
    return instance;
  }

  final void notifyResult(int code, int payCode, Object data)
  {
    this.busy = false;
    if (this.listener != null) {
      // A new PayResult per call carries the pay code as payType and the code as resultCode.
      PayResult payResult = new PayResult(this);
      payResult.payType = payCode;
      payResult.resultCode = code;
      payResult.data = data;
      this.listener.onResult(code, payResult);
    }
  }

  public final boolean payOrder(OrderParams orderParams, PayListener payListener)
  {
    if (this.busy)
      return false;
    this.busy = true;
    this.listener = payListener;
    if (this.listener != null) {
      this.listener.onStart();
    }
    // The type strings map to pay codes 16755713 to 16755716; an unknown type keeps the code of
    // the previous payment.
    if (orderParams.payType.equals(payTypeInternal))
      this.currentPayCode = 16755713;
    else if (orderParams.payType.equals(payTypeAlipay))
      this.currentPayCode = 16755714;
    else if (orderParams.payType.equals(payTypeUnionpay))
      this.currentPayCode = 16755715;
    else if (orderParams.payType.equals(payTypeWechat)) {
      this.currentPayCode = 16755716;
    }
    // Returns before the reply arrives; the outcome reaches the listener later through
    // notifyResult.
    this.paymentRequest.confirmOrder(orderParams, new PayOrderListener(this), new PayErrorListener(this));

    return true;
  }

  public final boolean recharge(String cardId, int payCode, String sessionId, PayListener payListener)
  {
    if (this.busy)
      return false;
    this.listener = payListener;
    if (this.listener != null) {
      this.listener.onStart();
    }

    this.busy = true;
    this.currentPayCode = payCode;
    RechargeParams rechargeParams = new RechargeParams(this.paymentRequest);
    // Only 16755714, 16755715 and 16755716 set rechargeType; any other code leaves it null in the
    // request params.
    if (payCode == 16755714) {
      rechargeParams.rechargeType = payTypeAlipay;
    }

    if (payCode == 16755715) {
      rechargeParams.rechargeType = payTypeUnionpay;
    }

    if (payCode == 16755716) {
      rechargeParams.rechargeType = payTypeWechat;
    }

    rechargeParams.sid = sessionId;
    rechargeParams.id = cardId;

    this.paymentRequest.recharge(rechargeParams, new ContentPayCallback(this));
    return true;
  }
}
