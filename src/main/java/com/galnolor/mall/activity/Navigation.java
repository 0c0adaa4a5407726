/*
 * Full-screen guide screen. The window is made full screen and the root view hides the status and
 * navigation bars with sticky immersive mode. NavigationUiVisibilityListener, given the root view,
 * receives later visibility changes. When the layout has the pager, it is filled with five
 * BannerItem pages through a BannerPagerAdapter, and page selections go to NavigationPageListener.
 * The location button is wired to NavigationLocationListener either way.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galnolor.mall.R;
import com.galnolor.mall.widgets.HintViewPager;

import java.util.ArrayList;

public class Navigation extends BaseActivity {
    HintViewPager guidePager;
    View guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView, so the layout is laid out without a status
        // bar from the start.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
		View baseView = findViewById(R.id.root_view);
		// The layout flags let content extend under the bars, the hide flags remove them, and
		// IMMERSIVE_STICKY lets a swipe show them only briefly.
		baseView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
				View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		baseView.setOnSystemUiVisibilityChangeListener(new NavigationUiVisibilityListener(this, baseView));
        guidePager=(HintViewPager)findViewById(R.id.guidePager);
        // With no pager in the layout, no pages are built, but the location button below is still
        // wired.
        if(guidePager!=null){
        	HintViewPager pager=guidePager;
        	// Page order follows the add order: guide1 to guide4, then startimg as the fifth and
        	// last page.
        	ArrayList views=new ArrayList<>();
        	ImageView image1=new ImageView(this);
        	views.add(new BannerItem(this, image1, R.drawable.guide1));
        	ImageView image2=new ImageView(this);
        	views.add(new BannerItem(this, image2, R.drawable.guide2));
        	ImageView image3=new ImageView(this);
        	views.add(new BannerItem(this, image3, R.drawable.guide3));
        	ImageView image4=new ImageView(this);
        	views.add(new BannerItem(this, image4, R.drawable.guide4));
        	ImageView image5=new ImageView(this);
        	views.add(new BannerItem(this, image5, R.drawable.startimg));
        	BannerPagerAdapter dataAdapter=new BannerPagerAdapter(this, views);
        	pager.setAdapter(dataAdapter);
        	guidePager.setOnPageSelectedListener(new NavigationPageListener(this));
        	
        }
        // No null check here, so the layout must contain guideLocationButton.
        guideView=findViewById(R.id.guideLocationButton);
        guideView.setOnClickListener(new NavigationLocationListener(this));
    }

}
