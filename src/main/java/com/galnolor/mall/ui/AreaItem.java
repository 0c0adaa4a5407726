/*
 * Holds a label and an index for an area entry, along with the HousePublishFragment it belongs to.
 */
package com.galnolor.mall.ui;

final class AreaItem {
	final HousePublishFragment owner;
	int index;
	String label;

	public AreaItem(HousePublishFragment agent, String areaLabel, int areaIndex) {
		owner = agent;
		index = areaIndex;
		label = areaLabel;
	}
}
