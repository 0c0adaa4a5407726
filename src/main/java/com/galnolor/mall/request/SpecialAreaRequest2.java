/*
 * Fetches the special-area list and a special area's ads, and sets the current special area,
 * parsing every reply into a ShopPage. currentStep picks the parser: step2 uses parseWithShopId
 * with submitValue, and step1 uses parse. Each of the three request methods here sets step2.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ShopPage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpecialAreaRequest2 extends BaseRequest {
	// 以下属性用来确定当前Request对象处于哪个步骤
	private static String firstStep = "step1";
	private static String secondStep = "step2";
	/**
	 * parseResponse calls equals on this, so it must be set before any reply is parsed.
	 */
	private String currentStep;// 用于记录当前请求处于哪一步
	/**
	 * Only requestAreaSubmit assigns this; the other methods leave the last submitted area id, or
	 * null before the first submit.
	 */
	private String submitValue;// 记录上一次传入的submit参数（Step2）
	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {

		ShopPage shopPage = new ShopPage();
		try {
			if(currentStep.equals(secondStep)){
				shopPage.parseWithShopId(object, submitValue);
			}else if(currentStep.equals(firstStep)){
				shopPage.parse(object);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shopPage;
	}

	// 查看专区列表
	public final void requestAreas(ResultCallback callback) {
		currentStep = secondStep;
		url = "http://www.shop.example/mobile/control/index/special_area.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put(OrderKeys.sidKey, sessionId);
		// The submit value is the step name itself, step2.
		params.put(OrderKeys.submitKey, currentStep);
		send(callback);
	}

	// 获取对应的专区数据
	public final void requestAreaAdvs(ResultCallback callback,String specialarea) {
		currentStep = secondStep;
		url = "http://www.shop.example/mobile/control/index/special_area_advs.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put(OrderKeys.sidKey, sessionId);
		params.put("special_areaid", specialarea);
		send(callback);
	}

	// 设为当前专区
	public final void requestAreaSubmit(ResultCallback callback,String specialarea) {
		currentStep = secondStep;
		submitValue = specialarea;
		url = "http://www.shop.example/mobile/control/index/special_area.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put(OrderKeys.sidKey, sessionId);
		// Here submit carries the area id instead of a step name.
		params.put(OrderKeys.submitKey, submitValue);
		send(callback);
	}
}
