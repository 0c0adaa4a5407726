/*
 * Sends the address-book actions (list, set default, delete, add, update, and picking the delivery
 * address for an order) as POSTs carrying the session id, and parses each reply by the action name
 * that each request method stores under OrderKeys.actKey in params. Request methods set url,
 * method and params on the instance and then call send, and parseResponse later reads params back,
 * so a second call on the same object before the first reply arrives changes how the first reply
 * is parsed. Error replies show a toast with the server's description.
 */
package com.galnolor.mall.request;

import android.widget.Toast;

import com.android.volley.Request.Method;
import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.DeliverManager;
import com.galnolor.mall.model.SearchResult;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressRequest extends BaseRequest {
	/**
	 * These action strings are sent as the actKey parameter and compared in parseResponse to pick
	 * a parser, so changing one changes both the request and its parsing.
	 */
	private String receiveAction = "receiveAddress";// 收货地址
	private String defaultAction = "defaultAddress";// 设置为默认地址
	private String addAction = "addNewAddress";// 添加新地址
	private String updateAction = "updateAddress";// 修改地址
	private String deleteAction = "deleteAddress";// 删除地址
	private String selectAction = "selectAddress";// 选中提交订单页面
	@Override
	protected final int getFailCode() {
		// Network errors reach this through ErrorListener, so every failed address request shows
		// the tips string before the callback receives -1.
		Toast.makeText(context, R.string.tips, Toast.LENGTH_LONG).show();
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject jSONObject) {

		// For the list reply, each address object needs area, street and zone sub-objects with id
		// and name; if one is missing, the exception ends the loop and only the entries already
		// added are kept.
		if(((String) params.get(OrderKeys.actKey)).toString().equals(receiveAction)){
			SearchResult searchResult = new SearchResult();
			if (jSONObject != null) {
				try {
					searchResult.succeed = jSONObject.getInt("succeed");
					searchResult.items.clear();
					if(searchResult.succeed == 1){
						JSONArray address = jSONObject.getJSONArray("list");
						if(address!=null){
							int len = address.length();
							
							for (int i = 0; i < len; i++) {
								AddressItem addressItem = new AddressItem();
								JSONObject jso = address.getJSONObject(i);
								JSONObject area = jso.getJSONObject("area"); 
								JSONObject street = jso.getJSONObject("street");
								JSONObject zone = jso.getJSONObject("zone");
								String addressName = jso.getString("address");
								String name = jso.getString("name");
								String mobile = jso.getString("mobile");
								String type = jso.getString("type");// 是否为默认
								String addrid = jso.getString("addrid");
								
								String areaid = area.getString("id");
								String areaname = area.getString("name");
								String streetid = street.getString("id");
								String streetname = street.getString("name");
								String zoneid = zone.getString("id");
								String zonename = zone.getString("name");
								addressItem.fill(addrid,name, mobile, areaname,streetname, zonename, addressName,areaid,streetid, zoneid);
								 
								// Type "1" marks the default address, which is also copied into
								// searchResult.filter so callers get it without scanning items; if
								// two entries have type 1, filter holds the later one.
								if ("1".equals(type)) {
									addressItem.setDefault(true);
									searchResult.filter.fill(addrid, name, mobile,areaname, streetname, zonename,addressName, areaid, streetid, zoneid);
									searchResult.filter.setDefault(true);
								} else {
									addressItem.setDefault(false);
								}
								searchResult.items.add(addressItem);
							}
						}
					}else{
						// When succeed is not 1, the error fields are read instead; if they are
						// absent, the exception leaves the result with an empty list.
						searchResult.errorCode = jSONObject.getInt("error_code");
						searchResult.errorDesc = jSONObject.getString("error_desc");
					}
				} catch (Exception e) {
				}
			}
			return searchResult;
		}else if(((String) params.get(OrderKeys.actKey)).toString().equals(deleteAction)){
			// For the delete reply, success stores haveaddr from the server in total; a succeed of
			// 0 toasts the error.
			SearchResult searchResult = new SearchResult();
			try {
				searchResult.succeed = jSONObject.getInt("succeed");
				if (searchResult.succeed == 1) {
					searchResult.total = jSONObject.getInt("haveaddr");
				}
				if (searchResult.succeed == 0) {
					searchResult.errorDesc = jSONObject
							.getString("error_desc");
					searchResult.errorCode = jSONObject
							.getInt("error_code");
					Toast.makeText(context, searchResult.errorDesc,
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			return searchResult;
		}else if(((String) params.get(OrderKeys.actKey)).toString().equals(selectAction)){
			// The select reply fills the shared DeliverManager instance rather than a new object,
			// so anything else holding that instance sees the parsed delivery data.
			DeliverManager deliverManager = DeliverManager.getInstance();
			try {
				deliverManager.parse(jSONObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return deliverManager;
		}
		
		// Set-default, add and update replies need only the succeed flag and the error fields.
		BaseResponse result = new BaseResponse();
		try {
			result.succeed = jSONObject.getInt("succeed");
			if (result.succeed == 0) {
				result.errorDesc = jSONObject.getString("error_desc");
				result.errorCode = jSONObject.getInt("error_code");
				Toast.makeText(context, result.errorDesc, Toast.LENGTH_SHORT).show();
			} 
		} catch (Exception e) {
		}
		return result;
	}

	// 收货人信息页面
	public final void requestDetail(ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/address/address.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		// submit names the server operation; actKey is also sent and is what parseResponse reads.
		params.put("sid", sessionId);
		params.put("submit", "detail_new");
		params.put(OrderKeys.actKey, receiveAction);
		send(callback);
	}

	// 设置成默认地址
	public final void setDefaultAddress(String addrid, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/address/address.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("submit", "set_default");
		params.put("addrid", addrid);
		params.put(OrderKeys.actKey, defaultAction);
		send(callback);
	}

	// 删除地址
	public final void removeAddress(String addrid, String nextaddrid, ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/address/address.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("addrid", addrid);
		// nextaddrid travels with the deleted id, and the reply's haveaddr ends up in
		// SearchResult.total.
		params.put("nextaddrid", nextaddrid);
		params.put("submit", "delete");
		params.put(OrderKeys.actKey, deleteAction);
		send(callback);
	}

	// 添加新地址
	public final void addAddress(String name, String mobile, String areaid,	String streetid, String zoneid, String address, int haveAddress,	ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/address/address.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("name", name);
		params.put("areaid", areaid);
		params.put("streetid", streetid);
		params.put("zoneid", zoneid);
		params.put("mobile", mobile);
		params.put("address", address);
		params.put("submit", "add_new");
		// haveAddress is sent as its decimal text, for example 0 becomes "0".
		params.put("haveaddr", haveAddress + "");
		params.put(OrderKeys.actKey, addAction);
		send(callback);
	}

	// 修改原有地址
	public final void updateAddress(String addrid, String name, String areaid,String streetid, String zoneid, String mobile, String address,ResultCallback callback) {
		url = "http://www.shop.example/mobile/control/address/address.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("addrid", addrid);
		params.put("name", name);
		params.put("areaid", areaid);
		params.put("streetid", streetid);
		params.put("zoneid", zoneid);
		params.put("mobile", mobile);
		params.put("address", address);
		params.put("submit", "update_new");
		params.put(OrderKeys.actKey, updateAction);
		send(callback);
	}
	
	// 订单提交页选择收货地址
	public final void selectDeliveryAddress(String addr_id,ResultCallback callback) {
		// This action posts to the delivery endpoint, not the address one, and its reply is parsed
		// by DeliverManager.
		url = "http://www.shop.example/mobile/control/product/delivery.php";
		method = Method.POST;
		params = new HashMap<String, String>();
		params.put("sid", sessionId);
		params.put("addr_id", addr_id);
		params.put(OrderKeys.actKey, selectAction);
		send(callback);
	}
}
