package com.galnolor.mall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galnolor.mall.activity.LocationActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.Navigation;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher's run: MainApplication, then StartActivity, then each activity that the app
 * starts in turn, with the clock running for the app's timers, until the app rests or a minute
 * passes. Where the app waits for the user, the run acts as a first-time user would: it swipes
 * through the guide, picks the first community offered, and on the main screen opens each tab.
 * Each screen that comes up is printed with its texts and saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LaunchApplication.class)
public class LaunchWalk {

	private final File dir = new File("target/screens");

	private int screens;

	@Test
	public void run() throws Exception {
		AppDriver driver = System.getProperty("mall.server") != null ? new AppDriver(null) : new AppDriver();
		dir.mkdirs();
		long end = System.currentTimeMillis() + 60_000;
		Activity shown = null;
		int still = 0;
		driver.launch();
		while (System.currentTimeMillis() < end && still < 20) {
			driver.until(() -> false, 100);
			driver.advance(500);
			Activity top = driver.top();
			if (top != shown && top != null) {
				driver.until(() -> false, 1500);
				shown = driver.top();
				still = 0;
				show(shown, "");
			} else if (++still == 10) {
				actAsUser(driver, top);
			}
		}
		if (driver.server != null) {
			System.out.println("devices registered: " + driver.server.deviceTokens);
		}
		System.out.println("the app rests on " + (shown == null ? "nothing" : shown.getClass().getName()));
		driver.close();
	}

	private void actAsUser(AppDriver driver, Activity top) throws Exception {
		if (top instanceof Navigation) {
			View pager = top.findViewById(R.id.guidePager);
			while (top.findViewById(R.id.guideLocationButton).getVisibility() != View.VISIBLE) {
				driver.drag(pager, -pager.getWidth() * 0.8f, 0);
			}
			driver.click(R.id.guideLocationButton);
		} else if (top instanceof LocationActivity) {
			for (int level = 0; level < 3; level++) {
				driver.clickItem(R.id.location_list, 0);
			}
			driver.click(R.id.location_confirm);
		} else if (top instanceof MainActivity) {
			for (String tab : new String[] {"分类", "购物车", "我的", "社区", "首页"}) {
				driver.clickText(tab);
				driver.until(() -> false, 1500);
				show(top, "-" + tab);
			}
		}
	}

	private void show(Activity activity, String part) throws Exception {
		screens++;
		String name = String.format("%02d-%s%s", screens, activity.getClass().getSimpleName(), part);
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getName() + part);
		System.out.println("   " + String.join(" | ", AppDriver.texts(root)));
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
