/*
 * Positive-button handler for the missing-address prompt; it opens AddressActivity from the cart
 * fragment.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnolor.mall.activity.AddressActivity;

final class GoToAddressListener implements android.content.DialogInterface.OnClickListener{
	final AddressRequiredCallback owner;
	GoToAddressListener(AddressRequiredCallback cartfragment) {
		owner = cartfragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 进行跳转
		if(owner.owner.getActivity() != null){
			Intent intent = new Intent(owner.owner.getActivity(), AddressActivity.class); // 跳转到地址的选择界面
			intent.putExtra("selectAddressUI", "totalAddressList");      
			owner.owner.startActivity(intent);
		}
	}
	
}
