/*
 * Requests either the shipping record of one order or the shipping price rules, each with the
 * session id. parseResponse picks LogisticsInfo.parseLogistics or parsePriceRules from the ending
 * of the url that the load method set, so each load must set url before send.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.LogisticsInfo;

public final class LogisticsRequest extends BaseRequest {

	public final void loadLogistics(String orderId, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/logistics/logistics.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("order_id", orderId);
		this.send(callback);
	}

	public final void loadLogisticsPrice(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/logistics/logistics_price.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.send(callback);
	}

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		LogisticsInfo response = new LogisticsInfo();
		// If the url matches neither ending, an unparsed, empty LogisticsInfo is returned.
		if(this.url.endsWith("/mobile/control/logistics/logistics.php")) {
			response.parseLogistics(json);
		} else if(this.url.endsWith("/mobile/control/logistics/logistics_price.php")) {
			response.parsePriceRules(json);
		}
		return response;
	}

}
