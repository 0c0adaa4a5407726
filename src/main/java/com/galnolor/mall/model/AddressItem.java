package com.galnolor.mall.model;

import java.io.Serializable;

/**
 * One delivery address: consignee, mobile, the area, street and zone (区, 街道, 小区) with their ids
 * and names, and the detail line. The ids are named like the keys of the "position" preferences
 * (area, street, zone; areaName, streetName, zoneName). A new or cleared item has a null id.
 */
public final class AddressItem implements Serializable {
	private String id;
	private String name;
	private String mobile;
	private String area;
	private String street;
	private String zone;
	private String areaName;
	private String streetName;
	private String zoneName;
	private String address;
	/**
	 * Postal code and floor number: the address replies carry neither, so they stay null.
	 */
	private String zip;
	private String floorNumber;
	private boolean isDefault;

	/**
	 * Takes the values in the order of an address.php list entry: addrid, name, mobile, the three
	 * names, the detail address, then the three ids.
	 */
	public final void fill(String id, String name, String mobile, String areaName,
			String streetName, String zoneName, String address, String area, String street,
			String zone) {
		this.id = id;
		this.name = name;
		this.mobile = mobile;
		this.address = address;
		setRegion(areaName, streetName, zoneName, area, street, zone);
	}

	/**
	 * Sets only the zone picked in ZonesListActivity with its street and area.
	 */
	public final void setRegion(String areaName, String streetName, String zoneName, String area,
			String street, String zone) {
		this.areaName = areaName;
		this.streetName = streetName;
		this.zoneName = zoneName;
		this.area = area;
		this.street = street;
		this.zone = zone;
	}

	public final void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public final void clear() {
		fill(null, null, null, null, null, null, null, null, null, null);
		isDefault = false;
	}

	public final boolean isDefault() {
		return isDefault;
	}

	public final String getId() {
		return id;
	}

	public final String getAddressId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getMobile() {
		return mobile;
	}

	public final String getArea() {
		return area;
	}

	public final String getStreet() {
		return street;
	}

	public final String getZone() {
		return zone;
	}

	public final String getAreaName() {
		return areaName;
	}

	public final String getStreetName() {
		return streetName;
	}

	public final String getZoneName() {
		return zoneName;
	}

	public final String getAddress() {
		return address;
	}

	public final String getZip() {
		return zip;
	}

	public final String getFloorNumber() {
		return floorNumber;
	}
}
