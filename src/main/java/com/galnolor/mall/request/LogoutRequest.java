/*
 * Ends the session by posting the session id. When succeed is 1 the request stores the sid
 * returned by the server and clears the running flag of RequestManager; any other value records
 * the error code and text and shows the text in a centered toast.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.popup.MessageToast;

public final class LogoutRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		BaseResponse response = new BaseResponse();
		try {
			response.succeed = json.getInt("succeed");
			if(response.succeed == 1) {
				// The sid from the server replaces the old one, so any later request from this
				// object sends it.
				this.sessionId = json.getString("sid");
				RequestManager.getInstance().running = false;
			} else {
				response.errorDesc = json.getString("error_desc");
				response.errorCode = json.getInt("error_code");
				new MessageToast(context, response.errorDesc);
				MessageToast.centerToast();
				MessageToast.toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public final void logout(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/logout.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.send(callback);
	}

}
