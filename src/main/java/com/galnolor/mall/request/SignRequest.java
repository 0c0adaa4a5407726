/*
 * Views the member's sign-in status and signs in, both against the same endpoint. The two calls
 * differ in the submit value and in mode, which each request method sets before send so
 * parseResponse knows how to read the reply into a SizeSpec.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.SizeSpec;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignRequest extends BaseRequest {
	/**
	 * These are the two mode values; mode starts at 0, so a reply parsed before either request
	 * method runs leaves the new SizeSpec unfilled.
	 */
	private static int MODE_VIEW = 1;
	private static int MODE_SIGN = 2;
	private int mode;

	@Override
	protected final int getFailCode() {
		return -1;
	}

	public final void requestView(ResultCallback callback) {
		mode = MODE_VIEW;
		url = "http://www.mall.example/mobile/control/member/sign.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("submit", "view");
		send(callback);
	}

	public final void requestSign(ResultCallback callback) {
		mode = MODE_SIGN;
		url = "http://www.mall.example/mobile/control/member/sign.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("submit", "sign");
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		SizeSpec sign = new SizeSpec();
		if (mode == MODE_VIEW) {
			if (rawObject != null) {
				try {
					sign.succeed = rawObject.getInt("succeed");
					if (sign.succeed == 1) {
						// issigned, current, next and points go to width, height, depth and count,
						// and today goes to label.
						sign.width = rawObject.getInt("issigned"); // 是否已经签到
						sign.height = rawObject.getInt("current");
						sign.depth = rawObject.getInt("next");
						sign.count = rawObject.getInt("points"); // 用户当前积分
						sign.label = rawObject.getString("today");
						JSONArray array = rawObject.getJSONArray("days");
						int n = array.length();
						// values has one slot per day entry, and slots for unsigned days stay 0;
						// for flags 1,0,1 on days 3,4,5 the array is 3,0,5.
						sign.values = new int[n];
						for (int i = 0; i < n; i++) { // 签到的日期
							JSONObject obj = array.getJSONObject(i);
							if (obj.getInt("issigned") == 1) { // 签到状态
								sign.values[i] = obj.getInt("day"); // 签到日期
							}
						}
					} else if (sign.succeed == 0) {
						sign.errorCode = rawObject.getInt("error_code");
						sign.errorDesc = rawObject.getString("error_desc");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (mode == MODE_SIGN) {
			if (rawObject != null) {
				try {
					// A sign reply yields only succeed and, on 0, the error pair.
					sign.succeed = rawObject.getInt("succeed");
					if (sign.succeed == 0) {
						sign.errorCode = rawObject.getInt("error_code");
						sign.errorDesc = rawObject.getString("error_desc");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return sign;
	}
}
