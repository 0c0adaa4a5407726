/*
 * Parses the home and category-index responses into lists of maps. parseHome reads is_catlist to
 * tell whether the response carries a category list or a goods list. A category list is copied
 * into categories, with a field set chosen by filterKey; a goods list is handled by parseGoods.
 * parseIndex fills indexedCats from the first-level categories and groups the second-level ones by
 * their index string in keyIndex. Both methods keep the raw JSON text in rawJson, and the
 * JSONArray fields are transient, so they are skipped when the object is serialized.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galnolor.mall.constants.OrderKeys;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeData extends BaseResponse 
implements Serializable
{

    public List categories;
    public transient JSONArray catList;
    /**
     * 1 means the last successful parseHome carried a category list, 0 a goods list.
     */
    public int isCatList;
    public List goods;
    public transient JSONArray goodsArray;
    /**
     * First-level categories from parseIndex, each with catid, name and pic.
     */
    public List indexedCats;
    public KeyIndex keyIndex;
    public String rawJson;
    /**
     * Set only through setFilterKey; while it is null, parseHome stores two extra picture fields
     * per category.
     */
    private String filterKey;

    public HomeData()
    {         categories = new ArrayList();
              goods = new ArrayList();
              indexedCats = new ArrayList();
              keyIndex = new KeyIndex(this);
    }

    /**
     * Appends one map per goods entry to the given list without clearing it, so the caller clears
     * first. pname is stored as name and member_name as origin, and stock is the only Integer
     * value.
     */
    private static void parseGoods(JSONArray jsonarray, List arraylist)
        throws JSONException
    {
       

        int i = 0;
        do
        {

            if(i >= jsonarray.length())
                break;
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            Map hashmap = new HashMap();
            hashmap.put("id", jsonobject.getString("id"));
            hashmap.put("pic", jsonobject.getString("pic"));
            hashmap.put("name", jsonobject.getString("pname"));
            hashmap.put("price", jsonobject.getString("price"));
            hashmap.put("market_price", jsonobject.getString("market_price"));
            hashmap.put("origin", jsonobject.getString("member_name"));
            hashmap.put(OrderKeys.stockKey, Integer.valueOf(jsonobject.getInt(OrderKeys.stockKey)));
            arraylist.add(hashmap);
            i++;
        } while(true);

       
    }

    /**
     * A null argument is ignored, so once the key is set, this method cannot reset it to null.
     */
    public final void setFilterKey(String s)
    {
        if(s != null)
            filterKey = s;
    }

    public final void parseHome(JSONObject jsonobject)
        throws JSONException
    {

        
        if(jsonobject != null)
        {
            // Stored before succeed is checked, so it holds the text even of a failed response.
            rawJson = jsonobject.toString();
            succeed = jsonobject.getInt("succeed");
            if(succeed == 1)
            {

                // Any value other than 0 or 1 parses nothing further and leaves both lists as they
                // were.
                isCatList = jsonobject.getInt("is_catlist");
                if(isCatList == 1)
                {
                    catList = jsonobject.getJSONArray("catlist");
                    categories.clear();
                    // With filterKey set, only id, pic and name are copied; the other branch also
                    // needs pic_new and pic_version27 and throws JSONException if either is
                    // absent.
                    if(filterKey != null)
                    {
                        int i = 0;
                        while(i < catList.length()) 
                        {
                            JSONObject cat = catList.getJSONObject(i);
                            Map catMap = new HashMap();
                            catMap.put("id", cat.getString("id"));
                            catMap.put("pic", cat.getString("pic"));
                            catMap.put("name", cat.getString("name"));
                            categories.add(catMap);
                            i ++;
                        }

                    } else
                    if(filterKey == null)
                    {
                        
                            for (int j = 0; j < catList.length();j++) 
                            {
                                 JSONObject cat = catList.getJSONObject(j);
                                Map catMap = new HashMap();
                                catMap.put("id", cat.getString("id"));
                                catMap.put("pic", cat.getString("pic"));
                                catMap.put("pic_new", cat.getString("pic_new"));
                                catMap.put("pic_version27", cat.getString("pic_version27"));
                                catMap.put("name", cat.getString("name"));
                                categories.add(catMap);
                            }

                        
                    }
                } else
                if(isCatList == 0)
                {
                    goodsArray = jsonobject.getJSONArray("goodslist");
                    // Cleared just before refilling, so a failed response keeps the old goods.
                    goods.clear();
                    parseGoods(goodsArray, goods);
                }

            } else
            {


                // Any succeed other than 1 reads the error fields.
                errorCode = jsonobject.getInt("error_code");
                errorDesc = jsonobject.getString("error_desc");
            }


        }

    }

    /**
     * Declares no exception: a JSONException is printed and not rethrown, leaving whatever was
     * added before the failure.
     */
    public final void parseIndex(JSONObject jsonobject)
    {
        

       
        if(jsonobject != null)
        {
            rawJson = jsonobject.toString();

	        try {
                succeed = jsonobject.getInt("succeed");
                if(succeed == 1)
                {
                    JSONObject list = jsonobject.getJSONObject("list");
                    JSONArray firstCats = list.getJSONArray("first");
                    JSONArray secondCats = list.getJSONArray("second");
                    int i = firstCats.length();
                    // Only indexedCats is cleared; keyIndex keeps its keys and groups from earlier
                    // calls, so repeated calls add to them.
                    indexedCats.clear();
                    int j = 0;
                    // The inner for leaves j equal to i, so this outer body runs at most once;
                    // with no first-level entries it does not run.
                    while (j < i)
                    {
                        for (j = 0; j < i; j++) {
                            JSONObject cat = firstCats.getJSONObject(j);
                            Map catMap = new HashMap();
                            catMap.put("catid", cat.getString("catid"));
                            catMap.put("name", cat.getString("name"));
                            catMap.put("pic", cat.getString("pic"));
                            indexedCats.add(catMap);
                        }
                    }
                     int k = secondCats.length();
                    for(int l = 0; l < k; l++)
                    {
                        JSONObject cat = secondCats.getJSONObject(l);
                        Map catMap = new HashMap();
                        catMap.put("catid", cat.getString("catid"));
                        catMap.put("name", cat.getString("name"));
                        catMap.put("pic", cat.getString("pic"));
                        catMap.put("index", cat.getString("index"));
                        String index = cat.getString("index");
                        if(index == null)
                            throw new IllegalArgumentException("key can not be null");
                        // keys holds each distinct index once, in first-seen order.
                        if(!keyIndex.containsKey(index))
                            keyIndex.keys.add(index);
                        // put installs a one-item list and returns any list already stored; if one
                        // existed, the new map is appended to that list, which is put back.
                        // Example: index A seen with x and then y ends as A mapped to [x, y].
                        List group = new ArrayList();
                        group.add(catMap);
                        List previousGroup = (List)keyIndex.groups.put(index, group);
                        if(previousGroup != null)
                        {
                            previousGroup.add(catMap);
                            keyIndex.groups.put(index, previousGroup);
                        }
                    }

                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }


        }

    }

}
