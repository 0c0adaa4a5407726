/*
 * Parses shop responses in two forms. parse keeps the whole JSON text and, on success, only the
 * pic URL. parseWithShopId fills an info map with the shop's name, background, product count and
 * logo, and builds one map per product. The static key strings name both the JSON fields read and
 * the map keys written, and the getters return info and products by reference.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galnolor.mall.constants.OrderKeys;

public final class ShopPage extends BaseResponse {
	public String shopId;
	public String rawJson;
	public static String BG_PIC_KEY = "bgpic_new";
	public static String BG_COLOR_KEY = "bgcolor";
	public static String LENGTH_KEY = "length";
	public static String ID_KEY = "id";
	public static String PNAME_KEY = "pname";
	public static String MEMBER_NAME_KEY = "member_name";
	public static String ORIGIN_KEY = "origin";
	private Map info = new HashMap();
	private String picUrl;
	private List products = new ArrayList();
	
	public final List getProducts() {
		return this.products;
	}
	
	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			// Stored before the status check, so rawJson also holds failed responses.
			this.rawJson = obj.toString();
			// get current response status
			this.succeed = obj.getInt(OrderKeys.succeedKey);

			if (1 == this.succeed) {
				this.picUrl = obj.getString("pic");
			} else {
				// Only status 0 records an error; other values that are not 1 set neither field.
				if (0 == this.succeed) {
					// error handling
					this.errorCode = obj.getInt(OrderKeys.errorCodeKey);
					this.errorDesc = obj.getString(OrderKeys.errorDescKey);
				}
			}
		}
	}
	
	/**
	 * Unlike parse, this method does not check obj for null, and any status other than 1 takes the
	 * error branch.
	 */
	public final void parseWithShopId(JSONObject obj,
			String shopId) throws JSONException {
		// get current response status
		this.succeed = obj.getInt(OrderKeys.succeedKey);

		if (1 == this.succeed) {
			// clear products
			this.products.clear();
			// products, info and shopId are reset only on success, so a failed response keeps the
			// previous shop's data.
			this.info.clear();
			this.shopId = shopId;
			
			// get shop info
			this.info.put(OrderKeys.nameKey, obj.getString(OrderKeys.nameKey));
			this.info.put(BG_PIC_KEY, obj.getString(BG_PIC_KEY));
			this.info.put(BG_COLOR_KEY, obj.getString(BG_COLOR_KEY));
			// length is stored as an Integer, unlike the other shop values, which are strings.
			this.info.put(LENGTH_KEY, obj.getInt(LENGTH_KEY));
			
			// get specific product from json
			JSONArray prolist = obj.getJSONArray(OrderKeys.productKey);
			
			Map prod = null;
			JSONObject item = null;
			
	        for (int i = 0; i < prolist.length(); i++) {
	        	prod = new HashMap();
	        	
	        	item = prolist.getJSONObject(i);
	        	
	        	prod.put(ID_KEY, item.getString(ID_KEY));
	        	prod.put(OrderKeys.nameKey, item.getString(PNAME_KEY));
	        	prod.put(OrderKeys.priceKey, item.getString(OrderKeys.priceKey));
	        	
	        	prod.put(OrderKeys.marketPriceKey, item.getString(OrderKeys.marketPriceKey));
	        	prod.put(OrderKeys.picKey, item.getString(OrderKeys.picKey));
	        	// member_name is stored under origin, and pname under the shared name key.
	        	prod.put(ORIGIN_KEY, item.getString(MEMBER_NAME_KEY));
	        	prod.put(OrderKeys.stockKey, item.getInt(OrderKeys.stockKey));
	        	
	        	// add to container
	        	this.products.add(prod);
	        }
	        // logo is read after the product loop, so a missing logo throws after products has
	        // already been filled.
	        this.info.put("logo", obj.getString("logo"));
		} else {
			// error handling
			this.errorCode = obj.getInt(OrderKeys.errorCodeKey);
			this.errorDesc = obj.getString(OrderKeys.errorDescKey);
		}
	}

	public final Map getInfo() {
		return info;
	}
}
