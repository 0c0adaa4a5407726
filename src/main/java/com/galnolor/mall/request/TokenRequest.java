/*
 * Registers a token with the member service. The token is given to the constructor, and saveToken
 * posts it together with the session id and a fixed type of 2. Only the succeed flag is read from
 * the reply.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest extends BaseRequest {
	/**
	 * Kept from the constructor and sent by every saveToken call.
	 */
	private String token;
	/**
	 * Parameter names are public static fields that can be reassigned, and any change applies to
	 * every later request.
	 */
	public static String typeKey = "type";
	public static String tokenKey = "token";

	public TokenRequest(String token){
		this.token = token;
	}
	
	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		BaseResponse ret = new BaseResponse();
		try {
			// On a JSONException the trace is printed, and ret is returned without succeed taken
			// from the reply.
			ret.succeed = response.getInt(OrderKeys.succeedKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public void saveToken(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/member/save_token.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put(OrderKeys.sidKey, sessionId);
		params.put(typeKey, "2");
		params.put(tokenKey, token);
		
		send(callback);
	}

}
