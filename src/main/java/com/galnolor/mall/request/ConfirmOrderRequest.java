/*
 * Posts an order confirmation with the session, product and present ids, and hands the reply JSON
 * to OrderConfirm.parse. A JSON error is only printed, so the caller still gets the OrderConfirm
 * with whatever parse had set before it failed.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderConfirm;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmOrderRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		// Shows the network-error toast and returns -1 as the fail code.
		Toast.makeText(context, R.string.error_network, Toast.LENGTH_LONG)
				.show();
		return -1;
	}

	public final void requestConfirmOrder(String cartId, String pid,
			ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/product/confirm_order.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		// The cartId argument is sent under the product_id key.
		params.put("product_id", cartId);
		params.put("present_id", pid);
		params.put("pay_type_version", "2_7_3");
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		OrderConfirm confirm = new OrderConfirm();
		try {
			confirm.parse(rawObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return confirm;
	}
}
