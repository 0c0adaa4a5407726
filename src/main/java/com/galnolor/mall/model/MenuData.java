package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galnolor.mall.constants.OrderKeys;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuData extends BaseResponse
{

    public static String idKey = "id";
    public static String cookmethodKey = "cookmethod";
    public static String memberNameKey = "member_name";
    public static String originKey = "origin";
    public static String menuNameKey = "menuname";
    public static String menuPicKey = "menupic";
    public static String timesKey = "times";
    public static String menuKey = "menu";
    public static String pnameKey = "pname";
    public static String menucatKey = "menucat";
    private List menus;
    private List menuList;
    private List categories;
    private String pic27;
    public String rawJson;

    public MenuData()
    {
        menus = new ArrayList();
        menuList = new ArrayList();
        categories = new ArrayList();
    }

    /**
     * Appends one map per menu with its goods and cooking-step pictures. Values come from get, so
     * they keep their JSON types instead of being turned into strings.
     */
    private static void parseMenus(JSONObject jsonobject, List arraylist)
        throws JSONException
    {
     

        JSONArray jsonarray = jsonobject.getJSONArray(menuKey);
        int i = jsonarray.length();
        int j = 0;
        do
        {
         
            if(j >= i)
                break;
            Map hashmap = new HashMap();
            JSONObject jsonobject1 = jsonarray.getJSONObject(j);
            hashmap.put(menuNameKey, jsonobject1.get(menuNameKey));
            hashmap.put(menuPicKey, jsonobject1.get(menuPicKey));
            hashmap.put(timesKey, jsonobject1.get(timesKey));
            JSONArray jsonarray1 = jsonobject1.getJSONArray(OrderKeys.productKey);
            List arraylist1 = new ArrayList();

            int k = jsonarray1.length();
            int l = 0;
            while(l < k) 
            {
                Map hashmap1 = new HashMap();
                JSONObject jsonobject2 = jsonarray1.getJSONObject(l);
                hashmap1.put(idKey, jsonobject2.get(idKey));
                hashmap1.put(pnameKey, jsonobject2.get(pnameKey));
                hashmap1.put(OrderKeys.picKey, jsonobject2.get(OrderKeys.picKey));
                hashmap1.put(OrderKeys.marketPriceKey, jsonobject2.get(OrderKeys.marketPriceKey));
                hashmap1.put(OrderKeys.priceKey, jsonobject2.get(OrderKeys.priceKey));
                // member_name is stored under the origin key.
                hashmap1.put(originKey, jsonobject2.get(memberNameKey));
                hashmap1.put(OrderKeys.stockKey, Integer.valueOf(jsonobject2.getInt(OrderKeys.stockKey)));
                arraylist1.add(hashmap1);
                l++;
            }

            hashmap.put(OrderKeys.productKey, arraylist1);
            List arraylist2 = new ArrayList();
            JSONObject jsonobject3 = jsonobject1.getJSONObject(cookmethodKey);
            // The length field sets how many pictures are read, not the pics array size. A length
            // above the array size throws JSONException, and zero or less gives an empty list.
            int i1 = jsonobject3.getInt("length");
            if(i1 > 0)
            {
                JSONArray jsonarray2 = jsonobject3.getJSONArray("pics");
                int j1 = 0;
                while(j1 < i1) 
                {
                    arraylist2.add(jsonarray2.getString(j1));
                    j1++;
                }
            }
            hashmap.put(cookmethodKey, arraylist2);
            arraylist.add(hashmap);
            j++;
        } while(true);

       
    }

    public final List getMenuList()
    {
        return menuList;
    }

    /**
     * There is no null check, and no error fields are recorded on failure. menus is cleared but
     * categories is not, so each successful call appends the categories again.
     */
    public final void parseCategories(JSONObject jsonobject)
        throws JSONException
    {
        
        succeed = jsonobject.getInt(OrderKeys.succeedKey);
        menus.clear();
        if(succeed == 1)
        {

            JSONObject jsonobject1 = jsonobject.getJSONObject(menucatKey);
            JSONArray jsonarray = jsonobject1.getJSONArray("cat");
            int i = jsonarray.length();
            int j = 0;
            while(j < i) 
            {
                Map hashmap = new HashMap();
                JSONObject jsonobject2 = jsonarray.getJSONObject(j);
                hashmap.put("mcatid", jsonobject2.getString("mcatid"));
                hashmap.put("mtype", jsonobject2.getString("mtype"));
                hashmap.put("mcatname", jsonobject2.getString("mcatname"));
                hashmap.put("picdefault", jsonobject2.getString("pic1"));
                hashmap.put("picselect", jsonobject2.getString("pic2"));
                categories.add(hashmap);
                j++;
            }
            // The menus come from the same response as the categories.
            parseMenus(jsonobject, menus);
            return;
        }

      
    }

    /**
     * menuList is cleared before the succeed check, so a failed response leaves it empty.
     */
    public final void parseMenuList(JSONObject jsonobject)
        throws JSONException
    {
       
        if(jsonobject != null)
        {
            succeed = jsonobject.getInt(OrderKeys.succeedKey);
            menuList.clear();
            if(succeed == 1)
                parseMenus(jsonobject, menuList);
            else
            if(succeed == 0)
            {
                errorDesc = jsonobject.getString(OrderKeys.errorDescKey);
                errorCode = jsonobject.getInt(OrderKeys.errorCodeKey);
            }
        }

       
    }

    public final void parsePic(JSONObject jsonobject)
        throws JSONException
    {
        
        if(jsonobject != null)
        {
            // rawJson is kept before the succeed check, so it also holds error responses.
            rawJson = jsonobject.toString();
            succeed = jsonobject.getInt(OrderKeys.succeedKey);
            if(succeed == 1)
                pic27 = jsonobject.getString("pic27");
            else
            if(succeed == 0)
            {
                errorDesc = jsonobject.getString(OrderKeys.errorDescKey);
                errorCode = jsonobject.getInt(OrderKeys.errorCodeKey);
            }
        }
       
    }
}
