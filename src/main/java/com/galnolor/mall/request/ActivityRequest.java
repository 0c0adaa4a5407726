/*
 * Sends an activity request for the current session and maps the reply into a PayInfo.
 * requestActivity sets the inherited url, method and params fields before send, and the parse step
 * reads the reply that comes back.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.PayInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityRequest extends BaseRequest {
	/**
	 * On failure this shows the network-error text as a long toast, then returns -1.
	 */
	@Override
	protected final int getFailCode() {
		Toast.makeText(context, R.string.error_network, Toast.LENGTH_LONG)
				.show();
		return -1;
	}

	public final void requestActivity(String id, ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/activity/activity.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("activityid", id);
		// The submit value is fixed, so every call through this method sends the same command.
		String cmd = "new";
		params.put("submit", cmd);
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		PayInfo info = new PayInfo();
		try {
			if (rawObject != null) {
				info.succeed = rawObject.getInt("succeed");
				if (info.succeed == 1) {
					// Success fields go into the PayInfo members as they stand: pic into orderNo,
					// activityid into payType, type into amount and pid into status.
					info.orderNo = rawObject.getString("pic"); // 图片
					info.payType = rawObject.getString("activityid"); // 活动ID
					info.amount = rawObject.getString("type"); // 活动类型
					info.status = rawObject.getString("pid");
				} else if (info.succeed == 0) {
					info.errorCode = rawObject.getInt("error_code");
					info.errorDesc = rawObject.getString("error_desc");
				}
			}
			// This runs after the null check, so the error toast shows only when a reply set
			// succeed to 0.
			if (info.succeed == 0) {
				Toast.makeText(context, info.errorDesc, Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
}
