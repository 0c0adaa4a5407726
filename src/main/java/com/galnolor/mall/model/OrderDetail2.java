/*
 * Holds one order's detail: address, consignee, number, id and status, plus product, coupon,
 * logistics and payment lists that start empty.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetail2 extends BaseResponse
{
  public String address;
  public List coupons;
  public int orderStatus;
  public String orderNo;
  public int orderId;
  public List logistics;
  public List payments;
  public String consignee;
  public List products;

  public OrderDetail2()
  {
    this.products = new ArrayList();
    this.coupons = new ArrayList();
    this.logistics = new ArrayList();
    this.payments = new ArrayList();
  }
}
