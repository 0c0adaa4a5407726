/*
 * Fetches one points-store item by goods id and maps the reply into a ProductInfo.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.ProductInfo;

public final class GoodsDetailRequest extends BaseRequest
{
	@Override
	protected final int getFailCode()
	{
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jsonObject)
	{
		ProductInfo pii = new ProductInfo();
		// A null reply returns an empty ProductInfo with no fields set.
		if (jsonObject == null)
			return pii;
		try
		{
			pii.succeed = jsonObject.getInt("succeed");
			if (pii.succeed == 1)
			{
				pii.id = jsonObject.getInt("goodsid");
				pii.name = jsonObject.getString("name");
				pii.pic = jsonObject.getString("pic");
				// count carries the points cost and type carries the isexchange flag; price is
				// read as a double.
				pii.count = jsonObject.getInt("points");
				pii.stock = jsonObject.getInt("stock");
				pii.price = jsonObject.getDouble("price");
				pii.type = jsonObject.getInt("isexchange");
				return pii;
			}
			if (pii.succeed == 0)
			{
				pii.errorCode = jsonObject.getInt("error_code");
				pii.errorDesc = jsonObject.getString("error_desc");
			}

		}
		catch (JSONException e)
		{
			// A JSON error leaves the ProductInfo with only the fields read before it.
			e.printStackTrace();
		}
		return pii;
	}

	public final void requestGoodsDetail(String goodsId, ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/control/points/points_goods.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("goodsid", goodsId);
		// submit=goodsdetail selects the detail action on the shared points endpoint.
		this.params.put("submit", "goodsdetail");
		send(callback);
	}
}
