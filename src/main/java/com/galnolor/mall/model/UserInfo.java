package com.galnolor.mall.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo extends BaseResponse implements Serializable {

    public int basket;
    public int haveAddr;
    public String areaId;
    public String streetId;
    public String zoneId;
    public String zone;
    public int usePayPass;
    public String mobile;
    public String sid;
    public String username;
    public int payFlag;
    public int points;
    public String grade;

    /**
     * Unlike the other parsers, this throws JSONException to the caller, and fields read before a
     * missing key stay set.
     */
    public final void parse(JSONObject paramJSONObject) throws JSONException {
        // A null object leaves every field at its default, including succeed at 0 with no error
        // fields.
        if (paramJSONObject == null)
        return;
        succeed = paramJSONObject.getInt("succeed");
        if (1 == this.succeed) {
            this.sid = paramJSONObject.getString("sid");
            this.zone = paramJSONObject.getString("zone");
            // Response keys are lowercase without separators, so "zoneid" fills zoneId.
            this.zoneId = paramJSONObject.getString("zoneid");
            this.streetId = paramJSONObject.getString("streetid");
            this.areaId = paramJSONObject.getString("areaid");
            this.payFlag = paramJSONObject.getInt("payflag");
            this.username = paramJSONObject.getString("username");
            this.usePayPass = paramJSONObject.getInt("usepaypass");
            this.mobile = paramJSONObject.getString("mobile");
            this.basket = paramJSONObject.getInt("basket");
            this.haveAddr = paramJSONObject.getInt("haveaddr");
            this.grade = paramJSONObject.getString("grade");
            this.points = paramJSONObject.getInt("points");
        } else if (0 == this.succeed) {
            this.errorCode = paramJSONObject.getInt("error_code");
            this.errorDesc = paramJSONObject.getString("error_desc");
        }
    }
}
