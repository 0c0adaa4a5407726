/*
 * Submits feedback text with five image values to the feedback endpoint and reads back a success
 * flag plus error details.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

public final class FeedbackRequest extends BaseRequest
{
	@Override
	protected final int getFailCode()
	{
		return 0;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jsonObject)
	{
		BaseResponse respBody = new BaseResponse();
		try
		{
			// Error fields are read only when succeed is 0. Any exception is swallowed, so a
			// malformed reply returns a response holding whatever was parsed before it.
			respBody.succeed = jsonObject.getInt("succeed");
			if (respBody.succeed == 0)
			{
				respBody.errorDesc = jsonObject.getString("error_desc");
				respBody.errorCode = jsonObject.getInt("error_code");
			}
		}
		catch (Exception e)
		{
		}
		return respBody;
	}

	public final void submitFeedback(String content, String[] images, ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/member/feedback_android.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("content", content);
		// images must have at least five slots. A null slot is sent as an empty string, so img1 to
		// img5 are always present in the request.
		if (images[0] == null)
			this.params.put("img1", "");
		else
			this.params.put("img1", images[0]);
		if (images[1] == null)
			this.params.put("img2", "");
		else
			this.params.put("img2", images[1]);
		if (images[2] == null)
			this.params.put("img3", "");
		else
			this.params.put("img3", images[2]);
		if (images[3] == null)
			this.params.put("img4", "");
		else
			this.params.put("img4", images[3]);
		if (images[4] == null)
			this.params.put("img5", "");
		else
			this.params.put("img5", images[4]);
		send(callback);
	}
}
