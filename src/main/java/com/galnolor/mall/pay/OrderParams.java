package com.galnolor.mall.pay;

/**
 * The order that CheckoutFragment builds and PaymentRequest.confirmOrder sends as product_id, act,
 * pay_type, consignee_id, sid, deliver_type, coupon_code, time_type, xxamount and logistics_price.
 */
public final class OrderParams
{
  public String payType;
  public String orderType;
  public String productIds;
  public String addressId;
  public String sessionId;
  public String deliverType;
  public String couponId;
  public String deliverTime;
  public String logisticsFee;
  public String coinAmount;
}
