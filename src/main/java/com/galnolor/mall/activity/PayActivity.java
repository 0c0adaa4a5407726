/*
 * Checkout host. A CheckoutFragment built from the cart OrderConfirm and PresentList extras sits
 * in R.id.root. A SlidingMenu shows a password, address picker or recharge fragment, chosen by the
 * code passed to onPayStep. Callers set amount and remark before onPayStep(0), and getPayId and
 * getPayAmount read the picker's selection. Closing the menu through closeMenu or back calls
 * restoreFromPayActivity on a visible CheckoutFragment.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.model.OrderConfirm;
import com.galnolor.mall.model.PresentList;
import com.galnolor.mall.ui.AddressPickerFragment;
import com.galnolor.mall.ui.CheckoutFragment;
import com.galnolor.mall.ui.PayPasswordFragment;
import com.galnolor.mall.ui.RechargeFragment;

public class PayActivity extends BaseActivity {
	/**
	 * Set to the most recently created PayActivity in onCreate; this class does not clear it.
	 */
	public static BaseActivity instance;
	AddressPickerFragment payFragment;
	PresentList presentInfo;
	
	/**
	 * Null until setAmount gets a non-null value; it is handed to AddressPickerFragment when code
	 * 0 arrives.
	 */
	private Double amount;
	private Fragment contentFragment;
	private OrderConfirm cartProductInfo;
	private String remark = "";
	private SlidingMenu paySlidingMenu;

	
	public final void closeMenu() {
		if (this.paySlidingMenu.isMenuShowing()) {
			this.paySlidingMenu.showContent();
			if (this.contentFragment.isVisible() && 
				(this.contentFragment instanceof CheckoutFragment)) {
				((CheckoutFragment) this.contentFragment).restoreFromPayActivity();
			}
		}
	}	
	

	/**
	 * Codes are tested with separate ifs; a match replaces the menu frame, and any other code just
	 * opens the menu with its current contents.
	 */
	public final void onPayStep(int content) {
		if (content == 0x1000) {
			getSupportFragmentManager().beginTransaction().
				replace(R.id.menu_frame, new PayPasswordFragment()).commit();
		}
		if (content == 0) {
			payFragment = new AddressPickerFragment(amount, true, remark);
			getSupportFragmentManager().beginTransaction().
				replace(R.id.menu_frame, payFragment).commit();
		}
		// 32769 is 0x8001; the recharge fragment is tagged "IntentMyAccountFragment" so
		// onActivityResult can find it.
		if (32769 == content) {
			RechargeFragment fragment = new RechargeFragment();
			getSupportFragmentManager().beginTransaction().
				replace(R.id.menu_frame, fragment, "IntentMyAccountFragment").commit();
		}
		this.paySlidingMenu.showMenu();
	}
	
	/**
	 * A null fee is ignored and the previous amount stays.
	 */
	public final void setAmount(Double fee) {
		if (fee != null) {
			this.amount = fee;
		}
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * Returns null until onPayStep(0) has built the picker.
	 */
	public final String getPayId() {
		return payFragment != null ? payFragment.getSelectedId() : null;
	}
	
	public final Double getPayAmount() {
		return payFragment != null ? payFragment.getSelectedAmount() : null;
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With the menu open, the result goes to the tagged recharge fragment if it exists;
		// otherwise it goes to the checkout content.
		if (this.paySlidingMenu.isMenuShowing()) {
			Fragment fragment = getSupportFragmentManager().
				findFragmentByTag("IntentMyAccountFragment");
			if (fragment != null) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		} else if (this.contentFragment != null && 
			(this.contentFragment instanceof CheckoutFragment)) {
			this.contentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		// toggle closes the open menu; the activity stays open.
		if (this.paySlidingMenu.isMenuShowing()) {
			this.paySlidingMenu.toggle();
			if (this.contentFragment.isVisible()) {
				if (this.contentFragment instanceof CheckoutFragment) {
					((CheckoutFragment) this.contentFragment).restoreFromPayActivity();
				}
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		Intent intent = getIntent();
		if(intent!=null){
			cartProductInfo = (OrderConfirm) intent.getSerializableExtra("BundleKeyCartProductInfo");
			presentInfo = (PresentList) intent.getSerializableExtra("BundleKeyCartPresentInfo");
		}
		// A saved fragment takes priority; a new CheckoutFragment is built only when there is cart
		// info.
		if (savedInstanceState != null) {
			contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		if (contentFragment == null) {
			if (cartProductInfo != null) { 
				contentFragment = new CheckoutFragment(cartProductInfo, presentInfo);
			}
		}
		setContentView(R.layout.activity_order_detailed);
		getSupportFragmentManager().beginTransaction().
			replace(R.id.root, contentFragment).commit();
		// No setMode call here, unlike the order screens.
		paySlidingMenu = new SlidingMenu(this);
		paySlidingMenu.setTouchModeAbove(2);
		paySlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		paySlidingMenu.setMenu(R.layout.menu_frame);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(outState, "mContent", contentFragment);
	}

}
