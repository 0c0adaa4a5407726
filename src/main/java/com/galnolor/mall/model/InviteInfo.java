package com.galnolor.mall.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed invite data. On success, info maps each key name below to its string value from the
 * response.
 */
public final class InviteInfo extends BaseResponse
{
  public static String uidKey = "uid";
  public Map info = new HashMap();
  public static String inviteMoneyKey = "invite_money";
  public static String invitedMoneyKey = "invited_money";
  public static String inviteContentKey = "invite_content";
  public static String friendTitleKey = "friend_title";
  public static String contentKey = "content";
  public static String momentsTitleKey = "moments_title";

  public final void parse(JSONObject paramJSONObject) {
		try {
			this.succeed = paramJSONObject.getInt("succeed");
			if (1 == this.succeed) {
				this.info.put(uidKey, paramJSONObject.getString(uidKey));
				this.info.put(inviteMoneyKey, paramJSONObject.getString(inviteMoneyKey));
				this.info.put(invitedMoneyKey, paramJSONObject.getString(invitedMoneyKey));
				this.info.put(inviteContentKey, paramJSONObject.getString(inviteContentKey));
				this.info.put(friendTitleKey, paramJSONObject.getString(friendTitleKey));
				this.info.put(contentKey, paramJSONObject.getString(contentKey));
				this.info.put(momentsTitleKey, paramJSONObject.getString(momentsTitleKey));
			} else if (0 == this.succeed) {
				this.errorCode = paramJSONObject.getInt("error_code");
				this.errorDesc = paramJSONObject.getString("error_desc");
			}
		} catch (JSONException localJSONException) {
			// A missing key stops parsing here, so info keeps only the entries put before it.
			localJSONException.printStackTrace();
		}
	 }
}
