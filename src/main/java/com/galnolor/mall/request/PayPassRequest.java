/*
 * Checks a payment password by posting it with the session id and a fixed check command. It reads
 * only succeed, plus the error fields on failure, into a plain BaseResponse.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

import java.util.HashMap;

import org.json.JSONObject;

public final class PayPassRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		// On failure this shows the network-error string as a long toast, then returns -1.
		Toast.makeText(context, R.string.error_network, Toast.LENGTH_LONG)
				.show();
		return -1;
	}

	public final void requestPayPassCheck(String passwd, ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/pay/paypass.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("paypass", passwd);
		params.put("submit", "check");
		String sid = sessionId; // SID
		params.put("sid", sid);
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		BaseResponse baseInfo = new BaseResponse();
		try {
			baseInfo.succeed = rawObject.getInt("succeed");
			// On succeed 0 the server's error text is shown as a short toast. Any exception while
			// reading, a missing key included, is swallowed, and the partly filled response is
			// returned.
			if (baseInfo.succeed == 0) {
				baseInfo.errorDesc = rawObject.getString("error_desc");
				baseInfo.errorCode = rawObject.getInt("error_code");
				Toast.makeText(context, baseInfo.errorDesc, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
		}
		return baseInfo;
	}
}
