/*
 * Parses an order-confirmation response into the buyer's address and contact, the products,
 * delivery options and any coupon, and exposes them through getters. On success, parse builds one
 * map per product and joins the product ids into a string. It also adds four fixed payment labels
 * and turns each delivery entry into an OrderEntry with its time slots. The nested
 * recently_deliver and coupon objects overwrite their fields only when their own flag is 1. Any
 * status other than 1 takes the error branch.
 */
package com.galnolor.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderConfirm extends BaseResponse implements Serializable {
	public ArrayList products = new ArrayList();
	private String productIds = "";
	private String address;
	private String mobile;
	private String name;
	private String cash;
	private String addrId;
	private String sumPrice;
	private String deliverTime;
	private String couponCode = "";
	
	private int deliverType;
	
	/**
	 * Boxed, so it stays null until a coupon with flag 1 has been parsed.
	 */
	private Double couponNumber;
	private ArrayList payTypes = new ArrayList();
	private ArrayList deliverList = new ArrayList();
	private ArrayList timeSlots = new ArrayList();
	
	public final ArrayList getPayTypes() {
		return this.payTypes;
	}

	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			// get current response status
			this.succeed = obj.getInt("succeed");
			
			// These two lists are emptied before the status check, while products, productIds and
			// payTypes are reset only on success.
			this.deliverList.clear();
			this.timeSlots.clear();
			
			if (this.succeed == 1) {
				this.products.clear();
				this.productIds = "";
				this.payTypes.clear();
				this.address = obj.getString("address");
				this.mobile = obj.getString("mobile");
				this.name = obj.getString("name");
				this.cash = obj.getString("cash");
				this.addrId = obj.getString("addr_id");
				this.sumPrice = obj.getString("sumprice");

				JSONArray prolist = obj.getJSONArray("prolist");

				int proCount = prolist.length();

				for (int i = 0; i < proCount; ++i) {
					JSONObject item = prolist.getJSONObject(i);

					Map prod = new HashMap();
					prod.put("id", item.getString("id"));
					prod.put("product_id", item.getString("product_id"));
					prod.put("price", item.getString("price"));
					prod.put("num", item.getString("num"));
					prod.put("sumprice", item.getString("sumprice"));
					prod.put("market_price", item.getString("market_price"));
					prod.put("name", item.getString("pname"));
					prod.put("pic", item.getString("pic"));

					this.products.add(prod);
					
					// Each id is followed by a comma, so ids 3 and 7 give "3,7," with the trailing
					// comma kept.
					this.productIds += item.getString("id") + ",";
				}
				
				// The payment labels are fixed here, not read from the response, and are added in
				// this order on every successful parse.
				this.payTypes.add("享享币");
				this.payTypes.add("微信支付");
				this.payTypes.add("支付宝");
				this.payTypes.add("银联支付");
				
				JSONArray deliverList = obj.getJSONArray("deliver");
				
				for (int i = 0; i < deliverList.length(); i++) {
					JSONObject item = deliverList.getJSONObject(i);
					
			    	OrderEntry entry = new OrderEntry();
			    	
			    	entry.note = item.getString("desc");
			    	entry.name = item.getString("type");
			    	entry.id = item.getInt("value");
			    	
			    	this.timeSlots.clear();
			    	
			    	// time_status 1 reads the time array, mapping index to name and desc to code.
			    	// A value of 0 adds a single slot with the note as code and an empty name.
			    	// Other values add no slot.
			    	int count = item.getInt("time_status");
			    	entry.count = count;
			    	if (count == 1) {
			    	
				    	JSONArray slots = item.getJSONArray("time");
				    	
				    	int slotCount = slots.length();
				    	
				    	for (int j = 0; j < slotCount; j++) {
				    		JSONObject slot = slots.getJSONObject(j);
				    		
				    		LinkInfo info = new LinkInfo();
				    		info.name = slot.getString("index");
				    		info.code = slot.getString("desc");
				    		
				    		this.timeSlots.add(info);
				    	}
			    	}
			    	
			    	if (count == 0) {
			    		LinkInfo info = new LinkInfo();
			    		info.code = entry.note;
			    		info.name = "";
			    		
			    		this.timeSlots.add(info);
			    	}
			    	entry.setItems(this.timeSlots);

			    	
					this.deliverList.add(entry);
				}
				
				// recently_deliver arrives as a JSON string rather than an object, so it is parsed
				// again here.
				JSONObject recentDeliver = new JSONObject(obj.getString("recently_deliver"));
				
				// deliverType and deliverTime are written only when status is 1. Otherwise they
				// keep their previous values, which are 0 and null on a fresh object.
				if (recentDeliver.getInt("status") == 1) {
					this.deliverType = recentDeliver.getInt("type");
					this.deliverTime = recentDeliver.getString("time");
				}
				
				JSONObject coupon = obj.getJSONObject("coupon");
				
				// With a flag other than 1, couponCode and couponNumber keep their earlier values,
				// which are the empty string and null on a fresh object.
				if (coupon.getInt("flag") == 1) {
					
					this.couponCode = coupon.getString("coupon_code");
					this.couponNumber = coupon.getDouble("number");
				}
				
			} else {
				// error handling
				this.errorCode = obj.getInt("error_code");
				// Reached for any status other than 1, not only 0.
				this.errorDesc = obj.getString("error_desc");
			}
		}
	}
	
	public final ArrayList getDeliverList() {
		return this.deliverList;
	}
	
	public final String getAddress() {
		return address;
	}
	
	public final String getMobile() {
		return mobile;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final String getCash() {
		return cash;
	}
	
	public final String getProductIds() {
		return this.productIds;
	}
	
	public final String getAddrId() {
		return this.addrId;
	}
	
	public final String getSumPrice() {
		return this.sumPrice;
	}
	
	public final String getCouponCode() {
		return this.couponCode;
	}
	
	public final Double getCouponNumber() {
		return this.couponNumber;
	}
	
	public final int getDeliverType() {
		return this.deliverType;
	}
	
	public final String getDeliverTime() {
		return this.deliverTime;
	}
}
