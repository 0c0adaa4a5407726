/*
 * Fetches customer-service contact details and returns them in a ShareInfo, storing them in that
 * class's existing fields: tel goes to name, address to code, qq to imageUrl and service_time to
 * remark. Parse exceptions are turned into a failed result instead of being thrown.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ShareInfo;

import org.json.JSONObject;

/**
 * 客服信息请求。
 * 
 */
public final class ServiceRequest extends BaseRequest {

	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		ShareInfo ret = new ShareInfo();
		try{
			if (response != null) {
				ret.succeed = response.getInt("succeed");
				if (ret.succeed == 0) {
					ret.errorDesc = response.getString("error_desc");
					ret.errorCode = response.getInt("error_code");
				} else if (ret.succeed == 1) {
					ret.name = response.getString("tel");
					ret.code = response.getString("address");
					ret.imageUrl = response.getString("qq");
					ret.remark = response.getString("service_time");
				}
			}
			// Only error codes 11 and 105 show the server's text as a toast; other failures are
			// left to the caller.
			if (ret.succeed == 0) {
				if (ret.errorCode == 11) {
					Toast.makeText(context, ret.errorDesc, Toast.LENGTH_SHORT).show();
				}
				if (ret.errorCode == 105) {
					Toast.makeText(context, ret.errorDesc, Toast.LENGTH_SHORT).show();
				}
			}
		}catch(Exception e){
			// Any exception, such as a missing key, becomes a failure with errorCode -1 and the
			// exception message as its description.
			ret.succeed = 0;
			ret.errorCode = getFailCode();
			ret.errorDesc = e.getMessage();
		}
		return ret;
	}

	public void loadService(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/member/service.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		send(callback);
	}
	
}
