package com.galnolor.mall.model;

/**
 * FilterBuilder matches a city's index against the ids of provinces.
 */
public final class IndexedItem {
	public String name;
	public String value;
	public String id;
	// id of the parent item
	public String index;
	public String label;
	public int level;
}
