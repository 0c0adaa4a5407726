/*
 * Loads the local sale products and stores them as maps in the unpaidOrders list of one OrderData
 * held by the request. The same object is filled and returned on every reply. Its list is cleared
 * before each successful reload and after any parse exception.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderData;

import org.json.JSONObject;

public final class LocalSaleRequest extends BaseRequest {

	private OrderData saleData;

	public LocalSaleRequest() {
		super();
		// saleData has no initialiser, so this test always finds null, and one OrderData is
		// created per request object.
		if (saleData == null) {
			saleData = new OrderData();
		}
	}

	@Override
	protected int getFailCode() {
		Toast.makeText(context, R.string.err_code_unknown, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		try {
			// orderData is just another name for saleData, so changes made here show through the
			// returned object.
			OrderData orderData = saleData;
			// A null reply changes nothing, and the previous contents are returned.
			if (null != response) {
				orderData.succeed = response.getInt("succeed");
				if (1 == orderData.succeed) {
					orderData.rawArray = response.getJSONArray("local_sale");
					orderData.unpaidOrders.clear();
					for (int i = 0; i < orderData.rawArray.length(); i++) {
						JSONObject item = orderData.rawArray.getJSONObject(i);
						Map<String ,Object> map = new HashMap<String, Object>();
						map.put("id", item.getString("id"));
						map.put("pic", item.getString("pic"));
						map.put("name", item.getString("pname"));
						map.put("price", item.getString("price"));
						map.put("market_price", item.getString("market_price"));
						// The seller's member_name is stored under origin, and the product's pname
						// under name. Stock is read as an int under the shared OrderKeys key.
						map.put("origin", item.getString("member_name"));
						map.put(OrderKeys.stockKey, item.getInt(OrderKeys.stockKey));
						orderData.unpaidOrders.add(map);
					}
				} else {
					orderData.errorCode = response.getInt("error_code");
					orderData.errorDesc = response.getString("error_desc");
				}
			}
		} catch (Exception e) {
			// Any exception, such as a missing key in one item, marks the reply as failed and
			// drops all items, including those already added in this pass.
			saleData.succeed = 0;
			saleData.unpaidOrders.clear();
		}
		return saleData;
	}

	public void loadLocalSale(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/index/activity_product.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("type", "local");
		send(callback);
	}

}
