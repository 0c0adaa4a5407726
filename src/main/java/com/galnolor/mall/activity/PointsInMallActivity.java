/*
 * Hosts an ExchangeListFragment in the root container of the shared order layout. The fragment is
 * created in the constructor, so each activity instance has its own, and onCreate adds it.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.ExchangeListFragment;

public class PointsInMallActivity extends BaseActivity {

	private ExchangeListFragment exchangeListFragment;
	
	public PointsInMallActivity() {
		super();
		exchangeListFragment = new ExchangeListFragment();	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detailed);
		getSupportFragmentManager().beginTransaction().
			replace(R.id.root, exchangeListFragment).commit();
	}
}
