/*
 * Handles a successful Volley reply: marks the request idle, parses the JSON through the subclass,
 * and passes the result's succeed flag and the result to notifyResult.
 */
package com.galnolor.mall.request;

import com.android.volley.Response;
import com.galnolor.mall.model.BaseResponse;

import org.json.JSONObject;

final class SuccessListener implements Response.Listener {

	SuccessListener(final BaseRequest request) {
		this.request = request;
	}

	final BaseRequest request;

	@Override
	public final void onResponse(Object response) {
		JSONObject object = (JSONObject) response;
		request.status = 200;
		BaseResponse result= request.parseResponse(object);
		request.notifyResult(result.succeed, result);
	}
}
