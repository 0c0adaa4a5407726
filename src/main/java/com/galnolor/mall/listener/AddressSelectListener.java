/*
 * Callback that receives the address a user picked.
 */
package com.galnolor.mall.listener;

import com.galnolor.mall.model.AddressItem;

public interface AddressSelectListener {

	void onAddressSelected(AddressItem selectedAddress);
}
