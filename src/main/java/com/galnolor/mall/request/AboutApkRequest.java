/*
 * Fetches app version information with a bare POST and copies five fields of the reply into a
 * Record, which BaseRequest's listeners then pass to the callback.
 */
package com.galnolor.mall.request;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.Record;

import org.json.JSONObject;

public final class AboutApkRequest extends BaseRequest {
	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject object) {

		Record record = new Record();
		// A missing key or a wrong type throws inside the try; fields read before it stay set and
		// the partly filled record is still returned.
		if (object != null) {
			try {
				record.title = object.getString("apkVersion");
				record.code = object.getString("apkDownloadUrl");
				record.count = object.getInt("apkVerCode");
				record.note = object.getString("apkName");
				record.date = object.getString("apkContent");
			} catch (Exception e) {
			}
		}
		return record;
	}

	public final void requestAboutApk(ResultCallback callback) {

		url = "http://www.shop.example/mobile/aboutapk.php";
		method = Method.POST;
		send(callback);
	}
}
