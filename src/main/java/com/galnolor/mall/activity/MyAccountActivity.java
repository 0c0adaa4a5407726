package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.RechargeFragment;

/**
 * Shows the balance and the recharge cards. Results of the payment screens go on to the fragment.
 */
public class MyAccountActivity extends BaseActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getSupportFragmentManager().findFragmentByTag("IntentMyAccountFragment")
				.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.wrap_main, new RechargeFragment(), "IntentMyAccountFragment").commit();
	}

}
