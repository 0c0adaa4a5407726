/*
 * Holds province, city and district lists of IndexedItem and turns a chosen city and district into
 * an AddressItem region. parseItems fills a list from a JSON array. buildFilter then finds the
 * city, uses the city's index to find its province, and sets the region on a new address.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galnolor.mall.utils.ContactComparator;

public final class FilterBuilder extends BaseResponse {
	public ContactComparator helper = new ContactComparator();
	public String selectedId;
	public JSONArray provinces;
	public JSONArray cities;
	public JSONArray districts;
	public List provinceItems = new ArrayList();
	public List cityItems = new ArrayList();
	public List districtItems = new ArrayList();

	/**
	 * Appends one IndexedItem per array element with its id, index and name. holder is not cleared
	 * first, so repeated calls add to what is already there.
	 */
	public static void parseItems(JSONArray items, List holder)
			throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			IndexedItem ii = new IndexedItem();
			JSONObject obj = items.getJSONObject(i);
			String id = obj.getString("id");
			String index = obj.getString("index");
			String name = obj.getString("name");

			ii.index = index;
			ii.id = id;
			ii.name = name;

			holder.add(ii);
		}
	}

	public final AddressItem buildFilter(String distId, String cityId,
			String distName) {
		int cityCount = this.cityItems.size();
		int provCount = this.provinceItems.size();

		// If either the city list or the province list is empty, the method returns null rather
		// than an address.
		if (cityCount == 0 || provCount == 0) {
			return null;
		}

		AddressItem address = new AddressItem();

		String provId = "";
		String provName = "";

		String cId = "";
		String cName = "";
		String cIndex = "";
		String dId;
		String dName;

		// The first city whose id equals cityId wins. With no match, cIndex stays empty and the
		// ids and names stay empty strings. For example, a city with id 12 and index 3 leads to
		// the province whose id is 3.
		for (int i = 0; i < cityCount; i++) {
			IndexedItem item = (IndexedItem) this.cityItems.get(i);
			String icId = item.id;

			if (cityId.equals(icId)) {
				cIndex = item.index;
				cName = item.name;
				cId = icId;
				break;
			}
		}

		// the city's index holds the id of its province
		for (int i = 0; i < provCount; i++) {
			IndexedItem item = (IndexedItem) this.provinceItems.get(i);
			String icId = item.id;

			if (cIndex.equals(icId)) {
				provId = item.id;
				provName = item.name;
				break;
			}
		}

		// The district id and name come straight from the arguments.
		dId = distId;
		dName = distName;

		// init address
		address.setRegion(provName, cName, dName, provId, cId, dId);

		return address;
	}
}
