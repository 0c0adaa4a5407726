/*
 * Fields that PayManager.recharge fills and PaymentRequest.recharge posts as recharge_type, sid
 * and id.
 */
package com.galnolor.mall.pay;

public final class RechargeParams
{
  public String rechargeType;
  public String sid;
  public String id;
  final PaymentRequest request;

  public RechargeParams(PaymentRequest paymentRequest)
  {
    this.request = paymentRequest;
  }
}
