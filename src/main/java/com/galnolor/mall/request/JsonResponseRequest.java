/*
 * A Volley request that posts the given form parameters and hands the reply body to its listener
 * as a JSONObject. parseNetworkResponse decodes the bytes with the charset named in the response
 * headers and then parses them. A bad charset or invalid JSON becomes a ParseError for the error
 * listener. The constructor turns caching off.
 */
package com.galnolor.mall.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject取回的request.
 * 
 * 
 */
public final class JsonResponseRequest extends Request {
	private Response.Listener listener;
	private Map params;

	public JsonResponseRequest(int method, String url, Map params,
			Response.Listener responseListener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = responseListener;
		this.params = params;
		this.setShouldCache(false);
	}

	@Override
	protected void deliverResponse(Object response) {
		// The cast holds because parseNetworkResponse yields a successful response only when it
		// carries a JSONObject.
		listener.onResponse((JSONObject)response);
	}

	@Override
	protected Map getParams() {
		// Returns the map given to the constructor unchanged. Volley encodes it into the body of
		// POST and PUT requests.
		return params;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> parsed;
		try {
			String dataString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// Cache headers are still parsed into the response, even though shouldCache was set to
			// false in the constructor.
			parsed = Response.success(new JSONObject(dataString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			parsed = Response.error(new ParseError(e));
		} catch (JSONException je) {
			parsed = Response.error(new ParseError(je));
		}
		return parsed;
	}

}
