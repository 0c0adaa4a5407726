/*
 * Loads the category tree and the products of one category, and parses both into HomeData.
 * loadCategory records the category id before sending, so parseResponse can pass it to
 * setFilterKey. A successful loadAll reply is also kept in the public categoryData field.
 * getInstance provides one shared instance, so every caller of that instance shares its id and url
 * fields.
 */
package com.galnolor.mall.request;

import java.util.HashMap;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.HomeData;
import com.galnolor.mall.popup.MessageToast;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRequest extends BaseRequest {
	/**
	 * Set by loadCategory and read back when its reply is parsed. A second call made before the
	 * first reply arrives replaces it.
	 */
	private String categoryId;
	
	
	/* Data */
	public HomeData categoryData;

	
	/* Overrides */

	@Override
	protected int getFailCode() {
		return -1;
	}

	@Override
	protected BaseResponse parseResponse(JSONObject response) {
		// A fresh HomeData is built for each reply and returned whether or not parsing succeeded.
		HomeData homeData = new HomeData();
		if (url.equalsIgnoreCase("http://www.shop.example/mobile/cat.php")) {
			try {
				homeData.setFilterKey(categoryId);
				homeData.parseHome(response);
				// On failure, the server's error text is shown in a centred toast.
				if (homeData.succeed == 0) {
					new MessageToast(context, homeData.errorDesc);
							MessageToast.centerToast();
							MessageToast.toast.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (url.endsWith("/mobile/get_cat.php")) {
			homeData.parseIndex(response);
			if (homeData.succeed == 1) {
				categoryData = homeData;
			}
		}
		return homeData;
	}
	
	
	/* Public methods */
	public void loadAll(ResultCallback callback) {
		url = "http://www.shop.example/mobile/get_cat.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		send(callback);
	}
	
	public void loadCategory(String catId, ResultCallback callback) {
		url = "http://www.shop.example/mobile/cat.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("submit", "get_cat");
		params.put("catid", catId);
		this.categoryId = catId;
		send(callback);
	}
	
	
	
	
	
	
	private static CategoryRequest instance = null;
	/**
	 * Creates the shared instance on first use. The second null test inside the lock stops a
	 * thread that waited on the lock from building another object.
	 */
	public static CategoryRequest getInstance() {
		if (instance == null) {
			synchronized (CategoryRequest.class) {
				if (instance == null) {
					instance = new CategoryRequest();
				}
			}
		}
		return instance;
	}
	
}
