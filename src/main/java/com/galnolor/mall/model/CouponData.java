/*
 * Parses a coupon response into one list ordered by status and then by expiry. parseCoupons builds
 * a map per coupon and places it in a bucket for status 1, 2 or 3. It then sorts each bucket with
 * sortByTime and joins the buckets in that order, dropping coupons with any other status.
 * sortByTime reads each map's time string through parseDate, which expects the yyyy.MM.dd pattern.
 */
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

    /**
     * Copied from the response's num field; it sets how many array entries are read.
     */
    public int count;
    public List valid;
    /**
     * Final ordered coupon list, cleared at the start of each parse.
     */
    public List coupons;

    public CouponData()
    {
        valid = new ArrayList();
        coupons = new ArrayList();
    }

    /**
     * On a parse failure the stack trace is printed and the current time is returned, so an
     * unreadable time sorts as now.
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
     * Bubble sort in place, ascending by time; pass i moves the latest remaining entry to index
     * size-1-i. The strict less-than never swaps equal times, so their order is kept. Example: [B,
     * A] with A earlier gives one swap, producing [A, B]. Each element must be a Map whose time
     * value is a String, and dates are parsed again on every comparison.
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

    public final void parseCoupons(JSONObject jsonobject)
        throws JSONException
    {
        


        if(jsonobject != null)
        {
            succeed = jsonobject.getInt("succeed");
            // Cleared even when succeed is not 1.
            coupons.clear();
            List status1Coupons = new ArrayList();
            List status2Coupons = new ArrayList();
            List status3Coupons = new ArrayList();
            if(succeed == 1)
            {
                JSONArray couponArray = jsonobject.getJSONArray("coupon");
                count = jsonobject.getInt("num");
                // Loops up to num rather than the array length; a num larger than the array makes
                // getJSONObject throw JSONException, and since buckets are merged only after the
                // loop, coupons stays empty.
                for(int i = 0; i < count; i++)
                {
                    JSONObject coupon = couponArray.getJSONObject(i);
                    Map couponMap = new HashMap();
                    couponMap.put("url", coupon.getString("img"));
                    // Fields are renamed here: img becomes url, etime becomes time (the key
                    // sortByTime reads), number becomes money and coupon_code becomes id.
                    couponMap.put("time", coupon.getString("etime"));
                    couponMap.put("money", coupon.getString("number"));
                    couponMap.put("id", coupon.getString("coupon_code"));
                    couponMap.put("flag", coupon.getString("flag"));
                    couponMap.put("status", coupon.getString("status"));
                    couponMap.put("product_id", coupon.getString("product_id"));
                    couponMap.put("coupon_type", coupon.getString("coupon_type"));
                    // status is stored as a String but bucketed through getInt; a value such as 0
                    // or 4 matches no bucket, so the coupon is left out.
                    int status = coupon.getInt("status");
                    if(status == 1)
                        status1Coupons.add(couponMap);
                    if(status == 2)
                        status2Coupons.add(couponMap);
                    if(status == 3)
                        status3Coupons.add(couponMap);
                }

                sortByTime(status1Coupons);
                sortByTime(status2Coupons);
                sortByTime(status3Coupons);
                // Bucket order fixes the final list: all status 1 coupons, then status 2, then
                // status 3, each group with the earliest expiry first.
                coupons.addAll(status1Coupons);
                coupons.addAll(status2Coupons);
                coupons.addAll(status3Coupons);

            } else
            if(succeed == 0)
            {
                // Only succeed 0 reads the error fields; other failing values set succeed alone.
                errorCode = jsonobject.getInt("error_code");
                errorDesc = jsonobject.getString("error_desc");
            }
        }


    }
}
