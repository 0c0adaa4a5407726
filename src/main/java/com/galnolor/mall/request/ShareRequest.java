/*
 * Adds, lists and removes shared products, each through a POST that carries the session id. All
 * three calls use one parser, which builds a new GoodsBundle for each reply. On success the raw
 * list array is kept in pics, the total value in title, and each entry becomes a map in items.
 * JSON errors are only printed, and the bundle is returned as far as it was filled.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.GoodsBundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShareRequest extends BaseRequest {

	@Override
	protected int getFailCode() {
		// Every call also shows a long toast with the generic unknown-error text.
		Toast.makeText(context, R.string.err_code_unknown, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		GoodsBundle data = new GoodsBundle();
		if (null != response) {
			try {
				data.succeed = response.getInt("succeed");
				if (1 == data.succeed) {
					// Add and remove replies pass through this same branch. If a success reply has
					// no list key, the JSONException leaves succeed at 1 with no items.
					data.pics = response.getJSONArray("list");
					data.title = response.getString("total");
					data.items.clear();
					JSONArray shares = data.pics;
					List<Map<String, Object>> array = data.items;
					// A missing key in any entry throws; entries added before that one stay in
					// items.
					for (int i = 0; i < shares.length(); i++) {
						Map<String, Object> share = new HashMap<String, Object>();
						JSONObject item = shares.getJSONObject(i);
						share.put("id", item.getString("id"));
						share.put("pid", item.getString("pid"));
						share.put("pname", item.getString("pname"));
						share.put("price", item.getString("price"));
						share.put("image", item.getString("image"));
						// member_name is stored under the key memberName, so readers of the map
						// must use that spelling.
						share.put("memberName", item.getString("member_name"));
						array.add(share);
					}
				} else {
					data.errorCode = response.getInt("error_code");
					data.errorDesc = response.getString("error_desc");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	public void addShare(int productId, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/share.php?show=add";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("act", "add");
		// The int id is sent as its decimal text.
		params.put("pid", productId + "");
		send(callback);
	}
	
	public void loadShares(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/share.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("index", "0");
		params.put("length", "");
		send(callback);
	}

	public void removeShare(String id, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/share.php?show=remove";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("act", "delete");
		params.put("id", id);
		send(callback);
	}
}
