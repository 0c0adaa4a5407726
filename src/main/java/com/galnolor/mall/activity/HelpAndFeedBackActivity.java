/*
 * A two-tab screen. A ViewPager holds a help page and a feedback page, clicking a tab switches
 * pages, and onPageSelected recolours the tabs to mark the current page. The back control finishes
 * with the ui_enter/ui_exit transition, and onDestroy drops the fragment references.
 */
package com.galnolor.mall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.PageAdapter;
import com.galnolor.mall.ui.CachedViewFragment;
import com.galnolor.mall.ui.PhotoUploadFragment;

import java.util.ArrayList;

public class HelpAndFeedBackActivity extends BaseActivity implements android.support.v4.view.ViewPager.OnPageChangeListener, View.OnClickListener {
	private LinearLayout tabFirst, tabSecond;

	private View indicatorFirst,indicatorSecond;

	private ViewPager viewPager;

	/**
	 * The page order fixes the tab mapping: index 0 is help and index 1 is feedback. This matches
	 * the setCurrentItem calls in onClick and the positions checked in onPageSelected.
	 */
	private ArrayList pages;

	private CachedViewFragment helpFragment;

	private PhotoUploadFragment feedbackFragment;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.ui_enter, R.anim.ui_exit);
	}

	@Override
	public void onClick(View v) {
		if (R.id.ivc_back == v.getId()) {
			finish();
		}
		// This is a separate if from the back check. The ids differ, so at most one branch acts
		// per click.
		if(v.getId() == R.id.tab_help){
			this.viewPager.setCurrentItem(0);
		}else if(v.getId() == R.id.tab_feedback){
			this.viewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		helpFragment = new CachedViewFragment();
		feedbackFragment = new PhotoUploadFragment();

		pages = new ArrayList();
		pages.add(helpFragment);
		pages.add(feedbackFragment);
		this.indicatorFirst = findViewById(R.id.tab_help_indicator);
		this.indicatorSecond = findViewById(R.id.tab_feedback_indicator);
		this.tabFirst = (LinearLayout) findViewById(R.id.tab_help);
		this.tabSecond = (LinearLayout) findViewById(R.id.tab_feedback);
		findViewById(R.id.ivc_back).setOnClickListener(this);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		this.viewPager = (ViewPager) this.findViewById(R.id.about_viewpager);
		viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), pages));
		// The listener is set after this call, so the initial tab colours come from the layout
		// rather than from onPageSelected.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		helpFragment = null;
		feedbackFragment = null;
		pages = null;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The selected tab gets a #ffffff background with a #ff9900 indicator, and the other tab
		// and its indicator both get #eaeaea. Positions other than 0 and 1 change nothing.
		if (position == 1) {
			tabSecond.setBackgroundColor(Color.parseColor("#ffffff"));
			indicatorSecond.setBackgroundColor(Color.parseColor("#ff9900"));
			tabFirst.setBackgroundColor(Color.parseColor("#eaeaea"));
			indicatorFirst.setBackgroundColor(Color.parseColor("#eaeaea"));
		} else if (position == 0) {
			tabFirst.setBackgroundColor(Color.parseColor("#ffffff"));
			indicatorFirst.setBackgroundColor(Color.parseColor("#ff9900"));
			tabSecond.setBackgroundColor(Color.parseColor("#eaeaea"));
			indicatorSecond.setBackgroundColor(Color.parseColor("#eaeaea"));
		}
	}

}
