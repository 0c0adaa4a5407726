/*
 * Changes the payment password in two steps. Step 1 posts the old password and step 2 posts the
 * new one plus a flag for whether to use it, both with the session id. Each reply is parsed into a
 * plain BaseResponse.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

public final class ChangePayPassRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		BaseResponse response = new BaseResponse();
		try {
			// Error code and text are read only when succeed is 0. Any exception, including a
			// missing key, is swallowed, so the caller may get fields left at their defaults.
			response.succeed = json.getInt("succeed");
			if(response.succeed == 0) {
				response.errorDesc = json.getString("error_desc");
				response.errorCode = json.getInt("error_code");
			}
		} catch (Exception e) {
		}
		return response;
	}

	public final void changePayPassStep1(String oldPassword, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/pay/changepaypass_step1.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("oldpaypass", oldPassword);
		this.params.put("sid", this.sessionId);
		this.send(callback);
	}

	public final void changePayPassStep2(String newPayPass, int usePayPass, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/pay/changepaypass_step2.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("newpaypass", newPayPass);
		// The int flag is sent as its decimal text, e.g. 1 becomes "1".
		this.params.put("usepaypass", usePayPass + "");
		this.params.put("sid", this.sessionId);
		this.send(callback);
	}

}
