package com.galnolor.mall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** TEMPORARY scratch of helper #3 (screens of the start path); removed before the report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Scratch3Walk {
	AppDriver d;

	@After
	public void end() throws Exception {
		d.close();
	}

	void shot(String name) throws Exception {
		Activity top = d.top();
		View root = top.getWindow().getDecorView();
		System.out.println("== " + name + " " + top.getClass().getSimpleName() + ": " + String.join(" | ", AppDriver.texts(root)));
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("/work/tmp/b-3/shots", name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void fresh() throws Exception {
		d = new AppDriver();
		d.launch();
		shot("a1");
		d.advance(1500);
		d.settle();
		shot("a2");
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((ViewGroup) d.top().findViewById(R.id.guidePager)).getChildAt(0);
		for (int i = 1; i < 5; i++) {
			pager.setCurrentItem(i);
			d.settle();
		}
		shot("a3");
		d.click(R.id.guideLocationButton);
		d.settle();
		shot("a4");
		d.clickItem(R.id.location_list, 0);
		shot("a5");
		d.clickItem(R.id.location_list, 0);
		shot("a6");
		d.clickItem(R.id.location_list, 0);
		shot("a7");
		d.click(R.id.location_confirm);
		d.settle();
		d.until(() -> false, 2000);
		shot("a8");
		for (int id : new int[] {R.id.layout_main_tab_category, R.id.layout_main_tab_cart, R.id.layout_main_tab_profile, R.id.layout_main_tab_forum}) {
			d.click(id);
			d.until(() -> false, 1500);
			shot("tab" + id);
		}
	}

	@Test
	public void returning() throws Exception {
		d = new AppDriver();
		d.app.getSharedPreferences("app_environment", 0).edit().putBoolean("isFirstRun", false).commit();
		d.app.getSharedPreferences("position", 0).edit().putString("area", "1").putString("street", "11")
				.putString("zone", "101").putString("zoneName", "翡翠花园").commit();
		d.launch();
		d.advance(1500);
		d.until(() -> false, 1500);
		shot("b1");
		d.until(() -> false, 1500);
		shot("b2");
		d.advance(4000);
		d.until(() -> false, 2500);
		shot("b3");
	}

	void tryClick(String label, Runnable r) throws Exception {
		Activity before = d.top();
		try {
			r.run();
			d.until(() -> false, 800);
			System.out.println("-- " + label + " -> " + d.top().getClass().getSimpleName() + " toast=" + AppDriver.lastToast());
		} catch (Throwable t) {
			System.out.println("-- " + label + " FAILED " + t);
			t.printStackTrace(System.out);
		}
		while (d.top() != before && d.top() != null) {
			d.top().finish();
			d.settle();
		}
	}

	@Test
	public void shortcuts() throws Exception {
		d = new AppDriver();
		for (String user : new String[] {null, "demo"}) {
			d.launchToMain(user, "123456");
			d.until(() -> false, 1500);
			Activity main = d.top();
			System.out.println("### user " + user + " running=" + com.galnolor.mall.request.RequestManager.getInstance().running);
			for (int id : new int[] {R.id.mall_search, R.id.mall_register, R.id.mall_shakeoff, R.id.mall_new_sales, R.id.mall_share,
					R.id.mall_direct_supply, R.id.mall_nutrition_area, R.id.mall_myclothes, R.id.mall_about, R.id.mall_promotion,
					R.id.mall_combocart, R.id.mall_local_sale}) {
				tryClick(main.getResources().getResourceEntryName(id), () -> d.click(id));
			}
			ViewGroup ads = (ViewGroup) main.findViewById(R.id.mall_home_ad_layout);
			for (int i = 0; i < ads.getChildCount(); i++) {
				View v = ads.getChildAt(i);
				tryClick("theme" + i, () -> { v.performClick(); d.settle(); });
			}
			com.galnolor.mall.widgets.HintViewPager banner = (com.galnolor.mall.widgets.HintViewPager) main.findViewById(R.id.mall_carousel);
			android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) banner.getChildAt(0);
			for (int i = 0; i < vp.getAdapter().getCount(); i++) {
				int k = i;
				tryClick("carousel" + i, () -> { vp.setCurrentItem(k, false); d.settle(); ((com.galnolor.mall.content.callback.PagerViewAdapter) vp.getAdapter()).getView(k).performClick(); d.settle(); });
			}
			d.close();
			d = new AppDriver();
		}
		synchronized (d.server) { System.out.println(d.server.calls); }
	}
}
