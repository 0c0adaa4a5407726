/*
 * Parses a payment reply. On succeed 1 it keeps cash as a string, coupon as an int and one map of
 * six string fields per card; otherwise it keeps only the error code and description.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentInfo extends BaseResponse
  implements Serializable
{
  private String cash;
  private int coupon;
  public List cards;
  /**
   * Transient, so the raw array is left out of Java serialization while the card maps in cards are
   * kept.
   */
  private transient JSONArray cardArray;

  public PaymentInfo()
  {
    this.coupon = 0;
    this.cards = new ArrayList();
  }

  public final String getCash()
  {
    return this.cash;
  }

  public final void parseResponse(JSONObject json) throws JSONException
  {
    if (json != null)
    {
      this.succeed = json.getInt("succeed");
      if (this.succeed == 1)
      {
        this.cash = json.getString("cash");
        this.coupon = json.getInt("coupon");
        this.cardArray = json.getJSONArray("card");
        // cards is appended to without being cleared, so parsing into the same object twice keeps
        // the earlier cards ahead of the new ones.
        for (int i = 0; i < this.cardArray.length(); i++)
        {
          JSONObject jsonObject = this.cardArray.getJSONObject(i);
          HashMap card = new HashMap();
          card.put("id", jsonObject.getString("id"));
          card.put("price", jsonObject.getString("price"));
          card.put("pic", jsonObject.getString("pic"));
          card.put("pic_new", jsonObject.getString("pic_new"));
          card.put("title", jsonObject.getString("title"));
          card.put("rebate", jsonObject.getString("rebate"));
          this.cards.add(card);
        }
      }
      else
      {
        this.errorCode = json.getInt("error_code");
        this.errorDesc = json.getString("error_desc");
      }
    }
  }

  public final int getCoupon()
  {
    return this.coupon;
  }
}
