/*
 * Turns after-sales JSON responses into lists of string-keyed maps that callers read through the
 * getters. parseAftersales fills the after-sales list from the reply_aftersales array.
 * parseReplies fills the reply records from one response, each with a nested goods list and a
 * summed quantity, and then the reason list from the same response. Each parse method first stores
 * the succeed flag in the inherited field and parses nothing further unless it is 1. The three
 * lists are created once and never cleared here, so repeated parse calls append to what earlier
 * calls added.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galnolor.mall.constants.OrderKeys;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AfterSalesData extends BaseResponse
{
    /**
     * One map per after-sales entry, filled by parseAftersales; every value in it is stored as a
     * String.
     */
    private   List  aftersaleList;
    /**
     * One map per record from parseReplies, each holding its own goods list under the product key
     * and an Integer productNum total.
     */
    private   List  replyList;
    /**
     * Reason maps from the aftersale_reasons array, each with an Integer index and a String
     * description.
     */
    private   List  reasonList;
    /**
     * Mutable public statics; the parse methods read the current value on each call, so a change
     * affects later parses.
     */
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

    /**
     * Returns the live list, not a copy, so callers see entries added by later parse calls.
     */
    public final List getAftersales() {
        return aftersaleList;
    }

    public final void parseAftersales(JSONObject jsonobject)
        throws JSONException
    {
        


        // getInt throws JSONException if succeed is missing; any value other than 1 leaves the
        // list unchanged and reads no error fields.
        succeed = jsonobject.getInt(OrderKeys.succeedKey);
        if(succeed == 1)
        {
            JSONArray aftersales = jsonobject.getJSONArray(replyAftersalesKey);
            for(int i = 0; i < aftersales.length(); i++)
            {
                // Every key is read with getString, so a missing key throws JSONException partway
                // through, leaving the maps from earlier iterations already in the list.
                JSONObject aftersale = aftersales.getJSONObject(i);
                Map aftersaleMap = new HashMap();
                aftersaleMap.put(OrderKeys.orderIdSnakeKey, aftersale.getString(OrderKeys.orderIdSnakeKey));
                aftersaleMap.put(OrderKeys.pidKey, aftersale.getString(OrderKeys.pidKey));
                aftersaleMap.put(OrderKeys.nameKey, aftersale.getString(OrderKeys.nameKey));
                aftersaleMap.put(OrderKeys.priceKey, aftersale.getString(OrderKeys.priceKey));
                aftersaleMap.put(OrderKeys.picKey, aftersale.getString(OrderKeys.picKey));
                aftersaleMap.put(OrderKeys.numKey, aftersale.getString(OrderKeys.numKey));
                aftersaleMap.put(OrderKeys.statusKey, aftersale.getString(OrderKeys.statusKey));
                // statu is a separate key from status, and both are copied here as Strings.
                aftersaleMap.put("statu", aftersale.getString("statu"));
                aftersaleMap.put(OrderKeys.applyTimeKey, aftersale.getString(OrderKeys.applyTimeKey));
                aftersaleMap.put(OrderKeys.reasonIdKey, aftersale.getString(OrderKeys.reasonIdKey));
                aftersaleMap.put(OrderKeys.contentKey, aftersale.getString(OrderKeys.contentKey));
                aftersaleMap.put("reply_content", aftersale.getString("reply_content"));
                aftersaleMap.put("reply_name", aftersale.getString("reply_name"));
                aftersaleMap.put(OrderKeys.replyTimeKey, aftersale.getString(OrderKeys.replyTimeKey));
                aftersaleMap.put("market_price", aftersale.getString("market_price"));
          
                aftersaleList.add(aftersaleMap);
            }

        }
    }

    /**
     * Returns the live list filled by parseReplies.
     */
    public final List getReplies()
    {
        return replyList;
    }

    public final void parseReplies(JSONObject jsonobject)
        throws JSONException
    {
       

        
        {
            // Only 1 parses records and reasons, and only 0 reads error_code and error_desc; any
            // other value sets succeed alone.
            succeed = jsonobject.getInt(OrderKeys.succeedKey);
            if(succeed == 1)
            {

                JSONArray records = jsonobject.getJSONArray(aftersalesKey);
                for(int i = 0; i < records.length(); i++)
                {
                    JSONObject record = records.getJSONObject(i);
                    Map recordMap = new HashMap();
                    recordMap.put(OrderKeys.orderIdSnakeKey, record.getString(OrderKeys.orderIdSnakeKey));
                    recordMap.put(OrderKeys.sumPriceKey, record.getString(OrderKeys.sumPriceKey));
                    recordMap.put(OrderKeys.numKey, record.getString(OrderKeys.numKey));
                    recordMap.put(OrderKeys.timeKey, record.getString(OrderKeys.timeKey));
                    // Each record carries its own goods list, and every goods map repeats the
                    // parent order id.
                    JSONArray goodsArray = record.getJSONArray(OrderKeys.productKey);
                    List goodsList = new ArrayList();
                    // j sums each goods item's num as an int; for two goods with num 1 and 2, the
                    // record gets productNum 3.
                    int j = 0;
                    for(int k = 0; k < goodsArray.length(); k++)
                    {
                        JSONObject goods = goodsArray.getJSONObject(k);
                           Map goodsMap = new HashMap();
                           goodsMap.put(OrderKeys.orderIdSnakeKey, record.getString(OrderKeys.orderIdSnakeKey));
                           goodsMap.put(OrderKeys.pidKey, goods.getString(OrderKeys.pidKey));
                           goodsMap.put(OrderKeys.picKey, goods.getString(OrderKeys.picKey));
                           goodsMap.put(OrderKeys.nameKey, goods.getString(OrderKeys.nameKey));
                           goodsMap.put(OrderKeys.priceKey, goods.getString(OrderKeys.priceKey));
                           goodsMap.put(OrderKeys.numKey, goods.getString(OrderKeys.numKey));
                           j += goods.getInt(OrderKeys.numKey);
                           // Here status and statu are stored as Integers, whereas parseAftersales
                           // stores them as Strings, so readers must cast according to which list
                           // a map came from.
                           goodsMap.put(OrderKeys.statusKey, Integer.valueOf(goods.getInt(OrderKeys.statusKey)));
                           goodsMap.put("statu", Integer.valueOf(goods.getInt("statu")));
                           goodsMap.put(OrderKeys.applyTimeKey, goods.getString(OrderKeys.applyTimeKey));
                            
                           // product_type 1 stores productNOgift and 2 stores productISgift; any
                           // other value leaves the productorgift key absent, so readers must
                           // allow for null.
                           int product_type = goods.getInt("product_type");
                            if(1==product_type)
                            {
                               goodsMap.put("productorgift","productNOgift");
                            }
                            else if(2==product_type)
                            {
                                goodsMap.put("productorgift","productISgift");

                            }
                           goodsMap.put(OrderKeys.marketPriceKey, goods.getString(OrderKeys.marketPriceKey));
                          
                            goodsList.add(goodsMap);

                          
                    }

                    // The goods list is attached only after all goods parse; a failure inside the
                    // goods loop drops the current record but keeps earlier ones in replyList.
                    recordMap.put(OrderKeys.productKey, goodsList);
                    recordMap.put("productNum", Integer.valueOf(j));
                   replyList.add(recordMap);
                }

                // Reasons are read only after every record is added, so a missing
                // aftersale_reasons array throws after replyList is already filled.
                JSONArray reasons = jsonobject.getJSONArray(aftersaleReasonsKey);
                for(int l = 0; l < reasons.length(); l++)
                {
                    JSONObject reason = reasons.getJSONObject(l);
                    Map reasonMap = new HashMap();
                    reasonMap.put(OrderKeys.indexKey, Integer.valueOf(reason.getInt(OrderKeys.indexKey)));
                    reasonMap.put(OrderKeys.descKey, reason.getString(OrderKeys.descKey));
                    reasonList.add(reasonMap);
                }

            } else
            if(succeed == 0)
            {
                errorCode = jsonobject.getInt(OrderKeys.errorCodeKey);
                errorDesc = jsonobject.getString(OrderKeys.errorDescKey);
            }
            return;
        }
    }

    /**
     * Returns the live reason list, which stays empty until a parseReplies call succeeds.
     */
    public final List getReasons()
    {
        return reasonList;
    }
}
