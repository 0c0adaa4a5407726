/*
 * Loads the area, street and zone lists used to pick a location, then confirms the chosen ids with
 * the server. Callers share one instance through getInstance. parseResponse branches on the url
 * set by the last load method: a list reply rebuilds the public locations field, a confirm reply
 * yields a BaseResponse, and any other url returns whatever locations already holds. Both parsing
 * branches copy the server's "sid" into sessionId for later requests.
 */
package com.galnolor.mall.request;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request.Method;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;
import com.galnolor.mall.model.FilterBuilder;
import com.galnolor.mall.model.IndexedItem;
import com.galnolor.mall.popup.MessageToast;
import com.galnolor.mall.utils.PinyinUtils;

public class LocationRequest extends BaseRequest {
	private static LocationRequest instance;
	/**
	 * The instance is created on first use; the second null check inside the lock stops two
	 * threads that both saw null from each building one.
	 */
	public static LocationRequest getInstance() {
		if(instance == null) {
			synchronized (LocationRequest.class) {
				if(instance == null) {
					instance = new LocationRequest();
				}
			}
		}
		return instance;
	}
	/**
	 * A new FilterBuilder replaces this on every list reply, and the fallback branch of
	 * parseResponse also returns it.
	 */
	public FilterBuilder locations;

	@Override
	protected final int getFailCode() {
		return -1;
	}

	@Override
	protected final BaseResponse parseResponse(JSONObject json) {
		BaseResponse response = null;
		// The url is compared, ignoring case, with the exact strings set in loadLocations and
		// confirmLocation, so the load method called before send decides which parser runs.
		if(this.url.equalsIgnoreCase("http://www.mall.example/mobile/location.php?show=get")) {
			locations = new FilterBuilder();
			try {
				FilterBuilder result = locations;
				if(json != null) {
					result.succeed = json.getInt("succeed");
					if(result.succeed == 1) {
						result.selectedId = json.getString("sid");
						result.provinces = json.getJSONArray("area");
						result.cities = json.getJSONArray("street");
						result.districts = json.getJSONArray("zone");
						result.provinceItems.clear();
						result.cityItems.clear();
						result.districtItems.clear();
						JSONArray areaArray = result.provinces;
						List areaList = result.provinceItems;
						// Top-level areas are parsed here into IndexedItem objects with id and
						// name, while the street and zone arrays go through
						// FilterBuilder.parseItems.
						for (int i = 0; i < areaArray.length(); i++) {
							IndexedItem item = new IndexedItem();
							JSONObject j = areaArray.getJSONObject(i);
							String id = j.getString("id");
							String name = j.getString("name");
							item.id = id;
							item.name = name;
							areaList.add(item);
						}
						FilterBuilder.parseItems(result.cities, result.cityItems);
						FilterBuilder.parseItems(result.districts, result.districtItems);
						// 计算小区名称的拼音及首字母，然后排序
						int size = result.districtItems.size();
						for (int i = 0; i < size; i++) {
							IndexedItem item = (IndexedItem) result.districtItems.get(i);
							// level keeps the zone's position before sorting; for example, the
							// third zone keeps level 2 even if the sort moves it.
							item.level = i;
							String pinyin = PinyinUtils.getInitial(item);
							// The label is the first character of the initial string, e.g. "bj"
							// gives "b". A null result leaves the label unchanged and sets value
							// to null.
							if(pinyin != null && pinyin.length() == 1) {
								item.label = pinyin;
							} else if(pinyin != null && pinyin.length() > 1) {
								item.label = pinyin.subSequence(0, 1).toString();
							}
							item.value = pinyin;
						}
						// Sorting runs only after every item has its label and value, and it uses
						// the comparator held in helper.
						Collections.sort(result.districtItems, result.helper);
					} else {
						result.errorDesc = json.getString("error_desc");
						result.errorCode = json.getInt("error_code");
					}
				}
				// The session id is taken from the reply even when succeed is not 1.
				this.sessionId = json.getString("sid");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			response = locations;
		}
		else if(this.url.equalsIgnoreCase("http://www.mall.example/mobile/location.php")) {
			response = new BaseResponse();
			try {
				response.succeed = json.getInt("succeed");
				if(response.succeed == 1) {
					this.sessionId = json.getString("sid");
				} else {
					response.errorDesc = json.getString("error_desc");
					response.errorCode = json.getInt("error_code");
					// A rejected confirmation also shows the server's error text as a centered
					// toast, besides storing it in the response.
					new MessageToast(context, json.getString("error_desc"));
					MessageToast.centerToast();
					MessageToast.toast.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else {
			// For any other url nothing is parsed, and the last location list is returned; this is
			// null if no list reply has arrived yet.
			response = locations;
		}
		return response;
	}

	public final void loadLocations(ResultCallback callback, String prov_id, String city_id, String dist_id) {
		this.url = "http://www.mall.example/mobile/location.php?show=get";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		this.params.put("provinceid", prov_id);
		this.params.put("cityid", city_id);
		this.params.put("sid", dist_id);
		this.send(callback);
	}

	public final void confirmLocation(String prov_id, String city_id, String dist_id, ResultCallback callback) {
		this.url = "http://www.mall.example/mobile/location.php";
		this.method = Method.POST;
		this.params = new HashMap<String, String>();
		// The three ids go out under the area, street and zone keys, along with submit=confirm.
		this.params.put("areaid", prov_id);
		this.params.put("streetid", city_id);
		this.params.put("zoneid", dist_id);
		this.params.put("sid", this.sessionId);
		this.params.put("submit", "confirm");
		this.send(callback);
	}

}
