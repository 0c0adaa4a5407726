/*
 * Loads the points-goods list and places points orders, and both share one parse step that picks
 * its branch from the suffix of the url field set by the last request method. Both paths fill an
 * ItemList, where total takes the points value on success. The goods path also fills items with
 * one SkuInfo per goods entry.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ItemList;
import com.galnolor.mall.model.SkuInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PointsRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		return -1;
	}

	public final void requestPointsGoods(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/points/points_goods.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("submit", "goodslist");
		send(callback);
	}

	/**
	 * Sends the goods id with the session id; the reply is read only for succeed, points and the
	 * error fields.
	 */
	public final void requestPointsOrder(String gid, ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/points/points_order.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("goodsid", gid); // ID
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		ItemList itemResult = new ItemList();
		if (url.endsWith("/mobile/control/points/points_goods.php")) {
			if (rawObject != null) {
				try {
					itemResult.succeed = rawObject.getInt("succeed");
					// Items start empty here; with succeed other than 1, none are added.
					itemResult.items.clear();
					if (itemResult.succeed == 1) {
						itemResult.total = rawObject.getInt("points"); // 积分
						JSONArray jsonArray = rawObject
								.getJSONArray("pointsgoods");
						int n = jsonArray.length();
						SkuInfo skuInfo = null;
						for (int i = 0; i < n; i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							skuInfo = new SkuInfo();
							// Goods fields go into SkuInfo members as named: goodsid into color,
							// name into url, price into spec, stock into quantity, points into
							// sort and logo into name.
							skuInfo.color = obj.getString("goodsid"); // ID
							skuInfo.url = obj.getString("name"); // 名称
							skuInfo.spec = obj.getString("price"); // 价格
							skuInfo.quantity = obj.getInt("stock");
							skuInfo.sort = obj.getInt("points"); // 积分
							skuInfo.name = obj.getString("logo"); // 图片
							itemResult.items.add(skuInfo);
						}
					}
					// This runs after the success block, so error fields are read only for succeed
					// 0; other values leave both untouched.
					if (itemResult.succeed == 0) {
						itemResult.errorCode = rawObject.getInt("error_code");
						itemResult.errorDesc = rawObject.getString("error_desc");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// Order replies only set succeed, total on success and the error pair on 0; items stay as
		// the new ItemList left them.
		if (url.endsWith("/mobile/control/points/points_order.php")) {
			try {
				itemResult.succeed = rawObject.getInt("succeed");
				if (itemResult.succeed == 1) {
					itemResult.total = rawObject.getInt("points"); // 积分
				}
				if (itemResult.succeed == 0) {
					itemResult.errorCode = rawObject.getInt("error_code");
					itemResult.errorDesc = rawObject.getString("error_desc");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return itemResult;
	}
}
