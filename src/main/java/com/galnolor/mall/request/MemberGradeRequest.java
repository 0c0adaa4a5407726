/*
 * Loads the member grade description, and its parser also reads an invite-friend reply. Both are
 * stored in an OrderDetail2 whose fields are reused for other meanings, and the url set before
 * send picks the branch.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderDetail2;

public final class MemberGradeRequest extends BaseRequest {

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		OrderDetail2 response = new OrderDetail2();
		if(this.url.endsWith("/mobile/control/member/grade_desc.php") ) {
			// A null reply returns the empty OrderDetail2 at once.
			if(json == null) return response;
			try {
				response.succeed = json.getInt("succeed");
				response.payments.clear();
				if(response.succeed == 1) {
					// The grade text is stored in orderNo and each "pic" string in payments; e.g.
					// grade "gold" with two pictures gives orderNo "gold" and two payments.
					response.orderNo = json.getString("grade");
					JSONArray jArray = json.getJSONArray("pic");
					int length = jArray.length();
					for (int i = 0; i < length; i++) {
						String pay = jArray.getString(i);
						response.payments.add(pay);
					}
					return response;
				} else if(response.succeed == 0) {
					response.errorCode = json.getInt("error_code");
					response.errorDesc = json.getString("error_desc");
					return response;
				}
			} catch (JSONException e) {
				// After a JSONException the method moves on to the later url check and returns the
				// partly filled response.
				e.printStackTrace();
			}
		}
		if(this.url.endsWith("/mobile/control/member/invite_friend.php") ) {
			if(json == null) return response;
			try {
				response.succeed = json.getInt("succeed");
				if(response.succeed == 1) {
					// For invite_friend, the invite code is stored in consignee and the logo in
					// address.
					response.consignee = json.getString("invitecode");
					response.address = json.getString("logo");
				}
				if(response.succeed == 0) {
					response.errorCode = json.getInt("error_code");
					response.errorDesc = json.getString("error_desc");
					return response;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	public final void loadGradeDesc(ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/control/member/grade_desc.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("submit", "grade_desc");
		this.send(callback);
	}

}
