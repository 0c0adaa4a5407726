/*
 * Runs a two-step lottery: requestStep1 and requestStep2 post to the same script with submit set
 * to step1 or step2, the second with a show=shake query. parseResponse tells the replies apart by
 * url suffix and fills a Notice.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.Notice;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		return -1;
	}
	@Override
	protected final BaseResponse parseResponse(JSONObject object) {
		Notice notice = new Notice();
		// The step2 url ends with the query, not with the plain path, so it skips this branch and
		// matches the next one.
		if(url.endsWith("/mobile/lottery.php")){
			if(object!=null){
				try {
					notice.succeed= object.getInt("succeed");
					if(notice.succeed==1){
						// In the step1 reply, total goes to content and count goes to sortOrder.
						notice.content = object.getString("total");
						notice.sortOrder = object.getInt("count");
						JSONArray jsonArr=object.getJSONArray("name");
						String name;
						int count=jsonArr.length();
						for(int i=0;i<count;i++){
							name = jsonArr.getString(i);
							if (name != null) {
								// Each name is appended followed by 、; for names a and b this adds
								// "a、b、", and the final separator is cut off below.
								notice.link = notice.link+name+"、";
							}
						}
						// Only a non-empty link is trimmed, so substring never gets a negative
						// end.
						if (notice.link != null && notice.link.length() > 0) {
							count = notice.link.length();
							notice.link = notice.link.substring(0,count-1);
						}
					}else if (notice.succeed == 0) {
						notice.errorCode = object.getInt("error_code");
						notice.errorDesc =object.getString("error_desc");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else if(url.endsWith("/mobile/lottery.php?show=shake")){
			if (object != null) {
				try {
					notice.succeed = object.getInt("succeed");
					if (notice.succeed == 1) {
						// In the step2 reply, the result text goes to title.
						notice.title = object.getString("result");
					}else if (notice.succeed == 0) {
						notice.errorCode = object.getInt("error_code");
						notice.errorDesc =object.getString("error_desc");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return notice;
	}

	//抽奖第一步
	public final void requestStep1(ResultCallback callback) {
		url = "http://www.shop.example/mobile/lottery.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("submit", "step1");
		send(callback);
	}
	/**
	 * 抽奖第二步
	 */
	public final void requestStep2(ResultCallback callback) {
		url = "http://www.shop.example/mobile/lottery.php?show=shake";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("submit", "step2");
		send(callback);
	}
}
