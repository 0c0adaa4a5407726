/*
 * Loads the buyer's order list and sends actions on single orders, using a shared instance and one
 * OrderList for every reply. parseResponse picks the parser by url. A list reply goes through
 * OrderList.parseResponse and only error code 100 is toasted; any other reply goes through
 * parseErrorResponse, and every succeed of 0 is toasted.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderList;
import com.galnolor.mall.popup.MessageToast;

public class OrderRequest extends BaseRequest {

	public static OrderRequest instance = null;
	/**
	 * The instance is created on first use; the second null check inside the lock stops two
	 * threads that both saw null from each building one.
	 */
	public static OrderRequest getInstance() {
		if(instance == null) {
			synchronized (OrderRequest.class) {
				if(instance == null) {
					instance = new OrderRequest();
				}
			}
		}
		return instance;
	}
	public OrderRequest() {
		if(this.order == null) this.order = new OrderList();
	}

	public OrderList order;

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		try {
			if(url.endsWith("/mobile/control/product/buyer_order.php")) {
				order.parseResponse(json);
				// List errors other than code 100 are left in order for the caller to read,
				// without a toast.
				if(order.succeed == 0 && order.errorCode == 100) {
					new MessageToast(this.context, this.order.errorDesc);
					MessageToast.centerToast();
					MessageToast.toast.show();
				}
			} else {
				order.parseErrorResponse(json);
				if(order.succeed == 0) {
					new MessageToast(this.context, this.order.errorDesc);
					MessageToast.centerToast();
					MessageToast.toast.show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this.order;
	}

	public final void loadOrderList(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/product/buyer_order.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		// The list is requested from index 0 with an empty length value.
		this.params.put("index", "0");
		this.params.put("length", "");
		this.params.put("act", "orderlist");
		this.params.put("version", "2_7_3");
		this.send(callback);
	}

	public final void processOrder(String orderId, String action, ResultCallback callback) {
		// A reply to this url falls into the else branch of parseResponse, so it is read by
		// parseErrorResponse.
		this.url = "http://www.mall.example/mobile/control/product/order_processing.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("action", action);
		this.params.put("order_id", orderId);
		this.send(callback);
	}

}
