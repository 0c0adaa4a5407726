/*
 * Parses a product-detail response into string fields and two lists of picture strings: the extra
 * pictures and the description pictures. parse clears both lists first, then fills each through
 * addStrings only when its length field allows. On failure it records the error code and text
 * instead. The class is Serializable, and the raw pic_more array is marked transient so it is not
 * serialized.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetail extends BaseResponse implements Serializable {
	public String productId;
	public String name;
	public String pic;
	public String detail;
	public String memberName;
	public String price;
	public String marketPrice;
	public String weight;
	public String desc;
	public String sales;
	public String delivery;
	public int picMoreCount;
	public int picDescCount;
	
	public List picMoreList = new ArrayList();
	public List picDescList = new ArrayList();
	public transient JSONArray picMoreArray;

	/**
	 * Appends each array element as a string, in array order, without clearing list first.
	 */
	private static void addStrings(JSONArray items, List list)
			throws JSONException {
		int count = items.length();
		for (int i = 0; i < count; i++) {
			list.add(items.getString(i));
		}
	}

	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.picMoreList.clear();
			this.picDescList.clear();
			
			// get current response status
			this.succeed = obj.getInt("succeed");
			
			if (1 == this.succeed) {
				this.productId = obj.getString("id");
				this.name = obj.getString("name");
				this.price = obj.getString("price");
				this.detail = obj.getString("detail");
				this.memberName = obj.getString("member_name");
				this.pic = obj.getString("pic");
				this.memberName = obj.getString("member_name");
				this.marketPrice = obj.getString("market_price");
				this.weight = obj.getString("weight");
				this.picMoreCount = obj.getInt("pic_more_length");
				this.picDescCount = obj.getInt("pic_desc_length");
				this.desc = obj.getString("desc");
				this.sales = obj.getString("sales");
				
				this.delivery = obj.getString("delivery");
				
				// Any nonzero pic_more_length, a negative one included, reads pic_more. The list
				// is filled up to the array's real size, not up to the count.
				if (this.picMoreCount != 0) {
					this.picMoreArray = obj.getJSONArray("pic_more");
					addStrings(this.picMoreArray, this.picMoreList);
				}
				
				this.picDescCount = obj.getInt("pic_desc_length");
				
				// Only a positive pic_desc_length reads pic_desc; zero or a negative value leaves
				// the list empty.
				if (this.picDescCount > 0) {
					addStrings(obj.getJSONArray("pic_desc"), this.picDescList);
				}
			} else {
				// error handling
				this.errorCode = obj.getInt("error_code");
				this.errorDesc = obj.getString("error_desc");
			}
		}
	}
}
