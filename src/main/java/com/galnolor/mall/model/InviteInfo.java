/*
 * Parses an invite reply into a string map keyed by the static key names. When succeed is 1, the
 * seven string fields are copied into info. When it is 0, the error code and description are kept
 * instead. Any other value leaves both untouched.
 */
package com.galnolor.mall.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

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

  public final void parse(JSONObject jsonObject) {
		try {
			this.succeed = jsonObject.getInt("succeed");
			if (1 == this.succeed) {
				this.info.put(uidKey, jsonObject.getString(uidKey));
				this.info.put(inviteMoneyKey, jsonObject.getString(inviteMoneyKey));
				this.info.put(invitedMoneyKey, jsonObject.getString(invitedMoneyKey));
				this.info.put(inviteContentKey, jsonObject.getString(inviteContentKey));
				this.info.put(friendTitleKey, jsonObject.getString(friendTitleKey));
				this.info.put(contentKey, jsonObject.getString(contentKey));
				this.info.put(momentsTitleKey, jsonObject.getString(momentsTitleKey));
			} else if (0 == this.succeed) {
				this.errorCode = jsonObject.getInt("error_code");
				this.errorDesc = jsonObject.getString("error_desc");
			}
		} catch (JSONException jsonException) {
			// A missing key or wrong type stops parsing here, leaving info with only the entries
			// put before the failure.
			jsonException.printStackTrace();
		}
	 }
}
