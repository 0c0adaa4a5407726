/*
 * Hosts an AddressPickerFragment in the wrap_main container of the main_3 layout, so the fragment
 * supplies all of this screen's content and behaviour.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.AddressPickerFragment;

/**
 * Lists all of the user's coupons, for viewing only.
 */
public class CouponActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, new AddressPickerFragment()).commit();
	}

}
