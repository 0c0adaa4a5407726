/*
 * Sends the shopping-cart calls (list, add, remove and change quantity) as POST requests and
 * parses each reply into one shared CartData. Each public method sets the inherited url, method
 * and params and then calls send. parseResponse picks its parser by comparing url against those
 * same literal addresses, so the two sets of strings must match exactly. Every reply is written
 * into the same cartData object, and parseResponse returns that object.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.popup.MessageToast;

import org.json.JSONException;
import org.json.JSONObject;

public final class CartRequest extends BaseRequest {

	/**
	 * Created once for each request object and reused by every call, so a later reply overwrites
	 * fields left by an earlier one.
	 */
	public CartData cartData = new CartData();

	@Override
	protected int getFailCode() {
		// Besides returning -1, each call shows a long toast with the generic unknown-error text.
		Toast.makeText(context, R.string.err_code_unknown, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		// The comparison ignores case but needs the whole address, query string included, so the
		// plain cart address below matches only the add call.
		if (url.equalsIgnoreCase("http://www.shop.example/mobile/control/product/cart.php?show=receive")) {
			try {
				cartData.parseCart(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (url.equalsIgnoreCase("http://www.shop.example/mobile/control/product/cart.php")) {
			try {
				cartData.parseAddResult(response);
				// The success toast appears only for an add reply whose succeed is 1. A
				// JSONException from parsing skips the toast and is only printed.
				if (cartData.succeed == 1) {
					new MessageToast(context, "您成功添加至购物车");
							MessageToast.centerToast();
							MessageToast.toast.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (url.equalsIgnoreCase("http://www.shop.example/mobile/control/product/cart.php?show=remove")) {
			try {
				cartData.parseRemoveResult(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (url.equalsIgnoreCase("http://www.shop.example/mobile/control/product/cart.php?show=update")) {
			try {
				cartData.parseUpdateResult(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Returned even when parsing failed or no address matched, so callers then get whatever
		// state cartData already held.
		return cartData;
	}

	public void receive(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/cart.php?show=receive";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("index", "0");
		// The list starts at index 0, and length is sent as an empty string.
		params.put("length", "");
		send(callback);
	}

	public void remove(String id, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/cart.php?show=remove";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("act", "delete");
		params.put("id", id);
		send(callback);
	}
	
	public void add(String pid, String productNum, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/cart.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("add_cart", "1");
		params.put("id", pid);
		params.put("nums", productNum);
		send(callback);
	}
	
	public void update(String id, String newNum, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/product/cart.php?show=update";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("id", id);
		params.put("num", newNum);
		send(callback);
	}

}
