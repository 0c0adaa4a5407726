/*
 * Posts only the session id to the order-notify endpoint and reads the reply into a ResultInfo.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ResultInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotifyOrderRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		// Returns -1 without any toast, unlike the request classes here that show a network error.
		return -1;
	}

	public final void requestNotifyOrder(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/pay/mobile_notify_order.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		ResultInfo notifyInfo = new ResultInfo();
		try {
			notifyInfo.succeed = rawObject.getInt("succeed");
			if (notifyInfo.succeed == 1) {
				// 成功
				notifyInfo.resultCode = rawObject.getInt("status");
				if (notifyInfo.resultCode == 0)
					notifyInfo.resultMessage = rawObject.getString("desc");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return notifyInfo;
	}

}
