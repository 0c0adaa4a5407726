/*
 * Sends after-sales actions as POSTs with the session id and an action name, and parses replies
 * into AfterSalesData according to that action name read back from params. requestAdd needs
 * setParams to be called first, because its branch adds the session id and action to the supplied
 * map instead of building a new one, and it posts to a different endpoint.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.AfterSalesData;
import com.galnolor.mall.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AfterSalesRequest extends BaseRequest {

	private String replyAction = "reply_aftersales";// 回复
	private String getAction = "get_aftersales";// 获取回复
	private String addAction = "add_aftersales";// 添加
	/**
	 * The reply and get actions start from an empty map, so any map set by setParams is replaced.
	 */
	private void sendAction(ResultCallback callback,String action) {
		if(!action.equals(addAction)){
			url = "http://www.shop.example/mobile/control/pay/after_sale.php";
			method = Method.POST;
			params = new HashMap<String, String>();
			params.put(OrderKeys.sidKey, sessionId);
			params.put(OrderKeys.actKey, action);
		}else{
			// 添加时沿用 setParams 设置的参数
			url = "http://www.shop.example/mobile/control/pay/after_sale_android.php";
			method = Method.POST;
			params.put(OrderKeys.sidKey, sessionId);
			params.put(OrderKeys.actKey, action);
		}
		send(callback);
	}

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {

		AfterSalesData salesData = new AfterSalesData();
		try {
			// The reply action is parsed by parseAftersales and the get action by parseReplies; an
			// unmatched action returns an empty AfterSalesData.
			if (((String) params.get(OrderKeys.actKey)).toString().equals(replyAction)) {

				salesData.parseAftersales(object);
			} else if (((String) params.get(OrderKeys.actKey)).toString().equals(getAction)) {

				salesData.parseReplies(object);
			} else if (((String) params.get(OrderKeys.actKey)).toString().equals(addAction)) {

				salesData.succeed = object.getInt(OrderKeys.succeedKey);
				if (salesData.succeed == 1) {
					// On success, the server's description text is kept in note.
					salesData.note = object.getString(OrderKeys.descKey);
				}
				if (salesData.succeed == 0) {
					salesData.errorCode = object.getInt(OrderKeys.errorCodeKey);
					salesData.errorDesc = object.getString(OrderKeys.errorDescKey);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return salesData;
	}

	// 保存售后信息
	public final void requestReply(ResultCallback callback) {
		sendAction(callback,replyAction);
	}
	
	/**
	 * The map is stored as given, so the puts made by requestAdd also land in the caller's map.
	 */
	public final void setParams(Map params){
		this.params = params;
	}
	
	// 从服务器获取已经提交的售后信息
	public final void requestGet(ResultCallback callback) {
		sendAction(callback,getAction);
	}
	
	// 提交售后信息
	public final void requestAdd(ResultCallback callback) {
		sendAction(callback,addAction);
	}
}
