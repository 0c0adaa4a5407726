/*
 * Hosts a campaign page for the product id passed in the intent, alongside a slide-out menu that
 * cannot be swiped open. onSelectWithText fills that menu with a RechargeFragment under a fixed
 * tag and opens it. While the menu is open, activity results are forwarded to that tagged
 * fragment. Back closes an open menu before leaving the screen.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.ui.CampaignFragment;
import com.galnolor.mall.ui.RechargeFragment;

public class CampaignActivity extends BaseActivity implements SelectionListener{

	private SlidingMenu slidingMenu2;

	private Fragment contentFragment;

	@Override
	public final void onAddressChanged(String province, String city, String district) {
		
	}

	@Override
	public final void onPositionSelected(int position) {
	}

	@Override
	public final void onSelectWithText(int position, String text) {
		FragmentManager myFragmentManager = getSupportFragmentManager();
		FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
		// The tag "IntentMyAccountFragment" is how onActivityResult finds this fragment again.
		// Each selection replaces any earlier RechargeFragment with a new one.
		myFragmentTransaction.replace(R.id.wrap_right, new RechargeFragment(), "IntentMyAccountFragment").commit();
		slidingMenu2.showMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach the recharge fragment only while the menu is showing. With the menu
		// closed, only the activity's own handling runs.
		if(slidingMenu2.isMenuShowing()){
			FragmentManager myFragmentManager = getSupportFragmentManager();
			Fragment fragment = myFragmentManager.findFragmentByTag("IntentMyAccountFragment");
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if(slidingMenu2.isMenuShowing()){
			slidingMenu2.toggle();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.afterpay);
		Intent intent = getIntent();
		String productId = intent.getStringExtra("BundleKeyProductId");
		// A fragment saved under "mContent" is reused after recreation. Otherwise a new
		// CampaignFragment is built from the intent's product id, which is null if that extra is
		// absent.
		if(savedInstanceState!=null){
			contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		if(contentFragment == null){
			contentFragment = new CampaignFragment(productId);
		}
		//设置内容布局fragment
		this.setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, contentFragment).commit();
		//设置滑动菜单
		slidingMenu2 = new SlidingMenu(this);
		// TOUCHMODE_NONE disables swiping the menu open. Within this class, the showMenu call in
		// onSelectWithText is the only call that opens it.
		slidingMenu2.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu2.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu2.setMenu(R.layout.menu_frame);
	}
	
	
}
