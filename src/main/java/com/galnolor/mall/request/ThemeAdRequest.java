/*
 * Downloads theme advertisements for special areas and turns each entry of the theme_ad array into
 * a map of type, picture, id and name in a BundleGroups. The raw reply text is kept in title. A
 * JSON error sets succeed to the fail code -1, so the callback sees a failure.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.BundleGroups;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//用于下载主题广告数据
public final class ThemeAdRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {

		BundleGroups bundleGroups = new BundleGroups();
		// A null reply returns an empty BundleGroups with its default succeed.
		if (object != null) {
			bundleGroups.title = object.toString();
			try {
				bundleGroups.succeed = object.getInt(OrderKeys.succeedKey);
				bundleGroups.recommendList.clear();
				if(bundleGroups.succeed ==1 ){
					JSONArray jsonArr=object.getJSONArray("theme_ad");
					int len = jsonArr.length();
					
					for (int i = 0; i < len; i++) {
						JSONObject jo = jsonArr.getJSONObject(i);
						Map map = new HashMap();
						map.put("type", jo.getString("type"));
						map.put("adv_pic", jo.getString("adv_pic"));
						map.put("id", jo.getString("id"));
						map.put("name", jo.getString("name"));
						bundleGroups.recommendList.add(map);
					}
					
				} else {
					bundleGroups.errorCode = object.getInt("error_code");
					bundleGroups.errorDesc = object.getString("error_desc");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Entries added before the error stay in recommendList.
				bundleGroups.succeed = getFailCode();
			}
		}
		return bundleGroups;
	}

	// 查看专区列表
	public final void requestThemeAds(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/index/special_area_all.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put(OrderKeys.sidKey, sessionId);
		// The step is fixed to step1 for this endpoint.
		params.put(OrderKeys.submitKey, "step1");
		send(callback);
	}
}
