/*
 * Opens an ExchangeDetailFragment for the product id and points passed in the intent. Points
 * default to 0 when that extra is missing.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.ExchangeDetailFragment;

public class ExchangeProductDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_3);
		Intent intent = getIntent();
		String productId = intent.getStringExtra("id");
		int points = intent.getIntExtra("points", 0);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, new ExchangeDetailFragment(productId, points)).commit();

	}

}
