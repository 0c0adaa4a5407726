/*
 * Requests the invite rules for the current session and lets InviteInfo parse the reply itself.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.InviteInfo;

public final class InviteRequest extends BaseRequest
{
	@Override
	protected final int getFailCode()
	{
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jsonObject)
	{
		InviteInfo inviteInfo = new InviteInfo();
		inviteInfo.parse(jsonObject);
		return inviteInfo;
	}

	public final void requestInvite(ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/wechat/invite.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		// submit=invite_rule selects the rule lookup on the invite endpoint.
		this.params.put("submit", "invite_rule");
		send(callback);
	}
}
