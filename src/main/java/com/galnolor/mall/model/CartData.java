/*
 * Parses cart JSON responses. parseCart rebuilds the item list and the total quantity. The other
 * three parse methods record the cart id and count that the server returns after an add, update or
 * remove. Each method ignores a null object, stores succeed in the inherited field, and on any
 * value other than 1 reads error_code and error_desc instead.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车数据
 */



public final class CartData extends BaseResponse
{

    public static int pageSize = 11;
    /**
     * One map per cart entry, rebuilt by each parseCart call.
     */
    public List cartItems;
    public String lengthText;
    public String indexText;
    public String totalText;
    /**
     * Raw cart array from the last successful parseCart, kept alongside the parsed maps.
     */
    public JSONArray cartArray;
    public String cartId;
    public String cartNum;
    /**
     * Sum of the num values of all parsed items, not the number of entries: two entries with num 2
     * and 3 give 5.
     */
    public int  cartCount;

    public CartData()
    {
        cartCount = 0;
        cartItems = new ArrayList();
    }


    public final void parseCart(JSONObject jsonobject)
        throws JSONException
    {
        


        if(jsonobject != null)
        {
            // Cleared before succeed is checked, so a failed response leaves the list empty rather
            // than holding the previous cart.
            cartItems.clear();
            succeed = jsonobject.getInt("succeed");
            if(1 == succeed)
            {
                lengthText = jsonobject.getString("length");
                indexText = jsonobject.getString("index");
                totalText = jsonobject.getString("total");
                cartArray = jsonobject.getJSONArray("cart");
                // Reset before summing so a repeat call does not add to the old total; on failure
                // it keeps its previous value.
                cartCount = 0;
                int i = 0;
                do
                {
                    // The loop ends here once i reaches the array length; an empty cart gives no
                    // items and a count of 0.
                    if(i >= cartArray.length())
                        break;
                    Map itemMap = new HashMap();
                    JSONObject item = cartArray.getJSONObject(i);
                    itemMap.put("id", item.getString("id"));
                    itemMap.put("product_id", item.getString("product_id"));
                    itemMap.put("price", item.getString("price"));
                    itemMap.put("market_price",item.getString("market_price"));
                    itemMap.put("pname", item.getString("pname"));
                    // num is stored as whatever type the JSON holds, while the total below uses
                    // getInt, which throws JSONException if num cannot be read as an int.
                    itemMap.put("num", item.get("num"));
                    itemMap.put("pic", item.getString("pic"));
                    // Every cart entry is tagged with type as the String 0.
                    itemMap.put("type","0");
                    cartCount = cartCount + item.getInt("num");
                    cartItems.add(itemMap);
                    i++;
                } while(true);
                

            } else
            {


                // Any succeed other than 1 lands here; if either error key is missing,
                // JSONException propagates after succeed has already been updated.
                errorCode = jsonobject.getInt("error_code");
                errorDesc = jsonobject.getString("error_desc");
            }
        }


    }

    /**
     * Reads id and num as Strings on success; on failure cartId and cartNum keep the values from
     * any earlier call.
     */
    public final void parseAddResult(JSONObject jsonobject)
        throws JSONException
    {
        


        if(jsonobject != null)
        {
            succeed = jsonobject.getInt("succeed");
            if(1 == succeed)
            {
                cartId = jsonobject.getString("id");
                cartNum = jsonobject.getString("num");
                

            } else
            {


                errorDesc = jsonobject.getString("error_desc");
                errorCode = jsonobject.getInt("error_code");
            }
        }


    }

    /**
     * Same steps as parseAddResult, applied to an update response.
     */
    public final void parseUpdateResult(JSONObject jsonobject)
        throws JSONException
    {
        


        if(jsonobject != null)
        {
            succeed = jsonobject.getInt("succeed");
            if(1 == succeed)
            {
                cartId = jsonobject.getString("id");
                cartNum = jsonobject.getString("num");
                

            } else
            {


                errorDesc = jsonobject.getString("error_desc");
                errorCode = jsonobject.getInt("error_code");
            }
        }


    }

    /**
     * Same steps again for a remove response; all three methods write the same two fields, so the
     * last call wins.
     */
    public final void parseRemoveResult(JSONObject jsonobject)
        throws JSONException
    {
        


        if(jsonobject != null)
        {
            succeed = jsonobject.getInt("succeed");
            if(1 == succeed)
            {
                cartId = jsonobject.getString("id");
                cartNum = jsonobject.getString("num");
                

            } else
            {


                errorDesc = jsonobject.getString("error_desc");
                errorCode = jsonobject.getInt("error_code");
            }
        }


    }
}
