/*
 * Parses a goods-list response into page fields and one map per product. goods is cleared before
 * the status check, so a failed response leaves it empty while the error code and text are set.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galnolor.mall.constants.OrderKeys;

public final class ProductList extends BaseResponse implements Serializable {
	public String index;
	public String total;
	public List goods = new ArrayList();
	/**
	 * Kept as the raw array for callers, but transient, so it is not serialized with the object.
	 */
	public transient JSONArray goodsJson;

	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.goods.clear();
			// get current response status
			this.succeed = obj.getInt("succeed");

			if (1 == this.succeed) {
				this.goodsJson = obj.getJSONArray("goodslist");
				this.index = obj.getString("index");
				this.total = obj.getString("total");

				JSONArray goodsList = this.goodsJson;

				List holder = this.goods;

				int i = 0;

				int total = goodsList.length();

				while (i < total) {
					JSONObject ele = goodsList.getJSONObject(i);

					Map goodsItem = new HashMap();
					goodsItem.put("id", ele.getString("id"));
					goodsItem.put("name", ele.getString("name"));
					goodsItem.put("price", ele.getString("price"));
					goodsItem.put("market_price",
							ele.getString("market_price"));
					goodsItem.put("pic", ele.getString("pic"));
					// The seller's member_name is stored under origin. Stock is kept as an int and
					// every other value as a string.
					goodsItem.put("origin", ele.getString("member_name"));
					goodsItem.put(OrderKeys.stockKey, ele.getInt(OrderKeys.stockKey));

					holder.add(goodsItem);

					++i;
				}
			} else {
				// error handling
				this.errorCode = obj.getInt("error_code");
				this.errorDesc = obj.getString("error_desc");
			}
		}
	}
}
