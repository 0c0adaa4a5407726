/*
 * Parses a flash-sale response into a list of product maps, each carrying its sale window and the
 * milliseconds left until the sale starts. parse copies each product's string fields and calls
 * timeDiff with the server's current time and the start time. Error fields are recorded only when
 * the status is 0.
 */
package com.galnolor.mall.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 限时抢购
public final class FlashSaleList extends BaseResponse {
	public String title;
	// 游标
	public String cursor = "";
	// 商品列表
	public List productList = new ArrayList();
	// banner列表
	public List bannerList = new ArrayList();

	/**
	 * Returns time2 minus time1 in milliseconds, both read as yyyy-MM-dd HH:mm:ss, so 10:00:00 and
	 * 10:00:30 on the same day give 30000. An empty or unparsable string gives 0.
	 */
	@SuppressLint("SimpleDateFormat")
	public static long timeDiff(String time1, String time2) {
		long msecs = 0;

		if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			try {
				Date date1 = df.parse(time2);
				Date date2 = df.parse(time1);

				msecs = date1.getTime() - date2.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return msecs;
	}

	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			// get current response status
			this.succeed = obj.getInt("succeed");

			// productList is cleared only on success, so a failed response keeps the previous
			// products.
			if (this.succeed == 1) {
				this.productList.clear();
				JSONArray product = obj.getJSONArray("product");

				// The loop runs to the server's length value, not the array size. A length larger
				// than the array makes getJSONObject throw JSONException.
				int productNum = obj.getInt("length");

				for (int i = 0; i < productNum; ++i) {
					JSONObject proInfo = product.getJSONObject(i);

					Map info = new HashMap();
					info.put("id", proInfo.getString("id"));
					info.put("pname", proInfo.getString("pname"));
					info.put("price", proInfo.getString("price"));
					info.put("promote_price",
							proInfo.getString("promote_price"));

					info.put("pic", proInfo.getString("pic"));
					info.put("origin", proInfo.getString("origin"));
					info.put("amount", proInfo.getString("amount"));
					info.put("limit_amount",
							proInfo.getString("limit_amount"));
					
					info.put("limit_stime",
							proInfo.getString("limit_stime"));
					info.put("limit_etime",
							proInfo.getString("limit_etime"));
					
					info.put("now_time", proInfo.getString("now_time"));

					String now = proInfo.getString("now_time");
					String stime = proInfo.getString("limit_stime");
					
					// The start time minus now: positive before the sale opens, negative once it
					// has begun.
					long rest = timeDiff(now, stime);
					
					info.put("rest_time", String.valueOf(rest));

					this.productList.add(info);
				}
			} else {
				// A status other than 0 or 1 sets neither error field.
				if (this.succeed == 0) {
					// error handling
					this.errorDesc = obj.getString("error_desc");
					this.errorCode = obj.getInt("error_code");
				}
			}
		}
	}
}
