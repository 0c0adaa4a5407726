/*
 * Shows a ShopFragment in the main area. When showProductList is called with products, it puts a
 * DescriptionFragment for them into the menu area and slides the menu in from the right. The menu
 * cannot be swiped open, and back closes it before leaving the screen.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.DescriptionFragment;
import com.galnolor.mall.ui.ShopFragment;

import java.util.List;

public class DoYourSelfActitvity extends BaseActivity {

	ShopFragment listFragment;

	SlidingMenu slidingMenu5;

	/**
	 * Each call builds a new DescriptionFragment that replaces the previous one, then opens the
	 * menu.
	 */
	public final void showProductList(List products) {
		FragmentManager myFragmentManager = getSupportFragmentManager();
		FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
		myFragmentTransaction.replace(R.id.wrap_right, new DescriptionFragment(products));
		myFragmentTransaction.commit();
		slidingMenu5.showMenu();
	}
	
	@Override
	public void onBackPressed() {
		if(slidingMenu5.isMenuShowing()){
			slidingMenu5.toggle();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_3);

		listFragment = new ShopFragment(this);

		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, listFragment).commit();

		slidingMenu5 = new SlidingMenu(this);
		slidingMenu5.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu5.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// RIGHT makes the menu slide in from the right edge instead of the default side.
		slidingMenu5.setMode(SlidingMenu.RIGHT);
		slidingMenu5.setMenu(R.layout.menu_frame);
	}
}
