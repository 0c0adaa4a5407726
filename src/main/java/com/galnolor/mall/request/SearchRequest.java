/*
 * Saves a search keyword, clears search history, fetches history and runs a product search, all
 * with the session id. parseResponse picks its result type from the url suffix. The product search
 * yields a ProductList filled by its own parse, while the history calls yield a Category whose
 * children hold keyword strings.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.Category;
import com.galnolor.mall.model.ProductList;
import com.galnolor.mall.popup.MessageToast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		Toast.makeText(context, R.string.error_network, Toast.LENGTH_LONG)
				.show();
		return -1;
	}

	public final void requestSaveKeyword(String keyword, ResultCallback callback) {
		// The show query is part of the url, so parseResponse can tell save from clear from plain
		// history by suffix.
		url = "http://www.mall.example/mobile/control/index/search.php?show=save";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("keyword", keyword); // 关键词
		params.put("act", "save");
		send(callback);
	}

	public final void requestClearHistory(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/index/search.php?show=clear";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("act", "clear");
		send(callback);
	}

	public final void requestSearch(String keyword, ResultCallback callback) {
		url = "http://www.mall.example/mobile/search.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("keyword", keyword); // 关键词
		// index and length are sent as empty strings on every call.
		params.put("index", ""); // 第几页
		params.put("length", ""); // 每页显示多少商品
		send(callback);
	}

	public final void requestSearchHistory(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/index/search.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("act", "gain");
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		BaseResponse temp = null;
		if (url.endsWith("/mobile/search.php")) {
			ProductList list = new ProductList();
			temp = list;
			try {
				list.parse(rawObject);
				// A failed search shows the error text as a centred toast.
				if (list.succeed == 0) {
					new MessageToast(context, list.errorDesc);
					MessageToast.centerToast();
					MessageToast.toast.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Save and clear share one parse: desc goes to name, and children are refilled only when
		// the reply has a keyword array.
		if (url.endsWith("/mobile/control/index/search.php?show=save")
				|| url.endsWith("/mobile/control/index/search.php?show=clear")) {
			Category category = new Category();
			temp = category;
			if (rawObject != null) {
				try {
					category.succeed = rawObject.getInt("succeed");
					category.name = rawObject.getString("desc"); // 提示文字
					if (rawObject.has("keyword")) {
						category.children.clear();
						JSONArray array = rawObject.getJSONArray("keyword");
						int n = array.length();
						for (int i = 0; i < n; i++) {
							String keyword = array.getString(i); // 关键词
							category.children.add(keyword);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The history url has no query, so it does not end with the save or clear suffix, and only
		// this branch runs for it.
		if (url.endsWith("/mobile/control/index/search.php")) {
			Category category = new Category();
			temp = category;
			if (rawObject != null) {
				try {
					category.succeed = rawObject.getInt("succeed");
					category.children.clear();
					if (category.succeed == 1) {
						// The num field, stored in level, gates the loop: with num 0 the keyword
						// array is not read at all, even if present.
						category.level = rawObject.getInt("num"); // 搜索记录数
						if (category.level > 0) {
							JSONArray array = rawObject.getJSONArray("keyword");
							int n = array.length();
							for (int i = 0; i < n; i++) {
								String keyword = array.getString(i); // 关键词
								category.children.add(keyword);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return temp;
	}
}
