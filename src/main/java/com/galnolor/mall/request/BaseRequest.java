/*
 * Holds the state that every request type shares and drives its lifecycle. A subclass sets url,
 * method and params; send wraps them in a JsonResponseRequest with the success and error listeners
 * and hands it to RequestManager; a listener later calls notifyResult, which calls back and
 * removes the request from the manager.
 */
package com.galnolor.mall.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.BaseResponse;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseRequest  {

	/**
	 * Static, so one session id is shared by all requests; SmsRequest replaces it on a successful
	 * reply.
	 */
	public static String sessionId = "";

	public static Context context = DeviceInfo.getInstance().getContext();

	public JsonResponseRequest request;

	public ResultCallback callback;

	protected String url = "";

	protected int method = Method.GET;// GET方式
	
	protected Map params;// 配置post方式

	/**
	 * 请求状态，初始为200（即空闲状态），1为网络请求中
	 * */
	public int status = 200;

	protected final void notifyResult(int succeed, Object result) {
		if (callback != null) {
			callback.onResult(succeed, result);
		}
		RequestManager manager = RequestManager.getInstance();
		manager.removeRequest(this);
	}
	
	public final void notifyCancel() {
		if (callback != null) {
			callback.onStart2();
		}
	}
	
	protected abstract int getFailCode();

	protected abstract BaseResponse parseResponse(JSONObject object);

	public final void send(ResultCallback callback) {
		this.callback = callback;
		request = new JsonResponseRequest(method, url, params, new SuccessListener(this), new ErrorListener(this));
		status = 1;
		// Sets a 30-second timeout, one retry and a backoff multiplier of 1.0.
		DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 1, 1.0f);
		request.setRetryPolicy(defaultRetryPolicy);
		RequestManager manager = RequestManager.getInstance();
		manager.addRequest(this);
	}
}
