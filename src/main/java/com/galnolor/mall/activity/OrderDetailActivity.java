/*
 * Shows an OrderDetailFragment in R.id.root for the order id from the BundleKeyOrderId extra. A
 * SlidingMenu can show a TradeSuccessFragment for the same order. Activity results close the menu
 * and are then forwarded to the detail fragment.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.OrderDetailFragment;
import com.galnolor.mall.ui.TradeSuccessFragment;

public class OrderDetailActivity extends BaseActivity {
	OrderDetailFragment detailFragment;
	TradeSuccessFragment infoFragment;
	String orderId;
	
	/**
	 * Created in the constructor, so it exists before onCreate and is never null afterwards.
	 */
	public OrderDetailActivity() {
		detailFragment = new OrderDetailFragment();
	}
	
	/**
	 * Only OrderActivity.REQUEST_ORDER_DETAIL swaps in the trade fragment, using the id read in
	 * onCreate; that id may be null.
	 */
	public final void onDetailLoaded(int requestCode) {
		if (requestCode == OrderActivity.REQUEST_ORDER_DETAIL) {
			if(infoFragment == null){
				infoFragment = new TradeSuccessFragment(); 
			}
			infoFragment.setOrderId(orderId);
			getSupportFragmentManager().beginTransaction().
				replace(R.id.menu_frame, infoFragment).commit();
		}
		slidingMenu.showMenu();
	}

	@Override
	public void finish() {
		super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The menu is closed before the result is forwarded, so the detail content is showing when
		// the fragment handles it.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		}
		if (detailFragment != null) {
			detailFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		// With the menu open, back starts MainActivity at position 0 and finishes;
		// super.onBackPressed still runs afterwards.
		if (slidingMenu.isMenuShowing()) {
			Intent intent=new Intent(this, MainActivity.class);			
			intent.putExtra("IntentTOCARTPOSITION", 0);
			startActivity(intent);
			finish();
		}
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detailed);
		orderId = getIntent().getStringExtra("BundleKeyOrderId");
		if (orderId != null) {
			detailFragment.setOrderId(orderId);
		}
		getSupportFragmentManager().beginTransaction().
			replace(R.id.root, detailFragment).commit();
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(1);
		slidingMenu.setTouchModeAbove(2);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.menu_frame);
	}
	
}
