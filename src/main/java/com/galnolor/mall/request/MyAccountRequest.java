/*
 * Loads the member's account summary into the PaymentInfo held by this request, reusing that one
 * object for every reply. PaymentInfo.parseResponse fills it. When succeed ends up 0 its errorDesc
 * is shown as a centered toast, and a network failure shows a long failure toast instead.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.PaymentInfo;
import com.galnolor.mall.popup.MessageToast;

public final class MyAccountRequest extends BaseRequest {

	public PaymentInfo account;

	public MyAccountRequest() {
		if(this.account == null) this.account = new PaymentInfo();
	}

	@Override
	protected final int getFailCode() {
		Toast.makeText(this.context, com.galnolor.mall.R.string.http_request_fail, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		// A null reply returns the account unchanged from any earlier load.
		if(json == null) return this.account;
		try {
			this.account.parseResponse(json);
			if(this.account.succeed == 0) {
				new MessageToast(this.context, this.account.errorDesc);
				MessageToast.centerToast();
				MessageToast.toast.show();
			}
		} catch (JSONException e) {
			// After a JSONException the same object is returned with whatever parseResponse had
			// set.
			e.printStackTrace();
		}
		return this.account;
	}

	public final void loadMyAccount(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/member/myaccount.php?new=1";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.send(callback);
	}

}
