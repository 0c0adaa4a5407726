package com.galnolor.mall.pay;

/**
 * resultCode repeats the code given to onResult. payType holds the numeric pay code, not a string.
 */
public final class PayResult
{
  public Object data;
  public int payType;
  public int resultCode;
  final PayManager manager;

  public PayResult(PayManager payManager)
  {
    this.manager = payManager;
  }
}
