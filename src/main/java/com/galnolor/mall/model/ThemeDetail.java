/*
 * Parses a theme response into a theme info map (name, picture, background colour) and one product
 * map per entry of themepro. productList and themeInfo are cleared before the status check. Status
 * 0 records the error, and other failing values set nothing. parse does not touch themeId or
 * themes.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galnolor.mall.constants.OrderKeys;

public final class ThemeDetail extends BaseResponse {
	public String themeId;
	public List themes = new ArrayList();
	public List productList = new ArrayList();
	public JSONArray themeProducts;
	public Map themeInfo = new HashMap();

	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			// clear previous results
			this.productList.clear();
			this.themeInfo.clear();
			// get current response status
			this.succeed = obj.getInt("succeed");

			if (1 == this.succeed) {
				this.themeInfo.put("themename", obj.getString("themename"));
				this.themeInfo.put("themepic", obj.getString("themepic"));
				this.themeInfo.put("bgcolor", obj.getString("bgcolor"));

				// The array is also kept in themeProducts for callers that need the raw JSON.
				this.themeProducts = obj.getJSONArray("themepro");

				int num = this.themeProducts.length();

				JSONObject ele = null;
				for (int i = 0; i < num; i++) {
					ele = this.themeProducts.getJSONObject(i);

					// Each product map stores pname as name and member_name as origin, with stock
					// kept as an int under OrderKeys.stockKey and the rest as strings.
					Map proInfo = new HashMap();
					proInfo.put("id", ele.getString("id"));
					proInfo.put("name", ele.getString("pname"));
					proInfo.put("price", ele.getString("price"));
					proInfo.put("market_price",
							ele.getString("market_price"));

					proInfo.put("pic", ele.getString("pic"));
					proInfo.put("origin",
							ele.getString("member_name"));
					proInfo.put(OrderKeys.stockKey, ele.getInt(OrderKeys.stockKey));

					this.productList.add(proInfo);
				}
			} else if (this.succeed == 0) {
				// error handling
				this.errorCode = obj.getInt("error_code");
				this.errorDesc = obj.getString("error_desc");
			}
		}
	}
}
