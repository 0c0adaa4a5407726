/*
 * Loads home-page info and flash-sale product lists into a FlashSaleList. One method posts a fixed
 * command to the info endpoint. The two activity methods post to the same activity endpoint and
 * differ only in the submit command and the mode field. parseResponse reads mode to choose between
 * its own loop over current products and FlashSaleList.parse for coming ones, after picking the
 * endpoint from the url suffix.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.FlashSaleList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoRequest extends BaseRequest {
	/**
	 * Set by the two activity methods before send and read at parse time; loadProInfo leaves it
	 * unchanged, since that path ignores it.
	 */
	private int mode = 0; // 0为当前活动，1为即将开始的活动

	@Override
	protected final int getFailCode() {
		return -1;
	}

	public final void loadProInfo(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/index/getProInfo.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		String cmd = "logo275";
		params.put("submit", cmd);
		send(callback);
	}

	public final void loadActivityProducts(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/index/activity_product.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		String type = "promote27"; // 活动类型
		params.put("type", type);
		String cmd = "iscurrent"; // 判断是当前活动还是即将开始的活动
		params.put("submit", cmd);
		mode = 0;
		send(callback);
	}

	public final void loadComingProducts(ResultCallback callback) {
		url = "http://www.mall.example/mobile/control/index/activity_product.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		String sid = sessionId; // SID
		params.put("sid", sid);
		String type = "promote27"; // 活动类型
		params.put("type", type);
		String cmd = "iscoming"; // 判断是当前活动还是即将开始的活动
		params.put("submit", cmd);
		mode = 1;
		send(callback);
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject rawObject) {
		FlashSaleList result = new FlashSaleList();
		if (url.endsWith("/mobile/control/index/getProInfo.php")
				&& rawObject != null) {
			try {
				// title keeps the whole reply as text before any field is read.
				result.title = rawObject.toString();
				result.succeed = rawObject.getInt("succeed");
				if (result.succeed == 1) {
					result.cursor = rawObject.getString("pic");
				} else if (result.succeed == 0) {
					result.errorDesc = rawObject.getString("error_desc");
					result.errorCode = rawObject.getInt("error_code");
					// Error code 41 is turned back into success, while error_desc and error_code
					// stay on the result.
					if (result.errorCode == 41)
						result.succeed = 1;
				}
			} catch (Exception e) {
			}
		}
		if (url.endsWith("/mobile/control/index/activity_product.php")) {
			try {
				if (mode == 0) {
					int n;
					if (rawObject != null) {
						result.succeed = rawObject.getInt("succeed");
						if (result.succeed == 1) {
							result.bannerList.clear();
							JSONArray array = rawObject
									.getJSONArray("product");
							// Caps the loop at the smaller of the reply's length field and the
							// array size; for example, length 10 with 6 entries reads 6.
							n = Math.min(rawObject.getInt("length"), array.length());
							for (int i = 0; i < n; i++) {
								JSONObject obj = array.getJSONObject(i);
								Map<String, String> item = new HashMap<String, String>();
								item.put("id", obj.getString("id")); // 产品ID
								item.put("pname", obj.getString("pname")); // 产品名称
								item.put("price", obj.getString("price")); // 市场价
								item.put("promote_price",
										obj.getString("promote_price")); // 本店价
								item.put("pic", obj.getString("pic")); // 产品图片
								item.put("origin", obj.getString("origin")); // 原产地
								item.put("amount", obj.getString("amount")); // 产品库存数
								item.put("limit_amount",
										obj.getString("limit_amount"));// 秒杀产品数
								item.put("sales", obj.getString("sales"));// 产品销量
								item.put("limit_stime",
										obj.getString("limit_stime"));// 活动开始时间
								item.put("limit_etime",
										obj.getString("limit_etime"));// 活动结束时间
								item.put("now_time", obj.getString("now_time"));// 系统时间
								// rest_time holds the string form of FlashSaleList.timeDiff
								// applied to now_time and limit_etime.
								item.put("rest_time", String
										.valueOf(FlashSaleList.timeDiff(obj
												.getString("now_time"), obj
												.getString("limit_etime"))));// 倒计时剩余时间
								result.bannerList.add(item);
							}
						}
						// Read after the success block, so the error fields fill only for succeed
						// 0.
						if (result.succeed == 0) {
							result.errorDesc = rawObject
									.getString("error_desc");
							result.errorCode = rawObject.getInt("error_code");
						}
					}
				} else if (mode == 1) {
					// Coming products skip the local loop and null check and go straight to
					// FlashSaleList.parse.
					result.parse(rawObject);
				}
			} catch (Exception e) {
				// Any exception on this path, not only a JSON one, sets succeed to getFailCode,
				// which is -1 here.
				result.succeed = getFailCode();
			}
		}
		return result;
	}

}
