/*
 * Loads the member's points balance and history into an OrderDetail2, splitting the history into
 * lists of all, earned and spent entries. The balance goes into orderId and the number of history
 * entries into orderStatus.
 */
package com.galnolor.mall.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderDetail2;

public final class PointsLogRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		OrderDetail2 response = new OrderDetail2();
		try {
			if(json == null) return response;
			response.succeed = json.getInt("succeed");
			response.products.clear();
			response.coupons.clear();
			response.logistics.clear();
			if(response.succeed == 1) {
				response.orderId = json.getInt("mypoints");
				JSONArray jArray = json.getJSONArray("list");
				// orderStatus counts every entry, zero-point ones included, so it can exceed the
				// size of products.
				response.orderStatus = jArray.length();
				for (int i = 0; i < response.orderStatus; i++) {
					JSONObject j = jArray.getJSONObject(i);
					Map<String, String> item = new HashMap<String, String>();
					item.put("id", j.getString("id"));
					item.put("desc", j.getString("desc"));
					item.put("create_time", j.getString("create_time"));
					item.put("points", j.getString("points"));
					// Zero-point entries are skipped. Positive entries go into products and
					// coupons, negative ones into products and logistics; e.g. +10, 0 and -5 give
					// products 2, coupons 1 and logistics 1.
					int points = j.getInt("points");
					if(points == 0) {
						continue;
					}
					response.products.add(item);
					if(points > 0) {
						response.coupons.add(item);
					} else if(points < 0) {
						response.logistics.add(item);
					}
				}
			} else if(response.succeed == 0) {
				response.errorCode = json.getInt("error_code");
				response.errorDesc = json.getString("error_desc");
			}
		} catch (JSONException e) {
			// A JSONException keeps the entries that were already sorted into the lists.
			e.printStackTrace();
		}
		return response;
	}

	public final void loadPointsLog(String submit, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/points/points_log.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put(OrderKeys.sidKey, this.sessionId);
		// The submit value from the caller is passed through unchanged.
		this.params.put("submit", submit);
		this.send(callback);
	}

}
