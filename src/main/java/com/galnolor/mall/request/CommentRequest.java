/*
 * Sends product-comment submissions and loads a product's evaluations, then turns the JSON reply
 * into a response object chosen by the current url. submitComment and loadEvaluations set url,
 * method and params before calling send, and parseResponse later matches on the url suffix:
 * submissions yield a BaseResponse and evaluations yield a CountList of comment maps.
 * submitComment keeps whatever params map is already set, so the comment fields are supplied
 * through setParams first.
 */
package com.galnolor.mall.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.CountList;
import com.galnolor.mall.popup.MessageToast;

public final class CommentRequest extends BaseRequest
{
	@Override
	protected final int getFailCode()
	{
		return 0;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jsonObject)
	{
		BaseResponse response = null;
		// For a submission reply the toast shows only when succeed is 0 and the error code is 100;
		// any other combination, or a JSON error, returns the parsed fields without a toast.
		if (this.url.endsWith("/mobile/control/product/comment.php"))
		{
			response = new BaseResponse();
			try
			{
				response.succeed = jsonObject.getInt(OrderKeys.succeedKey);
				response.errorDesc = jsonObject.getString(OrderKeys.errorDescKey);
				response.errorCode = jsonObject.getInt("error_code");
				if ((response.succeed != 0) || (response.errorCode != 100))
					return response;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				return response;
			}
			new MessageToast(this.context, response.errorDesc);
			MessageToast.centerToast();
			MessageToast.toast.show();
			return response;
		}
		// A url that matches neither suffix returns null.
		if (!this.url.endsWith("/mobile/control/product/comment.php?show=evaluation"))
			return response;
		response = new CountList();

		if (jsonObject == null)
			return response;
		try
		{
			((CountList)response).items.clear();
			((CountList)response).succeed = jsonObject.getInt("succeed");
			if (((CountList)response).succeed == 1)
			{
				((CountList)response).total = jsonObject.getInt("total");
				JSONArray list = jsonObject.getJSONArray("list");
				// Entries are read by index up to total; for example, a total of 3 reads list
				// entries 0, 1 and 2 into maps keyed username, stars, content, uptime and reply.
				for (int i = 0; i < ((CountList)response).total; i++)
				{
					HashMap comment = new HashMap();
					JSONObject item = list.getJSONObject(i);
					comment.put("username", item.getString("username"));
					comment.put("stars", item.getString("stars"));
					comment.put("content", item.getString("content"));
					comment.put("uptime", item.getString("uptime"));
					comment.put("reply", item.getString("reply"));
					((CountList)response).items.add(comment);
				}
				return response;
			}
			if (((CountList)response).succeed == 0)
			{
				((CountList)response).errorCode = jsonObject.getInt("error_code");
				((CountList)response).errorDesc = jsonObject.getString("error_desc");
			}

		}
		catch (Exception e)
		{
		}
		// Any parse exception is swallowed, so the CountList may hold only the fields that were
		// read before the failure.
		return response;
	}

	public final void submitComment(ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/product/comment.php";
		this.method = Method.POST;
		// These entries are added to the current map, so fields placed through setParams are sent
		// along with sid and submit.
		this.params.put(OrderKeys.sidKey, this.sessionId);
		this.params.put(OrderKeys.submitKey, OrderKeys.submitKey);
		send(callback);
	}

	public final void loadEvaluations(String pid, ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/product/comment.php?show=evaluation";
		this.method = Method.POST;
		// A fresh map drops anything set through setParams earlier.
		this.params = new HashMap<String, String>();
		this.params.put(OrderKeys.sidKey, this.sessionId);
		this.params.put(OrderKeys.submitKey, "view");
		this.params.put(OrderKeys.pidKey, pid);
		send(callback);
	}

	public final void setParams(Map params)
	{
		this.params = params;
	}
}
