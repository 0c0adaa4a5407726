/*
 * Requests one product's detail by id and parses the reply into a ProductDetail held by the
 * request object. When succeed is 0, the error text is shown as a centred toast.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ProductDetail;
import com.galnolor.mall.popup.MessageToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetailRequest extends BaseRequest {
	/**
	 * Created once per request object and returned from each parse, so callers share this
	 * instance.
	 */
	public ProductDetail detail = new ProductDetail();

	@Override
	protected final int getFailCode() {
		return -1;
	}

	public final void requestDetail(String pid, ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/product/detail.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		params.put("id", pid); // 产品ID
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		try {
			detail.parse(rawObject);
			if (detail.succeed == 0) {
				// The MessageToast is built here, then used through its static centerToast and
				// toast members.
				new MessageToast(context, detail.errorDesc);
				MessageToast.centerToast();
				MessageToast.toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return detail;
	}

}
