/*
 * Loads special-area products from one url, either by type "2" or by a single area id. Both
 * replies are parsed the same way into a TextPairInfo: the area name goes into firstText, its
 * description into secondText, and each product becomes a map with id, title, picture and reason.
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
import com.galnolor.mall.model.TextPairInfo;

public final class SpecialAreaRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		TextPairInfo response = new TextPairInfo();
		try {
			response.succeed = json.getInt("succeed");
			if(response.succeed == 1) {
				response.entries.clear();
				response.firstText = json.getString("name");
				// The loop runs for the count in "length", not for the array's own size. If the
				// array is shorter, getJSONObject throws at the first missing index, the entries
				// already added are kept, and secondText is not read; e.g. length 5 with 3
				// products gives 3 entries.
				int count = json.getInt("length");
				JSONArray jArray = json.getJSONArray("product");
				for (int i = 0; i < count; i++) {
					JSONObject j = jArray.getJSONObject(i);
					Map<String, String> brand = new HashMap<String, String>();
					brand.put("product_id", j.getString("product_id"));
					brand.put("title", j.getString("title"));
					brand.put("pic", j.getString("pic"));
					brand.put("reason", j.getString("reason"));
					response.entries.add(brand);
				}
				// The description is read after the loop, so it is set only when every product
				// parsed.
				response.secondText = json.getString("desc");
			} else if(response.succeed == 0) {
				response.errorCode = json.getInt("error_code");
				response.errorDesc = json.getString("error_desc");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public final void loadSpecialAreas(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/index/new_special_area_info.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put(OrderKeys.sidKey, this.sessionId);
		// This call asks by type "2", while loadSpecialArea asks by id; both replies go through
		// the same parser.
		this.params.put("type", "2");
		this.send(callback);
	}

	public final void loadSpecialArea(String specId, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/index/new_special_area_info.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put(OrderKeys.sidKey, this.sessionId);
		this.params.put("id", specId);
		this.send(callback);
	}

}
