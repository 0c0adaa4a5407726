package com.galnolor.mall.activity;

import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.BannerFragment;
import com.galnolor.mall.ui.PointsFragment;

/**
 * Hosts the points history. The sliding menu, opened only from code, shows the points rules.
 */
public class MemberPointsActivity extends BaseActivity {

	private SlidingMenu menu;

	public final void openMenu() {
		BannerFragment rulesFragment = new BannerFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, rulesFragment).commit();
		// The rules load when the page is marked visible.
		rulesFragment.setUserVisibleHint(true);
		menu.showMenu();
	}

	@Override
	public void onBackPressed() {
		if (menu.isMenuShowing()) {
			menu.toggle();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, new PointsFragment()).commit();
		menu = new SlidingMenu(this);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu_frame);
	}

}
