/*
 * Posts, follows and replies on the forum through one params map that callers fill through the
 * constructor or before calling a send method. Each send method adds sid on top of the caller's
 * fields, and post and follow also add mobile_type 1, so fields accumulate if one instance sends
 * twice. parseResponse always returns a KeyValue whose key or value carries an id that depends on
 * the endpoint.
 */
package com.galnolor.mall.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.KeyValue;

public final class ForumRequest extends BaseRequest
{
	public ForumRequest()
	{
		this.params = new HashMap<String, String>();
	}

	public ForumRequest(Map params)
	{
		// The caller's map is used directly, so its entries become the request fields.
		this.params = params;
	}

	@Override
	protected final int getFailCode()
	{
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jsonObject)
	{
		KeyValue result = new KeyValue();
		try
		{
			result.succeed = jsonObject.getInt("succeed");
			// key gets fid for follow replies and value gets bid for reply replies; a post reply
			// fills neither.
			if (this.url.endsWith("/mobile/control/forum/follow.php"))
			{
				result.key = jsonObject.getString("fid");
			}
			if (this.url.endsWith("/mobile/control/forum/reply.php"))
			{
				result.value = jsonObject.getString("bid");
			}
			if (result.succeed == 0)
			{
				result.errorDesc = jsonObject.getString("error_desc");
				result.errorCode = jsonObject.getInt("error_code");
			}
		}
		catch (JSONException e)
		{
			// On a JSON error the KeyValue keeps the fields read so far.
			e.printStackTrace();
		}
		return result;
	}

	public final void postForum(ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/forum/post.php";
		this.method = Method.POST;
		this.params.put("sid", this.sessionId);
		this.params.put("mobile_type", "1");
		send(callback);
	}

	public final void followForum(ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/forum/follow.php";
		this.method = Method.POST;
		this.params.put("sid", this.sessionId);
		this.params.put("mobile_type", "1");
		send(callback);
	}

	public final void replyForum(ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/forum/reply.php";
		this.method = Method.POST;
		this.params.put("sid", this.sessionId);
		send(callback);
	}
}
