/*
 * Loads two kinds of advertising, a list of banner entries and a single start-screen picture,
 * through one shared instance obtained from getInstance. Each request method sets url and params
 * and calls send. parseResponse chooses its parser by the url suffix, so the url must still be the
 * one that was sent when the reply arrives. The start-screen result is also kept in the public
 * startAdvsResult field after parsing.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvsRequest extends BaseRequest {
	private static AdvsRequest instance = null;

	/**
	 * Double-checked locking creates the single instance lazily on the first call.
	 */
	public static AdvsRequest getInstance() {
		if (instance == null) {
			synchronized (AdvsRequest.class) {
				if (instance == null) {
					instance = new AdvsRequest();
				}
			}
		}
		return instance;
	}
	
	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {

		OrderPage orderPage = new OrderPage();
		if(url.endsWith("/mobile/control/index/advs.php")){
			try {
				if (object != null) {
					// subtitle receives the raw reply text.
					orderPage.subtitle = object.toString();
					orderPage.items.clear();
					orderPage.succeed = object.getInt("succeed");
					if (orderPage.succeed == 1) {
						orderPage.jsonItems = object.getJSONArray("advs");
						JSONArray arr = orderPage.jsonItems;
						List<Map<String, String>> items = orderPage.items;
						int len = arr.length();
						for (int i = 0; i < len; i++) {
							JSONObject jso = arr.getJSONObject(i);
							Map<String, String> map = new HashMap<String, String>();
							map.put("pic", jso.getString("pic"));
							// OrderPage's paging fields are reused to hold each entry's ids; they
							// are overwritten for every entry, so after the loop they hold the
							// last entry's values.
							orderPage.pageIndex = jso.getInt("catid");
							orderPage.pageSize =  jso.getInt("product_id");
							orderPage.totalCount = jso.getInt("special_areaid");
							orderPage.totalPages = jso.getInt("activityid");
							orderPage.status = jso.getInt("forumtype");
							// The first non-zero id decides flag, in the order product, category,
							// special area, activity, forum type; for example, product_id 0 and
							// catid 12 give "catId". If all are zero, no flag is put.
							if (orderPage.pageSize != 0) {
								map.put("flag", "productId");
							} else if(orderPage.pageIndex != 0){
								map.put("flag", "catId");
							}else if (orderPage.totalCount != 0) {
				 				map.put("flag", "specialareaId");
							}
							
							else if (orderPage.totalPages != 0) {
								map.put("flag", "activityid");
							} else if (orderPage.status != 0) {
								map.put("flag", "forumtypeId");
							}
							
							
							map.put("product_id",jso.getString("product_id"));
							map.put("cat_id",jso.getString("catid"));
							map.put("activityid",jso.getString("activityid"));
							
							map.put("specialareaId",orderPage.totalCount+"");
							map.put("forumtypeId",orderPage.status+"");
							items.add(map);
						}
					} else {
						orderPage.errorCode = object.getInt("error_code");
						orderPage.errorDesc = object.getString("error_desc");
					}
				}
				// A succeed of 0 shows a no-ads toast in addition to storing the error fields.
				if(orderPage.succeed==0){
					Toast.makeText(context, "目前没有广告推送", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(url.endsWith("/mobile/control/index/start_advs.php")){
			try {
				// A fresh OrderPage is stored in the field before parsing, so the field is
				// replaced on every start-screen reply, even when parsing fails.
				startAdvsResult = new OrderPage();
				OrderPage parsedAdv = startAdvsResult;
				if (object != null) {
					parsedAdv.succeed = object.getInt("succeed");
					if (parsedAdv.succeed == 1) {
						// 获取图片网址
						parsedAdv.title = object.getString("pic");
					} else {
						parsedAdv.errorCode = object.getInt("error_code");
						parsedAdv.errorDesc = object.getString("error_desc");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} 
			return startAdvsResult;
		}
		return orderPage;
	}

	// 启动页广告结果
	public OrderPage startAdvsResult;
	
	// 广告推送
	public final void requestAdvs(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/index/advs.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		send(callback);
	}

	// 启动页推送广告
	public synchronized final void requestStartAdvs(final ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/index/start_advs.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		send(callback);
	}
	
}
