/*
 * Hosts a CollectFragment in the content area with a slide-out menu that cannot be swiped open.
 * Back closes an open menu before leaving, and finish plays the ui_enter/ui_exit transition.
 */
package com.galnolor.mall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.CollectFragment;

public class CollectActivity extends BaseActivity{

	private SlidingMenu slidingMenu4;

	
	private Fragment contentFragment;

	
	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition is called right after finish so this pair replaces the default
		// exit animation.
		overridePendingTransition(R.anim.ui_enter, R.anim.ui_exit);
	}
	
	@Override
	public void onBackPressed() {
		if(slidingMenu4.isMenuShowing()){
			slidingMenu4.toggle();
		}else{
			super.onBackPressed();
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment saved under "mContent" is reused when the activity is recreated. Otherwise a
		// new CollectFragment is created.
		if(savedInstanceState!=null){
			contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		if(contentFragment == null){
			contentFragment = new CollectFragment();
		}
		//设置内容布局fragment
		this.setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, contentFragment).commit();
		//设置滑动菜单
		slidingMenu4 = new SlidingMenu(this);
		// TOUCHMODE_NONE stops the menu from being dragged open by a swipe on the content.
		slidingMenu4.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu4.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu4.setMenu(R.layout.menu_frame);
	}
	
}
