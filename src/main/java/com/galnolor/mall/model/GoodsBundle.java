/*
 * Holds a title, a raw pictures array and an items list that starts empty.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class GoodsBundle extends BaseResponse
{

    public String title;
    public List items;
    public JSONArray pics;

    public GoodsBundle()
    {
        items = new ArrayList();
    }
}
