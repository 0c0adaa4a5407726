/*
 * Turns one order's JSON reply into a flat detail map, one row per product and a list of
 * after-sale reasons. parseResponse reads succeed. On 1 it copies the scalar fields, maps the
 * numeric status to display text, builds the product rows while summing quantities, then reads the
 * reasons. On any other value it stores only the error code and description. The getters return
 * the live collections, which each non-null parse empties and refills, and the detail map holds
 * childList itself under childlist.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galnolor.mall.constants.OrderKeys;

public final class OrderDetail extends BaseResponse
{
  private static String aftersaleReasonsKey = "aftersale_reasons";
  private List childList;
  private String commentedFlag;
  private String consignee;
  private String consigneeAddress;
  private String consigneeMobile;
  private String createTime;
  private String deliverTime;
  private String deliverType;
  private Map detail = new HashMap();
  private String orderId;
  private String payment;
  private JSONArray productArray;
  private List<Map<String, Object>> reasonList = new ArrayList();
  private String statusText;
  private String sumPrice;

  public OrderDetail()
  {
    this.childList = new ArrayList();
  }

  public final List getReasonList()
  {
    return this.reasonList;
  }

  public final void parseResponse(JSONObject json)
    throws JSONException
  {
    // A null json leaves every field and collection exactly as the previous parse left them.
    if (json != null)
    {
      this.succeed = json.getInt("succeed");
      // detail, childList and reasonList are reset on every parse.
      this.detail.clear();
      this.childList.clear();
      this.reasonList.clear();
      if (1 == this.succeed)
      {
        this.orderId = json.getString("order_id");
        int i = json.getInt("status");
        // Only codes 0, 2, 3 and 4 set statusText; any other code, such as 1, keeps the text from
        // the previous parse, or null on the first.
        if (i == 0)
          this.statusText = OrderKeys.statusOrderCancelled;
        else if (2 == i)
          this.statusText = OrderKeys.statusWaitingShip;
        else if (3 == i)
          this.statusText = OrderKeys.statusShipping;
        else if (4 == i)
          this.statusText = OrderKeys.statusCompleted;
        this.commentedFlag = json.getString("iscommented");
        this.sumPrice = json.getString("sumprice");
        this.consignee = json.getString("consignee");
        this.consigneeAddress = json.getString("consignee_address");
        // Removes every space, so a value like "a b c" becomes "abc".
        if (this.consigneeAddress != null)
          this.consigneeAddress = this.consigneeAddress.replace(" ", "");
        this.consigneeMobile = json.getString("consignee_mobile");
        this.payment = json.getString("payment");
        this.productArray = json.getJSONArray("product");
        this.createTime = json.getString("create_time");
        this.deliverTime = json.getString("deliver_time");
        // deliver_type is the only optional key in this branch: when it is absent it becomes an
        // empty string, while the other getString calls throw JSONException on a missing key.
        if (json.has("deliver_type"))
          this.deliverType = json.getString("deliver_type");
        else
          this.deliverType = "";
        // Readers of getDetail must use these keys, and several differ from the JSON names; for
        // example, payment is stored as payment_name and deliver_time as delivery_time.
        this.detail.put("id", this.orderId);
        this.detail.put("sumprice", this.sumPrice);
        this.detail.put("consignee", this.consignee);
        this.detail.put("condignee_address", this.consigneeAddress);
        this.detail.put("consignee_mobile", this.consigneeMobile);
        this.detail.put("payment_name", this.payment);
        this.detail.put("statu_text", this.statusText);
        this.detail.put("create_time", this.createTime);
        this.detail.put("delivery_time", this.deliverTime);
        this.detail.put("deliver_type", this.deliverType);
        this.detail.put(OrderKeys.buyerCommentKey, this.commentedFlag);
        int j = this.productArray.length();
        int k = 0;
        // Every row carries the order id, and k adds each product's num read as an int, so two
        // products with num 2 and 3 give productNum 5.
        for (int l = 0; l < j; l++)
        {
          HashMap row = new HashMap();
          row.put(OrderKeys.orderIdSnakeKey, this.orderId);
          row.put("name", this.productArray.getJSONObject(l).getString("name"));
          row.put("num", this.productArray.getJSONObject(l).getString("num"));
          row.put("price", this.productArray.getJSONObject(l).getString("price"));
          row.put("pic", this.productArray.getJSONObject(l).getString("pic"));
          row.put("pid", this.productArray.getJSONObject(l).getString("pid"));
          k += this.productArray.getJSONObject(l).getInt("num");
          int type = this.productArray.getJSONObject(l).getInt("type");
          // Type 1 rows map aftersale_status -2 to 3 onto afterSaleReasons at index status + 2
          // (status 1 gives index 3); other statuses leave the key out, and a missing
          // aftersale_status throws. Type 2 rows are tagged as gifts with no after-sale entry, and
          // any other type gets neither the tag nor the entry.
          if (type == 1)
          {
            row.put("productorgift", "productNOgift");
            int aftersaleStatus = this.productArray.getJSONObject(l).getInt("aftersale_status");
            if (-2 == aftersaleStatus)
              row.put(OrderKeys.afterSaleStatusKey, OrderKeys.afterSaleReasons[0]);
            if (-1 == aftersaleStatus)
              row.put(OrderKeys.afterSaleStatusKey, OrderKeys.afterSaleReasons[1]);
            if (aftersaleStatus == 0)
              row.put(OrderKeys.afterSaleStatusKey, OrderKeys.afterSaleReasons[2]);
            if (1 == aftersaleStatus)
              row.put(OrderKeys.afterSaleStatusKey, OrderKeys.afterSaleReasons[3]);
            if (2 == aftersaleStatus)
              row.put(OrderKeys.afterSaleStatusKey, OrderKeys.afterSaleReasons[4]);
            if (3 == aftersaleStatus)
              row.put(OrderKeys.afterSaleStatusKey, OrderKeys.afterSaleReasons[5]);
          }
          else if (type == 2)
          {
            row.put("productorgift", "productISgift");
          }
          this.childList.add(row);
        }
        this.detail.put("childlist", this.childList);
        this.detail.put("productNum", Integer.valueOf(k));
        // aftersale_reasons must be present on success or the parse throws with the collections
        // only partly filled; each entry becomes a map of an Integer index and a description.
        JSONArray jsonArray = json.getJSONArray(aftersaleReasonsKey);
        for (int i1 = 0; i1 < jsonArray.length(); i1++)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i1);
          Map reason = new HashMap();
          reason.put(OrderKeys.indexKey, Integer.valueOf(jsonObject.getInt(OrderKeys.indexKey)));
          reason.put(OrderKeys.descKey, jsonObject.getString(OrderKeys.descKey));
          this.reasonList.add(reason);
        }
      }
      else
      {
        this.errorCode = json.getInt("error_code");
        this.errorDesc = json.getString("error_desc");
      }
    }
  }

  public final Map getDetail()
  {
    return this.detail;
  }

  public final List getChildList()
  {
    return this.childList;
  }
}
