/*
 * Sends the account-change calls: a new username, a two-step phone number change, a password
 * change and a two-step password recovery. Each JSON reply is turned into a BaseResponse. All six
 * methods share one parser. The second phone step is recognised by its url suffix and returns the
 * username on success; every other reply only reports success or an error, and its error text is
 * shown as a toast. Parse exceptions are swallowed, so a malformed reply yields a BaseResponse
 * holding whatever was read before the failure.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

import org.json.JSONObject;

/**
 * 修改账户请求。
 * 
 */
public final class ChangeAccountRequest extends BaseRequest {

	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		BaseResponse ret = new BaseResponse();
		// Only the second step of the phone change gets its own branch. The url left by the last
		// call decides which branch runs.
		if (url.endsWith("/mobile/changemobile_step2.php")) {
			try {
				ret.succeed = response.getInt("succeed");
				if (ret.succeed == 1) {
					// The username from a successful reply is passed back in extraInfo.
					ret.extraInfo = response.getString("username");
				}
				// These are separate ifs, so a succeed value other than 0 or 1 fills neither the
				// username nor the error fields.
				if (ret.succeed == 0) {
					ret.errorDesc = response.getString("error_desc");
					ret.errorCode = response.getInt("error_code");
				}
			} catch (Exception e) {
			}
		} else {
			try {
				ret.succeed = response.getInt("succeed");
				if (ret.succeed == 0) {
					ret.errorDesc = response.getString("error_desc");
					ret.errorCode = response.getInt("error_code");
					// For every reply except the second phone step, a failure shows the server's
					// error text as a short toast.
					Toast.makeText(context, ret.errorDesc, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
		}
		return ret;
	}

	public void changeUsername(String username, ResultCallback callback) {
		url = "http://www.shop.example/mobile/changeuser.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("newname", username);
		send(callback);
		
	}
	
	public void requestMobileChangeStep1(String mobile, String verifyCode, ResultCallback callback) {
		url = "http://www.shop.example/mobile/changemobile_step1.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("oldmobile", mobile);
		// The code for the current number is sent as yzm1; the second step sends the code for the
		// new number as yzm2.
		params.put("yzm1", verifyCode);
		send(callback);
		
	}
	
	/**
	 * Uses the same parameter names as the first phone step but posts them to the
	 * password-recovery address.
	 */
	public void requestFindPassStep1(String mobile, String verifyCode, ResultCallback callback) {
		url = "http://www.shop.example/mobile/findpass1.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("oldmobile", mobile);
		params.put("yzm1", verifyCode);
		send(callback);
		
	}
	
	public void changePassword(String oldPassword, String newPassword, ResultCallback callback) {
		url = "http://www.shop.example/mobile/changepass2.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("oldpass", oldPassword);
		params.put("newpass", newPassword);
		send(callback);
		
	}
	
	/**
	 * The first argument is sent under the mobile key and the second under newpass.
	 */
	public void resetPassword(String newPassword, String newPasswordRepeat, ResultCallback callback) {
		url = "http://www.shop.example/mobile/findpass2.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("mobile", newPassword);
		params.put("newpass", newPasswordRepeat);
		send(callback);
		
	}
	
	public void changeMobileStep2(String newMobile, String verifyCode, ResultCallback callback) {
		url = "http://www.shop.example/mobile/changemobile_step2.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("newmobile", newMobile);
		params.put("yzm2", verifyCode);
		send(callback);
		
	}
}
