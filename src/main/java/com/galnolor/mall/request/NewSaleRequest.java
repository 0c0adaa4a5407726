/*
 * Loads the new-arrival product list. Each reply refills the private OrderData held by this
 * request. When succeed is 1, the "new_sale" array is kept as is and each entry is copied into a
 * map in paidOrders; otherwise the error code and text are stored.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderData;

public final class NewSaleRequest extends BaseRequest {

	private OrderData newSale;

	public NewSaleRequest() {
		if(this.newSale == null) this.newSale = new OrderData();
	}

	@Override
	protected final int getFailCode() {
		Toast.makeText(this.context, com.galnolor.mall.R.string.http_request_fail, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		try {
			OrderData result = this.newSale;
			// A null reply leaves the results of the previous load unchanged.
			if(json != null) {
				result.succeed = json.getInt("succeed");
				if(result.succeed == 1) {
					result.rawArray = json.getJSONArray("new_sale");
					// paidOrders is cleared first, so repeated loads do not add to old entries.
					result.paidOrders.clear();
					for (int i = 0; i < result.rawArray.length(); i++) {
						JSONObject j = result.rawArray.getJSONObject(i);
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("id", j.getString("id"));
						item.put("pic", j.getString("pic"));
						// Keys are renamed for the list: pname becomes "name" and member_name
						// becomes "origin".
						item.put("name", j.getString("pname"));
						item.put("price", j.getString("price"));
						item.put("market_price", j.getString("market_price"));
						item.put("origin", j.getString("member_name"));
						// Stock is stored as an int under OrderKeys.stockKey, and every other
						// value as a string.
						item.put(OrderKeys.stockKey, j.getInt(OrderKeys.stockKey));
						result.paidOrders.add(item);
					}
				} else {
					result.errorCode = json.getInt("error_code");
					result.errorDesc = json.getString("error_desc");
				}
			}
		} catch (JSONException e) {
			// A JSONException partway through leaves the entries read so far; e.g. if the third
			// entry lacks "price", two items remain.
			e.printStackTrace();
		}
		return this.newSale;
	}

	public final void loadNewSale( ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/index/activity_product.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("type", "new");
		this.send(callback);
	}

}
