/*
 * Parses a delivery-options response into OrderEntry objects and keeps them, with a filter
 * address, in one lazily created shared instance. Callers get it through getInstance, pass a
 * response to parse, and read the results through getDelivers. setFilter and getFilter share the
 * single AddressItem made by the constructor, and setFilter refills it in place.
 */
package com.galnolor.mall.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliverManager extends BaseResponse {
	private AddressItem filter;
	private ArrayList timeSlots = new ArrayList();
	private ArrayList types = new ArrayList();
	private ArrayList delivers = new ArrayList();

	public static DeliverManager instance;

	/**
	 * Creates the instance on the first call; the second null check, made under the class lock,
	 * stops two threads that both saw null from each creating one.
	 */
	public static DeliverManager getInstance() {
		if (instance == null) {
			synchronized (DeliverManager.class) {
				if (instance == null) {
					instance = new DeliverManager();
				}
			}
		}
		return instance;
	}

	public DeliverManager() {
		this.filter = new AddressItem();
	}

	/**
	 * Copies each field of the given address into the existing filter through fill, so references
	 * already taken from getFilter see the change; a null address leaves the filter as it was.
	 */
	public final void setFilter(AddressItem address) {
		if (address != null) {
			this.filter.fill(address.getId(), address.getName(), address.getMobile(),
					address.getAreaName(), address.getStreetName(), address.getZoneName(),
					address.getAddress(), address.getArea(), address.getStreet(),
					address.getZone());
		}
	}

	public final void parse(JSONObject obj) throws JSONException {
		if (obj != null) {
			// get current response status
			this.succeed = obj.getInt("succeed");

			// The lists are emptied before the status check, so a failed response leaves no
			// deliveries from an earlier call.
			this.delivers.clear();
			this.timeSlots.clear();
			this.types.clear();

			if (this.succeed == 1) {
				JSONArray deliverList = obj.getJSONArray("deliver");

				for (int i = 0; i < deliverList.length(); i++) {
					JSONObject item = deliverList.getJSONObject(i);

					OrderEntry entry = new OrderEntry();

					entry.setNote(item.getString("desc"));
					entry.setName(item.getString("type"));
					entry.setId(item.getInt("value"));

					this.timeSlots.clear();

					// time_status picks the slots: 1 reads each entry of time, with index as name
					// and desc as code; 0 adds one slot whose code is the entry's note and whose
					// name is empty; any other value adds none.
					int count = item.getInt("time_status");
					entry.setCount(count);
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
						info.code = entry.getNote();
						info.name = "";

						this.timeSlots.add(info);
					}
					entry.setItems(this.timeSlots);
					// Inserting at i keeps types aligned with delivers, so position i of types
					// holds the type of delivers[i].
					this.types.add(i, item.getString("type"));

					this.delivers.add(entry);
				}
			}
		}
	}

	public final AddressItem getFilter() {
		return filter;
	}

	public final ArrayList getDelivers() {
		return delivers;
	}
}
