/*
 * Parses an order-list reply into one map per order, each holding status text, totals and a
 * childlist of product rows followed by any gift rows, then sorts the orders into finished and
 * pending lists. parseResponse resets orders, finishedOrders, pendingOrders and unfinishedCount
 * only on success, so a failed reply keeps the previous lists and just stores the error fields.
 * splitOrders runs once, after every order is built, and depends on that reset. parseErrorResponse
 * reads only the outcome and the error fields and leaves the lists alone.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galnolor.mall.constants.OrderKeys;

public final class OrderList extends BaseResponse
  implements Serializable
{
  /**
   * Transient, so only the order maps and counts go through Java serialization; the raw array is
   * kept just for the latest parse.
   */
  public transient JSONArray orderArray;
  public List orders;
  public List finishedOrders;
  public List pendingOrders;
  public String total;
  public int unfinishedCount = 0;

  public OrderList()
  {
    this.orders = new ArrayList();
    this.finishedOrders = new ArrayList();
    this.pendingOrders = new ArrayList();
  }

  private void splitOrders()
  {
    // An order counts as finished only when its status text is the completed or the cancelled one;
    // any other text, or no status at all, makes it pending.
    for (int i = 0; i < this.orders.size(); i++)
    {
      Map order = (Map)this.orders.get(i);
      if ((OrderKeys.statusCompleted.equals(order.get("status"))) || (OrderKeys.statusOrderCancelled.equals(order.get("status"))))
      {
        this.finishedOrders.add(order);
      }
      else
      {
        // After a parse this equals pendingOrders.size(), because both are reset together
        // beforehand.
        this.unfinishedCount = (1 + this.unfinishedCount);
        this.pendingOrders.add(order);
      }
    }
  }

  public final void parseResponse(JSONObject json)
    throws JSONException
  {
    if (json != null)
    {
      this.succeed = json.getInt("succeed");
      if (1 == this.succeed)
      {
        this.orderArray = json.getJSONArray("list");
        this.total = json.getString("total");
        this.orders.clear();
        this.finishedOrders.clear();
        this.pendingOrders.clear();
        this.unfinishedCount = 0;
        int length = this.orderArray.length();
        int i = 0;
        while (i < length)
        {
          Map order = (new HashMap());
          JSONObject jsonObject = this.orderArray.getJSONObject(i);
          order.put("id", jsonObject.getString("order_id"));
          // Codes other than 0, 2, 3 and 4 store no status, so such orders land in pendingOrders.
          int k = jsonObject.getInt("status");
          if (k == 0)
            order.put("status", OrderKeys.statusOrderCancelled);
          else if (2 == k)
            order.put("status", OrderKeys.statusWaitingShip);
          else if (3 == k)
            order.put("status", OrderKeys.statusShipping);
          else if (4 == k)
            order.put("status", OrderKeys.statusCompleted);
          order.put(OrderKeys.buyerCommentKey, Integer.valueOf(jsonObject.getInt(OrderKeys.buyerCommentKey)));
          order.put("sumprice", jsonObject.getString("sumprice"));
          JSONArray jsonArray = jsonObject.getJSONArray("product");
          List list = new ArrayList();
          int l = jsonArray.length();
          int j = 0;
          // Every product row is tagged as a non-gift, and j sums each num as an int.
          for (int i1 = 0; i1 < l; i1++)
          {
            Map itemMap = new HashMap();
            itemMap.put("name", jsonArray.getJSONObject(i1).getString("name"));
            itemMap.put("num", jsonArray.getJSONObject(i1).getString("num"));
            itemMap.put("price", jsonArray.getJSONObject(i1).getString("price"));
            itemMap.put("pic", jsonArray.getJSONObject(i1).getString("pic"));
            itemMap.put("pid", jsonArray.getJSONObject(i1).getString("pid"));
            itemMap.put("productorgift", "productNOgift");
            list.add(itemMap);
            j += jsonArray.getJSONObject(i1).getInt("num");
          }
          // everyordernum is the row count and productNum the summed quantity, so products with
          // num 1 and 4 give 2 and 5.
          if (!jsonObject.has("present"))
          {
            order.put("childlist", list);
            order.put("everyordernum", Integer.valueOf(list.size()));
            order.put("productNum", Integer.valueOf(j));
            this.orders.add(order);
          }
          else
          {
            JSONObject giftObject = jsonObject.getJSONObject("present");
            // Gift rows are appended after the product rows only when flag is 1, and their num is
            // added to j; one gift with num 1 turns the example above into 3 and 6. Any other flag
            // keeps just the products.
            if (giftObject.getInt("flag") == 1)
            {
              JSONArray giftArray = giftObject.getJSONArray("list");
              ArrayList giftList = new ArrayList();
              int m = giftArray.length();
              for (int n = 0; n < m; n++)
              {
                Map giftMap = new HashMap();
                JSONObject giftItem = giftArray.getJSONObject(n);
                giftMap.put("name", giftItem.getString("name"));
                giftMap.put("pid", giftItem.getString("pid"));
                giftMap.put("num", giftItem.getString("num"));
                giftMap.put("price", giftItem.getString("price"));
                giftMap.put("pic", giftItem.getString("pic"));
                giftMap.put("productorgift", "productISgift");
                giftList.add(giftMap);
                j += giftItem.getInt("num");
              }
              list.addAll(giftList);
            }
            order.put("childlist", list);
            order.put("everyordernum", Integer.valueOf(list.size()));
            order.put("productNum", Integer.valueOf(j));
            this.orders.add(order);
          }
          i++;
        }
        splitOrders();
      }
      else
      {
        this.errorCode = json.getInt("error_code");
        this.errorDesc = json.getString("error_desc");
      }
    }
  }

  public final void parseErrorResponse(JSONObject json)
    throws JSONException
  {
    if (json != null)
    {
      this.succeed = json.getInt("succeed");
      // Only succeed 0 reads the error fields; any other value only updates succeed.
      if (this.succeed == 0)
      {
        this.errorCode = json.getInt("error_code");
        this.errorDesc = json.getString("error_desc");
      }
    }
  }
}
