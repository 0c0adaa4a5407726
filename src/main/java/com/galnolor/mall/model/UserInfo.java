/*
 * Parses a user account reply. On succeed 1 it reads the session id, zone ids, pay flags, basket
 * count, address flag, grade and points. On 0 it reads the error fields.
 */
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
     * Unlike the other parse methods here, JSON errors are thrown to the caller, and fields set
     * before the failing key keep their values.
     */
    public final void parse(JSONObject jsonObject) throws JSONException {
        // A null object returns at once and leaves every field as it was.
        if (jsonObject == null)
        return;
        succeed = jsonObject.getInt("succeed");
        if (1 == this.succeed) {
            this.sid = jsonObject.getString("sid");
            this.zone = jsonObject.getString("zone");
            this.zoneId = jsonObject.getString("zoneid");
            this.streetId = jsonObject.getString("streetid");
            this.areaId = jsonObject.getString("areaid");
            this.payFlag = jsonObject.getInt("payflag");
            this.username = jsonObject.getString("username");
            this.usePayPass = jsonObject.getInt("usepaypass");
            this.mobile = jsonObject.getString("mobile");
            this.basket = jsonObject.getInt("basket");
            this.haveAddr = jsonObject.getInt("haveaddr");
            this.grade = jsonObject.getString("grade");
            this.points = jsonObject.getInt("points");
        } else if (0 == this.succeed) {
            this.errorCode = jsonObject.getInt("error_code");
            this.errorDesc = jsonObject.getString("error_desc");
        }
    }
}
