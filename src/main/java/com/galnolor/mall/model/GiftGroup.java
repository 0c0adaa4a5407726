/*
 * Holds a gift list, created empty, beside a gift count that is set separately.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

public final class GiftGroup extends BaseResponse
{
  public List gifts;
  public int giftCount;

  public GiftGroup()
  {
    this.gifts = new ArrayList();
  }
}
