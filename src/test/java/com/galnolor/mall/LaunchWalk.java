package com.galnolor.mall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher's run: MainApplication, then StartActivity, then each activity that the app
 * starts in turn, with the clock running for the app's timers, until the app rests or a minute
 * passes. Each screen that comes up is printed with its texts and saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchWalk {

	@Test
	public void run() throws Exception {
		AppDriver driver = System.getProperty("mall.server") != null ? new AppDriver(null) : new AppDriver();
		File dir = new File("target/screens");
		dir.mkdirs();
		long end = System.currentTimeMillis() + 60_000;
		Activity shown = null;
		int screens = 0;
		int still = 0;
		driver.launch();
		while (System.currentTimeMillis() < end && still < 20) {
			driver.until(() -> false, 100);
			driver.advance(500);
			Activity top = driver.top();
			if (top != shown && top != null) {
				driver.until(() -> false, 1500);
				top = driver.top();
				shown = top;
				still = 0;
				screens++;
				String name = String.format("%02d-%s", screens, top.getClass().getSimpleName());
				View root = top.getWindow().getDecorView();
				System.out.println("== " + top.getClass().getName());
				System.out.println("   " + String.join(" | ", AppDriver.texts(root)));
				Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(bitmap));
				try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			} else {
				still++;
			}
		}
		System.out.println("the app rests on " + (shown == null ? "nothing" : shown.getClass().getName()));
		driver.close();
	}
}
