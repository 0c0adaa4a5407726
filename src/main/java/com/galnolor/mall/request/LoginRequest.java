/*
 * Logs a user in and records the outcome both in this request and in the running flag of the
 * shared RequestManager. The reply is parsed into the UserInfo held here. On success its sid
 * becomes sessionId and running is set true; a succeed of 0, a parse error or a network failure
 * sets running false.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.UserInfo;

public final class LoginRequest extends BaseRequest {

	public UserInfo user;

	public LoginRequest() {
		if(this.user == null) this.user = new UserInfo();
	}

	@Override
	protected final int getFailCode() {
		// On a network failure the running flag is cleared and a long toast reports it before -1
		// is returned.
		RequestManager.getInstance().running = false;
		Toast.makeText(this.context, com.galnolor.mall.R.string.http_request_fail, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		try {
			this.user.parse(json);
			if(this.user.succeed == 1) {
				this.sessionId = this.user.sid;
				RequestManager.getInstance().running = true;
			} else if(this.user.succeed == 0 ) {
				RequestManager.getInstance().running = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			RequestManager.getInstance().running = false;
		}
		return this.user;
	}

	public final void login(String userName, String password, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/login.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("username", userName);
		this.params.put("password", password);
		// The sid is sent empty, and a successful reply supplies the one stored above.
		this.params.put("sid", "");
		this.send(callback);
	}

}
