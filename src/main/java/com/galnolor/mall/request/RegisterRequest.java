/*
 * Drives a three-step registration over one request object. Step 1 posts a mobile number, step 2 a
 * verification code and step 3 a password with an invite code, each with the session id.
 * parseResponse reads succeed for every reply, then picks its branch from the url suffix left by
 * whichever step method ran last. Only step 3 and JSON errors touch the shared RequestManager
 * running flag.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.Message2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		return -1;
	}

	public final void requestRegisterStep1(String mobile,
			ResultCallback callback) {
		url = "http://www.mall.example/mobile/reg_step1.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("mobile", mobile);
		String sid = sessionId; // SID
		params.put("sid", sid);
		send(callback);
	}

	public final void requestRegisterStep2(String verifyCode,
			ResultCallback callback) {
		url = "http://www.mall.example/mobile/reg_step2.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("checkword", verifyCode);
		String sid = sessionId; // SID
		params.put("sid", sid);
		send(callback);
	}

	public final void requestRegisterStep3(String password,
			String recommender, ResultCallback callback) {
		url = "http://www.mall.example/mobile/reg_step3.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		// The recommender argument is sent as the invite code.
		params.put("invitecode", recommender);
		params.put("password", password);
		String sid = sessionId; // SID
		params.put("sid", sid);
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		Message2 result = new Message2();
		try {
			result.succeed = rawObject.getInt("succeed");
			// Step 1 only records the error fields on failure and shows nothing.
			if (url.endsWith("/mobile/reg_step1.php")) {
				if (result.succeed == 0) {
					result.errorDesc = rawObject.getString("error_desc");
					result.errorCode = rawObject.getInt("error_code");
				}
			}
			if (url.endsWith("/mobile/reg_step2.php")) {
				if (result.succeed == 0) {
					result.errorDesc = rawObject.getString("error_desc");
					result.errorCode = rawObject.getInt("error_code");
					Toast.makeText(context, result.errorDesc,
							Toast.LENGTH_SHORT).show();
				}
			}
			if (url.endsWith("/mobile/reg_step3.php")) {
				// Reads succeed a second time from the same object.
				result.succeed = rawObject.getInt("succeed");
				if (result.succeed == 1) {
					// On success the username goes to text, points to code and grade to extra; a
					// success toast is shown and running is set to true.
					result.text = rawObject.getString("username");
					result.code = rawObject.getInt("points");
					result.extra = rawObject.getString("grade");
					Toast.makeText(context, R.string.message_success_reg,
							Toast.LENGTH_LONG).show();
					RequestManager.getInstance().running = true;
				}
				if (result.succeed == 0) {
					// running is set to false both here on succeed 0 and on a JSON error in any
					// step.
					RequestManager.getInstance().running = false;
					result.errorDesc = rawObject.getString("error_desc");
					result.errorCode = rawObject.getInt("error_code");
					Toast.makeText(context, result.errorDesc, Toast.LENGTH_LONG)
							.show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			RequestManager.getInstance().running = false;
		}
		return result;
	}

}
