/*
 * Fetches the user's coupons, either all of them or only those usable for a given order price, and
 * builds a CouponData from the reply. The usable list is parsed here by hand: only entries with
 * flag 1 are kept as maps, which are then sorted with CouponData.sortByTime. The full list is left
 * to CouponData.parseCoupons. The url suffix set by the last load method decides which branch
 * runs, and any exception is swallowed, so a partly filled CouponData is still returned.
 */
package com.galnolor.mall.request;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.CouponData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券请求。
 * 
 */
public final class CouponRequest extends BaseRequest {
	
	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		CouponData data = new CouponData();
		// The suffix includes the query string, so only loadUsableCoupons reaches this branch.
		if(url.endsWith("/mobile/control/pay/coupon.php?show=userful")){
			if (response != null) {
				try {
					data.succeed = response.getInt("succeed");
					data.valid.clear();
					if (data.succeed == 1) {
						JSONArray coupons = response.getJSONArray("coupon");
						// The loop runs up to the server's num count, not the array length. If num
						// is larger, getJSONObject throws, and the coupons gathered so far are
						// kept but left unsorted.
						data.count = response.getInt("num");
						for (int i = 0; i < data.count; i++) {
							JSONObject content = coupons.getJSONObject(i);
							// Entries whose flag is anything other than 1 are skipped, so count
							// can be larger than the size of valid. For example, num 3 with flags
							// 1, 0, 1 leaves two maps.
							if (content.getInt("flag") == 1) {
								Map<String, Object> coupon = new HashMap<String, Object>();
								coupon.put("url", content.getString("img"));
								coupon.put("time", content.getString("etime"));
								coupon.put("money", content.getString("number"));
								coupon.put("id", content.getString("coupon_code"));
								coupon.put("flag", content.getString("flag"));
								coupon.put("status", content.getString("status"));
								coupon.put("product_id", content.getString("product_id"));
								coupon.put("coupon_type", content.getString("coupon_type"));
								data.valid.add(coupon);
							}
						}
						CouponData.sortByTime(data.valid);
					} else if (data.succeed == 0) {
						data.errorCode = response.getInt("error_code");
						data.errorDesc = response.getString("error_desc");
					}
				} catch (Exception e) {
				}
			}
		
			return data;
		}else if(url.endsWith("/mobile/control/pay/coupon.php")){
			try {
				data.parseCoupons(response);
			} catch (Exception e) {
			}
			return data;
		}
		return data;
	}

	public void loadCoupons(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/pay/coupon.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("version", "new");
		send(callback);
	}
	
	public void loadUsableCoupons(Double price, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/pay/coupon.php?show=userful";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		// The price becomes text by string concatenation, so 12.5 is sent as "12.5" and a null
		// Double as "null".
		params.put("order_price", "" + price);
		params.put("version", "new");
		send(callback);
	}
}
