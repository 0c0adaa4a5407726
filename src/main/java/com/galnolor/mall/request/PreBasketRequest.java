/*
 * Talks to the pre-basket service in two ways: load fetches picture addresses and the server's
 * current time, and loadInstall posts the chosen delivery details. parseResponse returns an
 * ItemGroup for the load address and a plain BaseResponse for any other address. The url suffix
 * set by the last call decides which one is built.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ItemGroup;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreBasketRequest extends BaseRequest {

	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		BaseResponse data = null;
		//提前加载
		if (url.endsWith("/mobile/control/member/pre_basket.php")) {
			data = new ItemGroup();
			// A null reply returns an empty ItemGroup whose succeed was never set from the reply.
			if (response != null) {
				try {
					((ItemGroup) data).items.clear();
					data.succeed = response.getInt("succeed");
					if (((ItemGroup) data).succeed == 1) {
						JSONArray pics = response.getJSONArray("pics");
						((ItemGroup) data).label = response.getString("now_time");
						
						if (pics != null) {
							for (int i = 0; i < pics.length(); i++) {
								// Inside this loop, url is a local variable holding one picture
								// address; it hides the request's url field.
								String url = pics.getString(i);
								((ItemGroup) data).items.add(url);
								
							}
						}
					} else {
						((ItemGroup) data).errorCode = response.getInt("error_code");
						((ItemGroup) data).errorDesc = response.getString("error_desc");
					}
				} catch (Exception e) {
					((ItemGroup) data).items.clear();
					// On any exception the items are dropped and succeed becomes -1 from
					// getFailCode, so callers see neither 0 nor 1.
					data.succeed = getFailCode();
				}
			}
		} 
		//选取运输方式
		else {
			data = new BaseResponse();
			
			try {
				// A null reply throws here, and the empty catch returns data as it was
				// constructed.
				data.succeed = response.getInt("succeed");
				if (data.succeed == 0) {
					data.errorDesc = response.getString("error_desc");
					data.errorCode = response.getInt("error_code");
				}
			} catch (Exception e) {
			}
		}
		return data;
	}
	
	/**
	 * 提前加载
	 * 
	 * @param callback
	 */
	public void load(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/member/pre_basket.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("basket_detail", 1 + "");
		send(callback);
	}
	
	/**
	 * 选取配送信息。
	 * 
	 * @param callback
	 */
	public void loadInstall(String username,String mobile, String areaid, String streetid, String zoneid, String address, int house_type, String date, String time, ResultCallback callback){
		
		url = "http://www.shop.example/mobile/control/member/pre_basket.php?show=install";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("username",username);
		params.put("mobile",mobile);
		params.put("areaid",areaid);
		params.put("streetid",streetid);
		params.put("zoneid",zoneid);
		params.put("address",address);
		// house_type is sent as decimal text; for example, 2 is sent as "2".
		params.put("house_type",house_type+"");
		params.put("date",date);
		params.put("time",time);
		

		send(callback);
	}
	
}
