/*
 * Requests an SMS verification code for a mobile number and parses the reply. A successful reply
 * replaces the shared BaseRequest.sessionId with the sid it returns, which later requests then
 * send.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.popup.MessageToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {

		BaseResponse result = new BaseResponse();
		if (url.endsWith("/mobile/control/sms/admin_sms.php")) {
			try {
				result.succeed = object.getInt("succeed");
				if (result.succeed == 1) {
					// sessionId is static, so every request sent after this uses the new session.
					sessionId = object.getString("sid");
				}
				if (result.succeed == 0) {
					result.errorDesc = object.getString("error_desc");
					result.errorCode = object.getInt("error_code");
					Toast.makeText(context, result.errorDesc, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Replies from the rand script show their error through a centered MessageToast instead of
		// a plain Toast.
		if (url.endsWith("/mobile/rand.php")) {
			try {
				result.succeed = object.getInt("succeed");
				if (result.succeed == 0) {
					result.errorDesc = object.getString("error_desc");
					result.errorCode = object.getInt("error_code");
					// The MessageToast is built first, and its static toast is then centered and
					// shown.
					new MessageToast(context, result.errorDesc);
					MessageToast.centerToast();
					MessageToast.toast.show();
				}
			} catch (Exception e) {
			}
		}
		return result;
	}
	// 请求短信验证码
	public final void sendSms(String mobile,ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/sms/admin_sms.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("mobile", mobile);
		send(callback);
	}
}
