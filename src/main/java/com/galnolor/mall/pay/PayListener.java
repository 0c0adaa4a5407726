/*
 * Callback for a payment: onStart when the payment is accepted, onResult when it ends.
 */
package com.galnolor.mall.pay;

public abstract interface PayListener
{
  public abstract void onStart();

  public abstract void onResult(int code, PayResult payResult);
}
