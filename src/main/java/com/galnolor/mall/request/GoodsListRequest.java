/*
 * Loads the goods of a category and converts each listed item into a map inside one OrderData that
 * the request object keeps across calls. requestGoodsList sends sid and catid, and parseResponse
 * refills that same OrderData, so each reply on this instance overwrites the previous result.
 * Error replies and network failures are shown to the user as toasts.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.OrderData;
import com.galnolor.mall.popup.MessageToast;

public final class GoodsListRequest extends BaseRequest
{
	/**
	 * Created in the constructor and returned by every parse, so callers holding it also see later
	 * replies.
	 */
	private OrderData goodsResult;

	public GoodsListRequest()
	{
		if (this.goodsResult == null)
			this.goodsResult = new OrderData();
	}

	@Override
	protected final int getFailCode()
	{
		Toast.makeText(this.context, R.string.network_request_failed, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jsonObject)
	{
        try {
            OrderData tem = goodsResult;
            if (jsonObject != null) {
                tem.succeed = jsonObject.getInt("succeed");

                if (tem.succeed == 1) {
                    tem.rawArray = jsonObject.getJSONArray("goodslist");
                    // Clearing before the loop replaces the earlier list instead of appending to
                    // it.
                    tem.deliveredOrders.clear();

                    // For example, two goods give two maps, with pname stored under name,
                    // member_name stored under origin, and the stock value stored as an int.
                    for (int i = 0; i < tem.rawArray.length(); i++) {
                        JSONObject goods = tem.rawArray.getJSONObject(i);
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("id", goods.getString("id"));
                        item.put("pic", goods.getString("pic"));
                        item.put("name", goods.getString("pname"));
                        item.put("price", goods.getString("price"));
                        item.put("market_price", goods.getString("market_price"));
                        item.put("origin", goods.getString("member_name"));
                        item.put(OrderKeys.stockKey, goods.getInt(OrderKeys.stockKey));
                        tem.deliveredOrders.add(item);
                    }
                } else {
                    tem.errorCode = jsonObject.getInt("error_code");
                    tem.errorDesc = jsonObject.getString("error_desc");
                }
            }

            // This checks the shared result, so the error text is shown for a reply whose succeed
            // is 0.
            if (goodsResult.succeed == 0) {
                new MessageToast(context, jsonObject.getString("error_desc"));
                MessageToast.centerToast();
                MessageToast.toast.show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            // A JSON error marks the result as failed and empties the list, so no partial list is
            // returned.
            goodsResult.succeed = 0;
            goodsResult.deliveredOrders.clear();
        }

        return this.goodsResult;
	}

	public final void requestGoodsList(String proId, ResultCallback callback)
	{
		this.url = "http://www.shop.example/mobile/get_goods.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("sid", this.sessionId);
		this.params.put("catid", proId);
		send(callback);
	}
}
