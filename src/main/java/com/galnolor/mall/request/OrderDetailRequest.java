/*
 * Loads one order's details into the OrderDetail held by this request, which is reused across
 * loads. OrderDetail.parseResponse fills it. A succeed of 0 shows the error text in a centered
 * toast, and a network failure shows a long failure toast.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderDetail;
import com.galnolor.mall.popup.MessageToast;

public final class OrderDetailRequest extends BaseRequest {

	public OrderDetail orderDetail;

	public OrderDetailRequest() {
		if(this.orderDetail == null) this.orderDetail = new OrderDetail();
	}

	@Override
	protected final int getFailCode() {
		Toast.makeText(this.context, com.galnolor.mall.R.string.http_request_fail, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		// A null reply returns the detail object unchanged from any earlier load.
		if(json == null) return this.orderDetail;
		try {
			this.orderDetail.parseResponse(json);
			if(this.orderDetail.succeed == 0) {
				new MessageToast(this.context, this.orderDetail.errorDesc);
				MessageToast.centerToast();
				MessageToast.toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this.orderDetail;
	}

	public final void loadOrderDetail(ResultCallback callback, String orderId) {
		this.url = "http://www.mall.example/mobile/control/product/buyer_order.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("order_id", orderId);
		this.params.put("sid", this.sessionId);
		this.params.put("act", "orderdetail");
		// The request asks for the orderdetail action with version tag "2_7_3", the same tag that
		// OrderRequest sends with its list call.
		this.params.put("version", "2_7_3");
		this.send(callback);
	}

}
