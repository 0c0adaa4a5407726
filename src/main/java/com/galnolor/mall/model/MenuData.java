/*
 * Parses menu responses. parseMenus is the shared step: for each menu it copies the name, picture
 * and times, builds a goods list and collects the cookmethod picture strings, appending the result
 * to the list it is given. parseCategories reads the menu categories and then fills menus from the
 * same response, while parseMenuList fills menuList alone. parsePic reads a single picture field.
 * menus and menuList are cleared on each call, but categories is not.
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

public final class MenuData extends BaseResponse
{

    /**
     * Mutable public statics used as JSON keys and, for most of them, also as keys of the built
     * maps, so a change affects both sides.
     */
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
     * menuname, menupic and times are copied with get, so their JSON types are kept; a missing key
     * throws JSONException.
     */
    private static void parseMenus(JSONObject jsonobject, List arraylist)
        throws JSONException
    {
     

        JSONArray menuArray = jsonobject.getJSONArray(menuKey);
        int i = menuArray.length();
        int j = 0;
        do
        {
         
            if(j >= i)
                break;
            Map menuMap = new HashMap();
            JSONObject menu = menuArray.getJSONObject(j);
            menuMap.put(menuNameKey, menu.get(menuNameKey));
            menuMap.put(menuPicKey, menu.get(menuPicKey));
            menuMap.put(timesKey, menu.get(timesKey));
            // Goods entries carry pname rather than name, and member_name is stored under origin.
            JSONArray goodsArray = menu.getJSONArray(OrderKeys.productKey);
            List goodsList = new ArrayList();

            int k = goodsArray.length();
            int l = 0;
            while(l < k) 
            {
                Map goodsMap = new HashMap();
                JSONObject goods = goodsArray.getJSONObject(l);
                goodsMap.put(idKey, goods.get(idKey));
                goodsMap.put(pnameKey, goods.get(pnameKey));
                goodsMap.put(OrderKeys.picKey, goods.get(OrderKeys.picKey));
                goodsMap.put(OrderKeys.marketPriceKey, goods.get(OrderKeys.marketPriceKey));
                goodsMap.put(OrderKeys.priceKey, goods.get(OrderKeys.priceKey));
                goodsMap.put(originKey, goods.get(memberNameKey));
                goodsMap.put(OrderKeys.stockKey, Integer.valueOf(goods.getInt(OrderKeys.stockKey)));
                goodsList.add(goodsMap);
                l++;
            }

            menuMap.put(OrderKeys.productKey, goodsList);
            List pictures = new ArrayList();
            JSONObject cookmethod = menu.getJSONObject(cookmethodKey);
            // length decides how many pictures are read, and pics is read only when it is
            // positive; a length larger than the array makes getString throw, and a length of 0
            // stores an empty list.
            int pictureCount = cookmethod.getInt("length");
            if(pictureCount > 0)
            {
                JSONArray pics = cookmethod.getJSONArray("pics");
                int picIndex = 0;
                while(picIndex < pictureCount) 
                {
                    pictures.add(pics.getString(picIndex));
                    picIndex++;
                }
            }
            // In the built map, cookmethod holds this picture list in place of the JSON object of
            // the same name.
            menuMap.put(cookmethodKey, pictures);
            arraylist.add(menuMap);
            j++;
        } while(true);

       
    }

    public final List getMenuList()
    {
        return menuList;
    }

    /**
     * No null check, so a null argument throws NullPointerException. menus is cleared before
     * succeed is checked, but categories is not, so each call appends to the categories from
     * earlier calls. On failure, no error fields are read.
     */
    public final void parseCategories(JSONObject jsonobject)
        throws JSONException
    {
        
        succeed = jsonobject.getInt(OrderKeys.succeedKey);
        menus.clear();
        if(succeed == 1)
        {

            JSONObject menucat = jsonobject.getJSONObject(menucatKey);
            JSONArray cats = menucat.getJSONArray("cat");
            int i = cats.length();
            int j = 0;
            while(j < i) 
            {
                Map catMap = new HashMap();
                JSONObject cat = cats.getJSONObject(j);
                catMap.put("mcatid", cat.getString("mcatid"));
                catMap.put("mtype", cat.getString("mtype"));
                catMap.put("mcatname", cat.getString("mcatname"));
                // pic1 and pic2 are renamed picdefault and picselect.
                catMap.put("picdefault", cat.getString("pic1"));
                catMap.put("picselect", cat.getString("pic2"));
                categories.add(catMap);
                j++;
            }
            // The same response also carries the menu array, which is parsed into menus.
            parseMenus(jsonobject, menus);
            return;
        }

      
    }

    public final void parseMenuList(JSONObject jsonobject)
        throws JSONException
    {
       
        if(jsonobject != null)
        {
            succeed = jsonobject.getInt(OrderKeys.succeedKey);
            // Cleared before the succeed check, so a failed response leaves it empty.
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
            // Stored even for a failed response; pic27 changes only on success.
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
