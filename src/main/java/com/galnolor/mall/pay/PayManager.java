package com.galnolor.mall.pay;

import android.annotation.SuppressLint;
import android.os.Handler;

/**
 * Runs one payment at a time. payOrder or recharge sets busy, and notifyResult clears it when it
 * reports to the listener.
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
   * never changes it.
   */
  int currentPayCode = 16755714;
  private PaymentRequest paymentRequest = new PaymentRequest();
  private PayListener listener = null;
  public static String payTypeUnionpay = "upacp";

  /**
   * Lazily creates the single shared instance. The inner check stops two threads that both saw
   * null from each building one.
   */
  public static PayManager getInstance()
  {
    if (instance == null)
      synchronized (PayManager.class) {
        if (instance == null)
          instance = new PayManager();
      }
    return instance;
  }

  final void notifyResult(int paramInt1, int paramInt2, Object paramObject)
  {
    if (this.listener != null) {
      this.busy = false;
      PayResult localPayResult = new PayResult(this);
      localPayResult.payType = paramInt2;
      localPayResult.resultCode = paramInt1;
      localPayResult.data = paramObject;
      this.listener.onResult(paramInt1, localPayResult);
    }
  }

  /**
   * Returns false, without calling the listener, while a payment is in progress.
   */
  public final boolean payOrder(OrderParams paramOrderParams, PayListener paramPayListener)
  {
    if (this.busy)
      return false;
    this.busy = true;
    this.listener = paramPayListener;
    if (this.listener != null) {
      this.listener.onStart();
    }
    // An unrecognised pay type keeps the previous currentPayCode.
    if (paramOrderParams.payType.equals(payTypeInternal))
      this.currentPayCode = 16755713;
    else if (paramOrderParams.payType.equals(payTypeAlipay))
      this.currentPayCode = 16755714;
    else if (paramOrderParams.payType.equals(payTypeUnionpay))
      this.currentPayCode = 16755715;
    else if (paramOrderParams.payType.equals(payTypeWechat)) {
      this.currentPayCode = 16755716;
    }
    this.paymentRequest.confirmOrder(paramOrderParams, new PayOrderListener(this), new PayErrorListener(this));

    return true;
  }

  public final boolean recharge(String paramString1, int paramInt, String paramString2, PayListener paramPayListener)
  {
    if (this.busy)
      return false;
    this.listener = paramPayListener;
    if (this.listener != null) {
      this.listener.onStart();
    }

    this.busy = true;
    RechargeParams localRechargeParams = new RechargeParams(this.paymentRequest);
    // Any other code leaves rechargeType null in the request.
    if (paramInt == 16755714) {
      localRechargeParams.rechargeType = payTypeAlipay;
    }

    if (paramInt == 16755715) {
      localRechargeParams.rechargeType = payTypeUnionpay;
    }

    if (paramInt == 16755716) {
      localRechargeParams.rechargeType = payTypeWechat;
    }

    localRechargeParams.sid = paramString2;
    localRechargeParams.id = paramString1;

    this.paymentRequest.recharge(localRechargeParams, new ContentPayCallback(this));
    return true;
  }
}
