/*
 * Hosts an OrderListFragment in R.id.root and a SlidingMenu whose menu frame can show a
 * TradeSuccessFragment for one order. The list fragment is saved and restored under "mContent". A
 * child result with code 1 refreshes the list and closes the menu. onResume reloads orders while
 * OrderDetailFragment.sRefreshOnResume is set. Exits play a slide animation.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.OrderDetailFragment;
import com.galnolor.mall.ui.OrderListFragment;
import com.galnolor.mall.ui.TradeSuccessFragment;

public class OrderActivity extends BaseActivity implements View.OnClickListener {
	public static int CONTENT_TYPE = 0x1100;
	/**
	 * 0x22 (34) is the only request code showOrderDetail swaps the menu content for.
	 */
	public static int REQUEST_ORDER_DETAIL = 0x22;
	OrderListFragment listFragment;
	TradeSuccessFragment detailFragment;
	
	public final void refreshList() {
		if (listFragment != null) {
			listFragment.fetchOrders();
		}
	}
	
	@Override
	public void onClick(View v) {
		
	}

	/**
	 * The detail fragment is reused across calls and only its order id changes; with any other
	 * request code, the menu opens with whatever it already holds.
	 */
	public final void showOrderDetail(int requestCode, String orderId) {
		if (requestCode == REQUEST_ORDER_DETAIL) {
			if(detailFragment == null){
				detailFragment = new TradeSuccessFragment(); 
			}
			detailFragment.setOrderId(orderId);
			getSupportFragmentManager().beginTransaction().
				replace(R.id.menu_frame, detailFragment).commit();
		}
		slidingMenu.showMenu();
	}
	
	public final void applyFilter(String filter) {
		if (listFragment != null) {
			listFragment.removeOrder(filter);
		}
	}

	@Override
	public void finish() {
		super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 creates the list on first use, or otherwise refreshes it and closes the
		// menu; either way the list is placed back into root.
		if (resultCode == 1) {
			if (listFragment == null) {
				listFragment = new OrderListFragment();
			} else if (listFragment != null) {
				refreshList();
				slidingMenu.showContent();
			}
			getSupportFragmentManager().beginTransaction().
				replace(R.id.root, listFragment).commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		// With the menu open, back opens MainActivity at position 0 and finishes;
		// super.onBackPressed runs whether or not the menu was open.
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
		// The saved fragment is restored before a new one is created, so a recreated activity
		// keeps the fragment saved in onSaveInstanceState.
		if (savedInstanceState != null) {
			listFragment = (OrderListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		if (listFragment == null) {
			listFragment = new OrderListFragment();
		}
		setContentView(R.layout.activity_order_detailed);
		getSupportFragmentManager().beginTransaction().
			replace(R.id.root, listFragment).commit();
		// slidingMenu is an inherited field; it is built after setContentView, so attachToActivity
		// wraps the laid-out content, and it must exist before showOrderDetail or a back press.
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(1);
		slidingMenu.setTouchModeAbove(2);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.menu_frame);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The static flag is read here but not reset.
		if (listFragment != null && OrderDetailFragment.sRefreshOnResume) {
			listFragment.loadOrderData();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(outState, "mContent", listFragment);
	}
	
}
