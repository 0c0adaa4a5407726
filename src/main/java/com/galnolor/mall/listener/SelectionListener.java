/*
 * Receives position selections, text-bearing selections and region changes from address screens.
 */
package com.galnolor.mall.listener;

public interface SelectionListener {

	void onPositionSelected(int position);
	
	void onSelectWithText(int position, String currentPlace);
	
	void onAddressChanged(String province, String city, String district);
}
