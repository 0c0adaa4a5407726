package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galnolor.mall.constants.OrderKeys;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses after-sales responses into lists of string-keyed maps. The lists are created once and
 * never cleared, so each parse call appends to earlier results.
 */
public final class AfterSalesData extends BaseResponse
{
    private   List  aftersaleList;
    private   List  replyList;
    private   List  reasonList;
    public static String aftersalesKey          = "aftersales";
    public static String replyAftersalesKey     = "reply_aftersales";
    public static String aftersaleReasonsKey    = "aftersale_reasons";
    public String          note;

    public AfterSalesData()
    {
        aftersaleList = new ArrayList();
        replyList = new ArrayList();
        reasonList = new ArrayList();


    }

    public final List getAftersales() {
        return aftersaleList;
    }

    /**
     * Fills the list returned by getAftersales from the reply_aftersales array. Only succeed == 1
     * reads anything, and no error code or description is stored otherwise. A missing field throws
     * JSONException after the earlier items were already added.
     */
    public final void parseAftersales(JSONObject jsonobject)
        throws JSONException
    {
        


        succeed = jsonobject.getInt(OrderKeys.succeedKey);
        if(succeed == 1)
        {
            JSONArray jsonarray = jsonobject.getJSONArray(replyAftersalesKey);
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                Map hashmap = new HashMap();
                hashmap.put(OrderKeys.orderIdSnakeKey, jsonobject1.getString(OrderKeys.orderIdSnakeKey));
                hashmap.put(OrderKeys.pidKey, jsonobject1.getString(OrderKeys.pidKey));
                hashmap.put(OrderKeys.nameKey, jsonobject1.getString(OrderKeys.nameKey));
                hashmap.put(OrderKeys.priceKey, jsonobject1.getString(OrderKeys.priceKey));
                hashmap.put(OrderKeys.picKey, jsonobject1.getString(OrderKeys.picKey));
                hashmap.put(OrderKeys.numKey, jsonobject1.getString(OrderKeys.numKey));
                hashmap.put(OrderKeys.statusKey, jsonobject1.getString(OrderKeys.statusKey));
                // The statu key is read as given, separately from the item status.
                hashmap.put("statu", jsonobject1.getString("statu"));
                hashmap.put(OrderKeys.applyTimeKey, jsonobject1.getString(OrderKeys.applyTimeKey));
                hashmap.put(OrderKeys.reasonIdKey, jsonobject1.getString(OrderKeys.reasonIdKey));
                hashmap.put(OrderKeys.contentKey, jsonobject1.getString(OrderKeys.contentKey));
                hashmap.put("reply_content", jsonobject1.getString("reply_content"));
                hashmap.put("reply_name", jsonobject1.getString("reply_name"));
                hashmap.put(OrderKeys.replyTimeKey, jsonobject1.getString(OrderKeys.replyTimeKey));
                hashmap.put("market_price", jsonobject1.getString("market_price"));
          
                aftersaleList.add(hashmap);
            }

        }
    }

    public final List getReplies()
    {
        return replyList;
    }

    /**
     * Fills the list returned by getReplies from the aftersales array, then the reasons list from
     * aftersale_reasons. Both arrays must be present when succeed is 1.
     */
    public final void parseReplies(JSONObject jsonobject)
        throws JSONException
    {
       

        
        {
            succeed = jsonobject.getInt(OrderKeys.succeedKey);
            if(succeed == 1)
            {

                JSONArray jsonarray = jsonobject.getJSONArray(aftersalesKey);
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    Map hashmap = new HashMap();
                    hashmap.put(OrderKeys.orderIdSnakeKey, jsonobject1.getString(OrderKeys.orderIdSnakeKey));
                    hashmap.put(OrderKeys.sumPriceKey, jsonobject1.getString(OrderKeys.sumPriceKey));
                    hashmap.put(OrderKeys.numKey, jsonobject1.getString(OrderKeys.numKey));
                    hashmap.put(OrderKeys.timeKey, jsonobject1.getString(OrderKeys.timeKey));
                    // Each record carries its own goods list, and every goods map repeats the
                    // parent order id.
                    JSONArray jsonarray1 = jsonobject1.getJSONArray(OrderKeys.productKey);
                    List arraylist = new ArrayList();
                    int j = 0;
                    for(int k = 0; k < jsonarray1.length(); k++)
                    {
                        JSONObject jsonobject2 = jsonarray1.getJSONObject(k);
                           Map hashmap1 = new HashMap();
                           hashmap1.put(OrderKeys.orderIdSnakeKey, jsonobject1.getString(OrderKeys.orderIdSnakeKey));
                           hashmap1.put(OrderKeys.pidKey, jsonobject2.getString(OrderKeys.pidKey));
                           hashmap1.put(OrderKeys.picKey, jsonobject2.getString(OrderKeys.picKey));
                           hashmap1.put(OrderKeys.nameKey, jsonobject2.getString(OrderKeys.nameKey));
                           hashmap1.put(OrderKeys.priceKey, jsonobject2.getString(OrderKeys.priceKey));
                           hashmap1.put(OrderKeys.numKey, jsonobject2.getString(OrderKeys.numKey));
                           // productNum is the sum of num over the goods, e.g. nums 2 and 3 give
                           // 5. num is also kept as a string in each goods map.
                           j += jsonobject2.getInt(OrderKeys.numKey);
                           // Status values are stored here as Integer, unlike the string values
                           // from parseAftersales.
                           hashmap1.put(OrderKeys.statusKey, Integer.valueOf(jsonobject2.getInt(OrderKeys.statusKey)));
                           hashmap1.put("statu", Integer.valueOf(jsonobject2.getInt("statu")));
                           hashmap1.put(OrderKeys.applyTimeKey, jsonobject2.getString(OrderKeys.applyTimeKey));
                            
                           // Only types 1 and 2 set productorgift; any other type leaves the key
                           // absent, so readers must allow for null.
                           int product_type = jsonobject2.getInt("product_type");
                            if(1==product_type)
                            {
                               hashmap1.put("productorgift","productNOgift");
                            }
                            else if(2==product_type)
                            {
                                hashmap1.put("productorgift","productISgift");

                            }
                           hashmap1.put(OrderKeys.marketPriceKey, jsonobject2.getString(OrderKeys.marketPriceKey));
                          
                            arraylist.add(hashmap1);

                          
                    }

                    hashmap.put(OrderKeys.productKey, arraylist);
                    hashmap.put("productNum", Integer.valueOf(j));
                   replyList.add(hashmap);
                }

                JSONArray jsonarray2 = jsonobject.getJSONArray(aftersaleReasonsKey);
                for(int l = 0; l < jsonarray2.length(); l++)
                {
                    JSONObject jsonobject3 = jsonarray2.getJSONObject(l);
                    Map hashmap2 = new HashMap();
                    hashmap2.put(OrderKeys.indexKey, Integer.valueOf(jsonobject3.getInt(OrderKeys.indexKey)));
                    hashmap2.put(OrderKeys.descKey, jsonobject3.getString(OrderKeys.descKey));
                    reasonList.add(hashmap2);
                }

            } else
            if(succeed == 0)
            {
                // Error fields are set only for succeed 0; other non-1 values leave them as they
                // were.
                errorCode = jsonobject.getInt(OrderKeys.errorCodeKey);
                errorDesc = jsonobject.getString(OrderKeys.errorDescKey);
            }
            return;
        }
    }

    public final List getReasons()
    {
        return reasonList;
    }
}
