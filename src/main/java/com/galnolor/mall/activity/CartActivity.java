/*
 * Hosts a CartFragment in the content area, restored across recreation through the "mContent" key.
 * It also sets up a slide-out menu that cannot be swiped open and is filled with a HomeFragment
 * from the start. Selecting a position through SelectionListener sets the shared Flags.enabled and
 * closes the activity. Back closes an open menu first.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.constants.Flags;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.ui.CartFragment;
import com.galnolor.mall.ui.HomeFragment;

public class CartActivity extends BaseActivity implements View.OnClickListener,SelectionListener {

	private SlidingMenu slidingMenu3;

	private Fragment contentFragment;

	@Override
	public final void onAddressChanged(String province, String city, String district) {
		
	}

	@Override
	public final void onPositionSelected(int position) {
		// Flags.enabled is static shared state, set before finishing so that it is already true by
		// the time this screen goes away.
		Flags.enabled = true;
		CartActivity.this.finish();
	}

	@Override
	public final void onSelectWithText(int position, String text) {
		
	}
	
	@Override
	public void onBackPressed() {
		if(slidingMenu3.isMenuShowing()){
			slidingMenu3.toggle();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null){
			contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		// On first creation contentFragment is still null, so a fresh CartFragment is made. After
		// recreation, the one stored by onSaveInstanceState is reused.
		if(contentFragment == null){
			contentFragment = new CartFragment();
		}
		//设置内容布局fragment
		this.setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, contentFragment).commit();
		//设置滑动菜单
		slidingMenu3 = new SlidingMenu(this);
		slidingMenu3.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu3.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu3.setMenu(R.layout.menu_frame);
		FragmentManager  myFragmentManager = getSupportFragmentManager();
		FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
		// The menu gets its HomeFragment immediately, after setMenu has attached the menu layout.
		myFragmentTransaction.replace(R.id.wrap_right, new HomeFragment());
		myFragmentTransaction.commit();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// putFragment needs contentFragment to be attached to this FragmentManager, which the
		// replace in onCreate ensures. The key must match the one read back in onCreate.
		getSupportFragmentManager().putFragment(outState, "mContent", contentFragment);
	}
	
}
