/*
 * Covers the help and feedback screens, the about pages with their notice images, the update check
 * and download, and device registration, all through AppDriver and its local server. Tests act on
 * views by id and feed picker results back through Robolectric shadows. They then read what the
 * server kept: its state map, call log or device tokens. A fresh driver is built before every test
 * and closed after it.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.galnolor.mall.activity.AboutXxiang365Activity;
import com.galnolor.mall.activity.DetailedSolutionActivity;
import com.galnolor.mall.activity.HelpAndFeedBackActivity;
import com.galnolor.mall.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/**
	 * Created per test and closed in tearDown, so server state such as kept feedback starts empty
	 * each time.
	 */
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	@Test
	public void helpEntryOpensItsAnswerAndFeedbackWithPhotoIsKept() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.help_layout);
		assertTrue(driver.top() instanceof HelpAndFeedBackActivity);
		// A help entry opens DetailedSolutionActivity, with its question as the bar title and its
		// answer as content.
		driver.clickText("配送说明");
		assertTrue(driver.top() instanceof DetailedSolutionActivity);
		assertEquals("商品如何配送？", driver.text(R.id.top_bar_title));
		assertTrue(driver.text(R.id.detailed_content).startsWith("订单由小区配送员送货上门"));
		driver.click(R.id.top_bar_back_button);

		Activity help = driver.top();
		driver.click(R.id.tab_feedback);
		View submit = help.findViewById(R.id.submit);
		// Submit stays disabled while the feedback text is empty.
		assertFalse(submit.isEnabled());
		driver.click(R.id.addphoto);
		View popup = shadowOf(driver.app).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.tv_camera).performClick();
		// Storage is not set as mounted here, so the camera choice only shows this toast.
		assertEquals("no sd card", AppDriver.lastToast());
		File photo = new File(driver.app.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Five album picks each start an ACTION_GET_CONTENT intent, answered with the same JPEG.
		// After five, a further pick is refused with a toast and starts no intent.
		for (int i = 0; i < 5; i++) {
			popup.findViewById(R.id.tv_album).performClick();
			driver.settle();
			Intent pick = driver.external.get(driver.external.size() - 1);
			assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
			shadowOf(help).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		}
		assertEquals(View.VISIBLE, help.findViewById(R.id.photoe).getVisibility());
		int picks = driver.external.size();
		popup.findViewById(R.id.tv_album).performClick();
		assertEquals(driver.app.getString(2131427583), AppDriver.lastToast());
		assertEquals(picks, driver.external.size());

		// 181 characters draw a toast from the field.
		driver.type(R.id.accept_edit, new String(new char[181]).replace('\0', '好'));
		assertEquals(driver.app.getString(2131427584), AppDriver.lastToast());
		driver.type(R.id.accept_edit, "");
		assertFalse(submit.isEnabled());
		driver.type(R.id.accept_edit, "配送很快，希望增加水果品种");
		assertTrue(submit.isEnabled());
		driver.click(R.id.submit);
		// Sending closes the help screen; the wait allows 10 seconds for the server.
		assertTrue(driver.until(() -> help.isDestroyed(), 10000));
		assertEquals(driver.app.getString(2131427585), AppDriver.lastToast());
		// The server keeps each feedback as JSON with username, content and the images as base64.
		List<JSONObject> kept = (List<JSONObject>) driver.server.state.get("feedback");
		assertEquals(1, kept.size());
		assertEquals("demo", kept.get(0).getString("username"));
		assertEquals("配送很快，希望增加水果品种", kept.get(0).getString("content"));
		assertEquals(5, kept.get(0).getJSONArray("images").length());
		// The MIME decoder tolerates line breaks in the base64. The first two bytes FF D8 are the
		// JPEG start marker, so the fifth image is the picked photo.
		byte[] jpeg = Base64.getMimeDecoder().decode(kept.get(0).getJSONArray("images").getString(4));
		assertEquals(0xFF, jpeg[0] & 0xFF);
		assertEquals(0xD8, jpeg[1] & 0xFF);
	}

	/** A picked photo that is gone by the time the feedback goes leaves its place empty. */
	@Test
	public void feedbackGoesWithoutAPhotoThatIsGone() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.help_layout);
		Activity help = driver.top();
		driver.click(R.id.tab_feedback);
		driver.click(R.id.addphoto);
		shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
		driver.settle();
		File photo = new File(driver.app.getCacheDir(), "gone.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(help).receiveResult(driver.external.get(driver.external.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// Deleting the file after picking but before sending leaves the images array empty.
		assertTrue(photo.delete());
		driver.type(R.id.accept_edit, "配送很快");
		driver.click(R.id.submit);
		assertTrue(driver.until(() -> help.isDestroyed(), 10000));
		List<JSONObject> kept = (List<JSONObject>) driver.server.state.get("feedback");
		assertEquals(0, kept.get(0).getJSONArray("images").length());
	}

	@Test
	public void aboutShowsIntroductionVersionNoticeAndEventNotice() throws Exception {
		// mall_about on the main screen opens AboutXxiang365Activity on its event notice, with one
		// image view per seed entry. The views arrive asynchronously, hence the wait.
		driver.launchToMain(null, null);
		driver.click(R.id.mall_about);
		assertTrue(driver.top() instanceof AboutXxiang365Activity);
		LinearLayout notice = (LinearLayout) driver.top().findViewById(R.id.notice_image_container);
		driver.until(() -> notice.getChildCount() > 0, 10000);
		assertEquals("活动通知", driver.text(R.id.title));
		assertEquals(driver.server.seed.getJSONArray("event_notice").length(), notice.getChildCount());
		driver.click(R.id.back_btn);

		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.about_layout);
		// The about text must match the raw about resource read as UTF-8.
		String about = new String(driver.app.getResources().openRawResource(R.raw.about).readAllBytes(), "UTF-8");
		assertEquals(about, driver.text(R.id.about_text));
		driver.click(R.id.about_notice);
		LinearLayout pics = (LinearLayout) driver.top().findViewById(R.id.notice_image_container);
		driver.until(() -> pics.getChildCount() > 0, 10000);
		assertEquals(driver.app.getString(R.string.apk_update_btn_notice), driver.text(R.id.title));
		assertEquals(driver.server.seed.getJSONArray("apk_notice").length(), pics.getChildCount());
	}

	@Test
	public void newerVersionIsOfferedAndDownloadedButNotInstalledUnsigned() throws Exception {
		// Mounted storage lets the update download write its file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		driver.launchToMain(null, null);
		// At launch the server reports a newer version, which is offered in a dialog.
		assertEquals("发现新版本 1.1", shadowOf(AppDriver.lastDialog()).getTitle().toString());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertNotNull(driver.startService());
		NotificationManager manager = (NotificationManager) driver.app.getSystemService(Service.NOTIFICATION_SERVICE);
		assertEquals("开始下载", String.valueOf(shadowOf(manager).getNotification(0).tickerText));
		File apk = new File(Environment.getExternalStorageDirectory(), "download/StartActivity.apk");
		// Notification 0 ends on a failure text even though the file holds the served bytes, and
		// no ACTION_VIEW intent is ever started.
		driver.until(() -> "下载失败".equals(String.valueOf(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))), 10000);
		assertEquals("下载失败", String.valueOf(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("示例商城 1.1"));
		for (Intent started : driver.external) {
			assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
		}
	}

	/**
	 * Setting the server's apk code to 1 before launch means no update is offered. The check is
	 * still called, and the dialog that remains after settling is titled 提示.
	 */
	@Test
	public void sameVersionOffersNothing() throws Exception {
		((JSONObject) driver.server.state.get("apk")).put("code", 1);
		driver.launchToMain(null, null);
		assertTrue(driver.top() instanceof MainActivity);
		assertTrue(driver.server.calls.contains("www.shop.example/mobile/aboutapk.php"));
		driver.settle();
		assertEquals("提示", shadowOf(AppDriver.lastDialog()).getTitle().toString());
	}

	@Test
	public void eachStartRegistersTheDevice() throws Exception {
		// Sets a known ANDROID_ID and reruns the application's onCreate; the server must then list
		// that id among its device tokens within 10 seconds.
		Settings.Secure.putString(driver.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		driver.app.onCreate();
		assertTrue(driver.until(() -> driver.server.deviceTokens.contains("a1b2c3d4e5f60718"), 10000));
	}
}
