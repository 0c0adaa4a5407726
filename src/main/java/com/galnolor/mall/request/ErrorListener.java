/*
 * On any Volley error, passes the request's fail code and a null result to notifyResult, so
 * callbacks receive null.
 */
package com.galnolor.mall.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorListener implements Response.ErrorListener {

	ErrorListener(final BaseRequest request) {
		this.request = request;
	}

	final BaseRequest request;

	@Override
	public final void onErrorResponse(final VolleyError error) {
		request.notifyResult(request.getFailCode(), null);
	}

}
