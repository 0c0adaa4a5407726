/*
 * Name, value and raw JSON payload fields, with the default constructor.
 */
package com.galnolor.mall.model;

import org.json.JSONObject;

public final class ResponseData extends BaseResponse
{

    public String name;
    public String value;
    public JSONObject payload;
}
