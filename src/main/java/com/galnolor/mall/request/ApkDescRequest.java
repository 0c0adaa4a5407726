/*
 * Fetches two lists from the mall server: an event notice and the pictures for the app
 * description. Each load method sets url, method and params with the stored session id before
 * calling send with the caller's callback, and parseResponse turns every reply into a GiftGroup.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.GiftGroup;

public final class ApkDescRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		// The reply is parsed the same way whichever load method sent the request, because nothing
		// here branches on the url.
		GiftGroup response = new GiftGroup();
		try {
			response.succeed = json.getInt(OrderKeys.succeedKey);
			// The "pic" array is read only when succeed is 1; any other value returns a GiftGroup
			// with just succeed set.
			if(response.succeed == 1) {
				JSONArray jArray = json.getJSONArray("pic");
				response.giftCount = jArray.length();
				for (int i = 0; i < response.giftCount; i++) {
					String text = jArray.getString(i);
					response.gifts.add(text);
				}
			}
		} catch (JSONException e) {
			// A JSONException is printed, and the partly filled GiftGroup is still returned, with
			// any pictures added before the error.
			e.printStackTrace();
		}
		return response;
	}

	public final void loadEventNotice(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/activity/event_notice.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.send(callback);
	}

	public final void loadApkPics(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/apkdesc.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("submit", "apk_pic");
		this.send(callback);
	}

}
