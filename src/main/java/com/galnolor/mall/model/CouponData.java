package com.galnolor.mall.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CouponData extends BaseResponse
{

    public int count;
    public List valid;
    public List coupons;

    public CouponData()
    {
        valid = new ArrayList();
        coupons = new ArrayList();
    }

    /**
     * Expects year, month and day separated by dots. On a parse error the current time is returned
     * instead, so bad dates sort as now.
     */
    private static Date parseDate(String s)
    {
        Date date = new Date();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy.MM.dd");
        try
        {
            date = simpledateformat.parse(s);
        }
        catch(ParseException parseexception)
        {
            parseexception.printStackTrace();
        }
        return date;
    }

    /**
     * In-place bubble sort by time, earliest first. It swaps only on strictly earlier, so equal
     * times keep their order. Dates are re-parsed on every comparison.
     */
    public static void sortByTime(List arraylist)
    {
       

        int size = arraylist.size();
        for(int i = 0; i < size - 1; i++)
        {
            for(int k = 1; k < size - i; k++)
            {
           

                int j = k - 1;
                if(parseDate((String)((Map)arraylist.get(k)).get("time")).getTime() < parseDate((String)((Map)arraylist.get(j)).get("time")).getTime())
                {
                    Map hashmap = (Map)arraylist.get(j);
                    arraylist.set(j, (Map)arraylist.get(k));
                    arraylist.set(k, hashmap);
                }
            }

        }

    }

    /**
     * coupons is cleared even when the response fails; valid is never touched here.
     */
    public final void parseCoupons(JSONObject jsonobject)
        throws JSONException
    {
        


        if(jsonobject != null)
        {
            succeed = jsonobject.getInt("succeed");
            coupons.clear();
            List arraylist = new ArrayList();
            List arraylist1 = new ArrayList();
            List arraylist2 = new ArrayList();
            if(succeed == 1)
            {
                JSONArray jsonarray = jsonobject.getJSONArray("coupon");
                // The loop count comes from num, not the array length, so a num larger than the
                // array throws JSONException.
                count = jsonobject.getInt("num");
                for(int i = 0; i < count; i++)
                {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    Map hashmap = new HashMap();
                    hashmap.put("url", jsonobject1.getString("img"));
                    hashmap.put("time", jsonobject1.getString("etime"));
                    hashmap.put("money", jsonobject1.getString("number"));
                    hashmap.put("id", jsonobject1.getString("coupon_code"));
                    hashmap.put("flag", jsonobject1.getString("flag"));
                    hashmap.put("status", jsonobject1.getString("status"));
                    hashmap.put("product_id", jsonobject1.getString("product_id"));
                    hashmap.put("coupon_type", jsonobject1.getString("coupon_type"));
                    // Statuses 1, 2 and 3 are grouped and joined in that order, each group sorted
                    // by time. Other statuses are dropped.
                    int j = jsonobject1.getInt("status");
                    if(j == 1)
                        arraylist.add(hashmap);
                    if(j == 2)
                        arraylist1.add(hashmap);
                    if(j == 3)
                        arraylist2.add(hashmap);
                }

                sortByTime(arraylist);
                sortByTime(arraylist1);
                sortByTime(arraylist2);
                coupons.addAll(arraylist);
                coupons.addAll(arraylist1);
                coupons.addAll(arraylist2);

            } else
            if(succeed == 0)
            {
                errorCode = jsonobject.getInt("error_code");
                errorDesc = jsonobject.getString("error_desc");
            }
        }


    }
}
