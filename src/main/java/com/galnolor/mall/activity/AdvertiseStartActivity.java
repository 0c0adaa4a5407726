/*
 * Splash screen that shows a start-up advert and then opens MainActivity. onCreate starts an
 * 8-second skip timer and requests the advert URL. loadAdImage then either loads the image or,
 * when no usable advert came back, goes straight to the main screen. goToMain cancels the timer
 * before finishing the screen.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.galnolor.mall.R;
import com.galnolor.mall.model.OrderPage;
import com.galnolor.mall.request.AdvsRequest;

public class AdvertiseStartActivity extends BaseActivity {

	/*-------------------------------------------------------------------------
										Fields
	--------------------------------------------------------------------------*/
	
	/**启动界面*/
	ImageView adImage;
	
	/**广告跳过 计时器*/
	AdSkipTimer skipTimer;
	
	static String TAG = "StartActivity";
	
	/**
	 * 广告可显示时加载广告图片，否则直接进入主界面.
	 */
	static void loadAdImage(AdvertiseStartActivity activity, OrderPage advert) {
		// An advert is shown only for a non-null result whose succeed equals 1; the image URL is
		// read from its title field.
		if (advert != null && advert.succeed == 1) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			long start = System.currentTimeMillis();
			// Both the activity and the start time are handed to the listener.
			ImageLoader.getInstance().loadImage(advert.title, options, new AdImageLoadingListener(activity, start));
		} else {
			activity.goToMain();
		}
	}
	
	/*-------------------------------------------------------------------------
								Methods to override
	--------------------------------------------------------------------------*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertise_activity);
		
        adImage = (ImageView) findViewById(R.id.ad_image);
        //计时器， 默认运行 8 秒
        skipTimer = new AdSkipTimer(this, 8000L);
        skipTimer.start();
        
        //图片url连 接 地址
        long start = System.currentTimeMillis();
        AdvsRequest.getInstance().requestStartAdvs(new ImageUrlTimingCallback(this, start));
	}

	@Override
	public void onBackPressed() {
		// Stops the skip timer before the default back handling closes the screen.
		skipTimer.cancel();
		super.onBackPressed();
	}

	protected final void goToMain() {
		Intent main = new Intent(this, MainActivity.class);
		startActivity(main);
		
		// The timer is cancelled after starting MainActivity and before this screen finishes.
		skipTimer.cancel();
		finish();
	}
	
}
