/*
 * Fetches the list of presents for the session and keeps the last successful list on a shared
 * instance. getInstance lazily builds one PresentRequest, and parseResponse turns each present
 * entry into a string map tagged with type 1. It stores the result in presents only when succeed
 * is 1.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.RawList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PresentRequest extends BaseRequest {
	/**
	 * Checked once outside and once inside the class lock, so after the first build later calls
	 * skip the lock.
	 */
	private static PresentRequest instance;
	/**
	 * Holds the most recent list whose succeed was 1; failed or unparsable replies leave it as it
	 * was.
	 */
	public RawList presents;

	public static PresentRequest getInstance() {
		if (instance == null) {
			synchronized (PresentRequest.class) {
				if (instance == null) {
					instance = new PresentRequest();
				}
			}
		}
		return instance;
	}

	@Override
	protected final int getFailCode() {
		return -1;
	}

	public final void requestPresents(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/product/present.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		RawList rawList = new RawList();
		try {
			if (rawObject != null) {
				rawList.succeed = rawObject.getInt("succeed");
				if (rawList.succeed == 1) {
					rawList.rawArray = rawObject.getJSONArray("present");
					int n = rawList.rawArray.length();
					for (int i = 0; i < n; i++) {
						JSONObject obj = rawList.rawArray.getJSONObject(i);
						Map<String, String> item = new HashMap<String, String>();
						item.put("id", obj.getString("id")); // 赠品ID
						item.put("name", obj.getString("name")); // 产品名称
						item.put("price", obj.getString("price")); // 价格
						item.put("limit_price", obj.getString("limit_price")); // 最低价格
						item.put("num", obj.getString("num"));
						item.put("stock", obj.getString("stock")); // 库存
						item.put("pic", obj.getString("pic")); // 图片
						// Every present map gets type 1 added here; the value is not read from the
						// reply.
						item.put("type", "1");
						rawList.items.add(item);
					}
				} else {
					rawList.errorCode = rawObject.getInt("error_code");
					rawList.errorDesc = rawObject.getString("error_desc");
				}
			}
			// A null reply leaves succeed as built, so presents changes only when a reply with
			// succeed 1 parsed without error.
			if (rawList.succeed == 1)
				presents = rawList;
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse error marks the returned list as failed, though rawArray and any maps added
			// before the error stay on it.
			rawList.succeed = 0;
		}
		return rawList;
	}
}
