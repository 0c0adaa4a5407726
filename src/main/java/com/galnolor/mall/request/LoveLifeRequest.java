/*
 * Requests a menu list from the love-life service and parses it into a MenuData. The step field,
 * set by the load method, tells parseResponse which MenuData parser to run. Only the fourth step
 * has a load method here, so calls made through this class reach only the menu-list branch.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.MenuData;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoveLifeRequest extends BaseRequest {
	private static String STEP1 = "step1";
	private static String STEP2 = "step2";
	private static String STEP2_4 = "step2_4";
	
	/**
	 * Must be set before a reply is parsed; loadLoveLife sets it to STEP2_4.
	 */
	private String step;

	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		MenuData ret = new MenuData();
		
		try {
			// The three tests are independent. step2_4 equals neither step2 nor step1, so only the
			// menu-list parser runs for it.
			if(step.equals(STEP2)){
				ret.parseCategories(response);
			}
			if(step.equals(STEP1)){
				ret.parsePic(response);
			}
			if(step.endsWith(STEP2_4)){
				ret.parseMenuList(response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	
	/**
	 * 第四步
	 * 
	 * @param callback
	 */
	public void loadLoveLife(String mcatid, String mtype, ResultCallback callback) {
		step = STEP2_4;
		url = "http://www.shop.example/mobile/control/index/lovelife.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		// The step name is also posted as the submit value.
		params.put("submit", STEP2_4);
		params.put("mcatid", mcatid);
		params.put("mtype", mtype);
		send(callback);
	}
	
	
}
