/*
 * Fetches the details of one theme. loadTheme fills the url, method and params fields it inherits
 * from BaseRequest and then calls send. parseResponse turns the reply JSON into a ThemeDetail.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ThemeDetail;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//用于下载主题详情：主题名称、图片、背景色和主题商品
public final class ThemeLoader extends BaseRequest {
	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {
		ThemeDetail themeDetail = new ThemeDetail();
		// A parse error is only printed. The ThemeDetail is still returned, holding whatever
		// fields parse filled before it threw.
		try {
			themeDetail.parse(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return themeDetail;
	}

	// 查看主题详情
	public final void loadTheme(String themeId, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/index/theme.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		// sessionId is read from BaseRequest at the moment of the call, so a login or logout
		// changes what later loads send.
		params.put(OrderKeys.sidKey, sessionId);
		params.put("themeid", themeId);
		send(callback);
	}
}
