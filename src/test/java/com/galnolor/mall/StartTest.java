/*
 * Robolectric tests that drive the app from launch through the start screen, first-run guide,
 * community chooser, silent login, start ad and main screen, checking what each screen shows and
 * opens. Each test gets a new AppDriver. It seeds shared preferences or the test server's data
 * before launching, then advances the clock and polls until the expected screen is on top. The
 * helpers at the end read the main screen's current tab, check that images have loaded, tap
 * carousel pages and report which screen a tap opens.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.AdvertiseStartActivity;
import com.galnolor.mall.activity.LocationActivity;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.Navigation;
import com.galnolor.mall.activity.StartActivity;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.HintViewPager;

import java.util.Arrays;

import mallserver.MallServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs the Android framework inside the JVM, so activities, dialogs, toasts and shared
 * preferences here are real framework objects driven on one looper.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		// Every test launches and inspects screens only through this driver.
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		// JUnit runs this after every test, including failing ones.
		driver.close();
	}

	@Test
	public void applicationStartsAndStartActivityShowsItsLayout() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		// StartActivity is started with an explicit Intent instead of driver.launch(), so only its
		// layout is checked and nothing after it runs.
		Activity start = driver.start(new android.content.Intent(driver.app, StartActivity.class));
		assertNotNull(start.findViewById(R.id.splash));
	}

	@Test
	public void withoutNetworkTheStartOffersExitOrRetryAndGoesOnOnceConnected() {
		ConnectivityManager connectivity = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, and a sticky broadcast that receivers registered later still
		// get, the start screen sees no connection when it launches.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		driver.app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		driver.launch();
		AlertDialog dialog = AppDriver.lastDialog();
		assertTrue(dialog.isShowing());
		assertEquals("网络不可用", shadowOf(dialog).getTitle().toString());
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button leaves the app: no activity remains on top.
		driver.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertNull(driver.top());

		// A second launch shows the same dialog, this time for its positive button.
		driver.launch();
		dialog = AppDriver.lastDialog();
		assertEquals("重试", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		// The positive button sends the user to the system settings, the first intent the driver
		// recorded as leaving the app.
		assertEquals("android.settings.SETTINGS", driver.external.get(0).getAction());
		// Restoring the network and broadcasting again without the no-connectivity extra lets the
		// start go on. isFirstRun was never cleared, so the guide follows after 1000 ms.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		driver.app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		driver.advance(1000);
		assertTrue(driver.top() instanceof Navigation);
	}

	@Test
	public void firstRunGuideSwipesToItsLastPageWhoseButtonOpensTheCommunityChooser() {
		driver.launch();
		// The start screen waits before moving on, and the tests advance 1000 ms after each launch
		// to pass that wait.
		driver.advance(1000);
		Activity guide = driver.top();
		assertTrue(guide instanceof Navigation);
		// Reaching the guide stores isFirstRun as false, which is read with a default of true, so
		// the guide shows only once.
		assertFalse(driver.app.getSharedPreferences("app_environment", 0).getBoolean("isFirstRun", true));
		View pager = guide.findViewById(R.id.guidePager);
		View button = guide.findViewById(R.id.guideLocationButton);
		// Each drag of 80% of the width moves one page. Four drags go from page 0 to page 4, and
		// the button stays GONE on every page before the last.
		for (int page = 0; page < 4; page++) {
			assertEquals(View.GONE, button.getVisibility());
			driver.drag(pager, -pager.getWidth() * 0.8f, 0);
		}
		assertEquals(4, ((HintViewPager) pager).getCurrentItem());
		assertEquals(View.VISIBLE, button.getVisibility());
		driver.click(R.id.guideLocationButton);
		assertTrue(driver.top() instanceof LocationActivity);
		// Opening the chooser finishes the guide.
		assertNull(driver.find(Navigation.class));
	}

	@Test
	public void guestWithoutCommunityChoosesAreaStreetAndZoneSortedByPinyin() {
		// Clearing isFirstRun skips the guide, and with no saved position the launch lands on the
		// chooser.
		driver.app.getSharedPreferences("app_environment", 0).edit().putBoolean("isFirstRun", false).commit();
		driver.launch();
		driver.advance(1000);
		assertTrue(driver.top() instanceof LocationActivity);
		View list = driver.top().findViewById(R.id.location_list);
		// Entries are sorted by pinyin, and each first letter is shown as its own row before its
		// entries.
		assertEquals(Arrays.asList("B", "包河区", "L", "庐阳区", "S", "蜀山区"), AppDriver.texts(list));
		driver.click(R.id.location_confirm);
		// Confirming before a zone is chosen only shows a toast.
		assertEquals("请选择您所在的小区", AppDriver.lastToast());
		driver.clickItem(R.id.location_list, 2);
		assertEquals(Arrays.asList("D", "稻香村街道", "N", "南七街道"), AppDriver.texts(list));
		driver.clickItem(R.id.location_list, 1);
		// 长 reads zhang3 first in the pinyin table
		assertEquals(Arrays.asList("A", "安居苑", "Z", "长江新村"), AppDriver.texts(list));
		driver.clickItem(R.id.location_list, 0);
		assertEquals("安居苑", driver.text(R.id.community));
		driver.click(R.id.location_confirm);
		driver.until(() -> driver.top() instanceof MainActivity, 8000);
		// The chosen zone reaches the server session for the app's session id and is saved in the
		// position preferences, together with its street.
		assertEquals("104", driver.server.sessions.get(BaseRequest.sessionId).zone);
		assertEquals("安居苑", driver.app.getSharedPreferences("position", 0).getString("zoneName", ""));
		assertEquals("12", driver.app.getSharedPreferences("position", 0).getString("street", ""));
		assertEquals("安居苑", driver.text(R.id.mall_zoneText));
	}

	@Test
	public void guestWithSavedCommunityConfirmsItThenSeesTheStartAdThenMain() {
		// savePosition skips both the guide and the chooser.
		savePosition();
		driver.launch();
		driver.advance(1000);
		assertTrue(driver.until(() -> driver.top() instanceof AdvertiseStartActivity, 8000));
		MallServer.Session session = driver.server.sessions.get(BaseRequest.sessionId);
		assertEquals("101", session.zone);
		// The start confirms the saved zone with the server as a guest, so the session has no
		// user.
		assertNull(session.user);
		// The ad counts as shown once its image has loaded as a bitmap background.
		assertTrue(driver.until(() -> driver.top().findViewById(R.id.ad_image).getBackground() instanceof BitmapDrawable, 10000));
		// The ad is still up after 2500 ms and gone after 3500 ms, so its display time lies
		// between them.
		driver.advance(2500);
		assertTrue(driver.top() instanceof AdvertiseStartActivity);
		driver.advance(1000);
		assertTrue(driver.top() instanceof MainActivity);
		// A guest leaves RequestManager stopped. A silent member login starts it (see the member
		// test).
		assertFalse(RequestManager.getInstance().running);
	}

	@Test
	public void withoutStartAdTheStartGoesStraightToMain() {
		// Without a start ad in the server's data, the step between start and main is skipped.
		driver.server.seed.remove("start_ad");
		savePosition();
		driver.launch();
		driver.advance(1000);
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity, 8000));
	}

	@Test
	public void savedCommunityThatTheServerNoLongerServesGoesToMainWithItsMessage() {
		savePosition();
		// Zone 103 replaces the saved 101 and is one the server no longer serves.
		driver.app.getSharedPreferences("position", 0).edit().putString("zone", "103").commit();
		driver.launch();
		driver.advance(1000);
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity, 8000));
		assertEquals("所选小区不在配送范围内", AppDriver.lastToast());
	}

	@Test
	public void savedAccountLogsInSilentlyAndTakesTheMembersCommunity() {
		MallServer.User demo = driver.server.findUser("demo");
		// These fields set the member's own community on the server, which the app is expected to
		// adopt after the silent login.
		demo.street = "12";
		demo.zone = "104";
		demo.zoneName = "安居苑";
		assertTrue(driver.launchToMain("demo", "123456") instanceof MainActivity);
		assertTrue(RequestManager.getInstance().running);
		assertSame(demo, driver.server.sessions.get(BaseRequest.sessionId).user);
		assertEquals("104", driver.app.getSharedPreferences("position", 0).getString("zone", ""));
		assertEquals("安居苑", driver.text(R.id.mall_zoneText));
	}

	@Test
	public void refusedSavedPasswordOpensTheLoginScreenThenGoesOnAfterLogin() {
		// The server now has a different password, so the saved one is refused.
		driver.server.findUser("demo").password = "654321";
		savePosition();
		// The saved account is the one the start screen tries to log in with silently.
		com.galnolor.mall.account.UserAccount account = com.galnolor.mall.account.UserPrefs.getInstance(driver.app).getUserInfo();
		account.userName = "demo";
		account.password = "123456";
		com.galnolor.mall.account.UserPrefs.getInstance(driver.app).saveUserInfo(account);
		driver.launch();
		driver.advance(1000);
		assertTrue(driver.until(() -> driver.top() instanceof LoginActivity, 8000));
		assertEquals("用户名或密码已修改，请重新登陆", AppDriver.lastToast());
		assertFalse(RequestManager.getInstance().running);
		driver.type(R.id.login_input_name, "demo");
		driver.type(R.id.login_input_password, "654321");
		driver.click(R.id.login_btn);
		assertTrue(driver.until(() -> driver.top() instanceof AdvertiseStartActivity, 8000));
		// After the login, the start screen is no longer in the activity stack.
		assertNull(driver.find(StartActivity.class));
	}

	@Test
	public void mainTabsSwitchTheCartExtraOpensTheCartAndBackTwiceLeaves() {
		// Null credentials launch as a guest.
		driver.launchToMain(null, null);
		assertEquals("HomeFragment", shownTab());
		// Each tab id is paired by index with the fragment it shows, ending back on the home tab.
		String[] tabs = {"CategoryFragment", "CartFragment", "ProfileFragment", "ForumFragment", "HomeFragment"};
		int[] ids = {R.id.layout_main_tab_category, R.id.layout_main_tab_cart, R.id.layout_main_tab_profile,
				R.id.layout_main_tab_forum, R.id.layout_main_tab_home};
		for (int i = 0; i < ids.length; i++) {
			driver.click(ids[i]);
			assertEquals(tabs[i], shownTab());
		}
		Activity main = driver.top();
		// The new-sales screen's cart button returns to the same main activity with the cart tab
		// selected, instead of opening a new one.
		driver.click(R.id.mall_new_sales);
		driver.click(R.id.toShopCart);
		assertSame(main, driver.top());
		assertEquals("CartFragment", shownTab());

		// The first back press only warns.
		driver.back();
		assertEquals("再按一次退出程序", AppDriver.lastToast());
		// After 2100 ms the warning has expired, so the next press warns again instead of leaving.
		// Only the third press, soon after the second, closes main.
		driver.advance(2100);
		driver.back();
		assertSame(main, driver.top());
		driver.back();
		assertNull(driver.top());
	}

	@Test
	public void homeShowsCommunityCarouselThemeAdsAndTilesAndRefreshesOnPull() throws Exception {
		Activity main = driver.launchToMain(null, null);
		assertEquals("翡翠花园", driver.text(R.id.mall_zoneText));
		// One carousel page per ad in the server's data.
		assertEquals(5, ((HintViewPager) main.findViewById(R.id.mall_carousel)).getAdapter().getCount());
		ViewGroup themeAds = (ViewGroup) main.findViewById(R.id.mall_home_ad_layout);
		assertEquals(3, themeAds.getChildCount());
		assertTrue(driver.until(() -> showsImage(main, R.id.mall_promotion) && showsImage(main, R.id.mall_local_sale)
				&& showsImage(main, R.id.mall_combocart), 5000));

		// A fourth theme ad is added to the server's data, so a refresh must show four.
		driver.server.seed.getJSONArray("theme_ads").put(new JSONObject().put("type", "1").put("id", "5").put("name", "组合专区").put("adv_pic", "theme4"));
		View refresh = main.findViewById(R.id.mall_refreshView);
		// A downward drag of half the view's height, made while the scroll is at the top, starts
		// the refresh.
		driver.drag(refresh, 0, refresh.getHeight() / 2f);
		assertTrue(driver.until(() -> themeAds.getChildCount() == 4, 8000));
	}

	@Test
	public void homeWithoutAdsSaysSo() throws Exception {
		driver.server.seed.put("advs", new JSONArray());
		Activity main = driver.launchToMain(null, null);
		assertEquals("目前没有广告推送", AppDriver.lastToast());
		// With no ads, no adapter is ever set on the carousel.
		assertNull(((HintViewPager) main.findViewById(R.id.mall_carousel)).getAdapter());
	}

	@Test
	public void homeShortcutsAndAdsOpenTheScreensTheyName() {
		Activity main = driver.launchToMain(null, null);
		// Shortcuts are paired by index with the screen each opens for a guest. The members-only
		// ones (register, shake-off, share) open the login screen instead.
		int[] shortcuts = {R.id.mall_search, R.id.mall_register, R.id.mall_shakeoff, R.id.mall_new_sales, R.id.mall_share,
				R.id.mall_direct_supply, R.id.mall_nutrition_area, R.id.mall_myclothes, R.id.mall_about, R.id.mall_promotion,
				R.id.mall_combocart, R.id.mall_local_sale};
		String[] screens = {"SearchActivity", "LoginActivity", "LoginActivity", "ProductListActivity", "LoginActivity",
				"ProductListActivity", "NewAreaActivity", "DoYourSelfActitvity", "AboutXxiang365Activity", "PromotionActivity",
				"SpringFestivalActivity", "SpringFestivalActivity"};
		for (int i = 0; i < shortcuts.length; i++) {
			int id = shortcuts[i];
			assertEquals(screens[i], opens(main, () -> main.findViewById(id).performClick()));
		}
		ViewGroup themeAds = (ViewGroup) main.findViewById(R.id.mall_home_ad_layout);
		String[] themeScreens = {"SpringFestivalActivity", "NewAreaActivity", "ProductDetailActivity"};
		for (int i = 0; i < themeScreens.length; i++) {
			View ad = themeAds.getChildAt(i);
			assertEquals(themeScreens[i], opens(main, () -> ad.performClick()));
		}
		HintViewPager carousel = (HintViewPager) main.findViewById(R.id.mall_carousel);
		String[] adScreens = {"ProductDetailActivity", "ProductListActivity", "SpringFestivalActivity", "CampaignActivity"};
		for (int i = 0; i < adScreens.length; i++) {
			int page = i;
			assertEquals(adScreens[i], opens(main, () -> clickPage(carousel, page)));
		}
		// The fifth carousel page opens no screen. It switches main to the forum tab.
		clickPage(carousel, 4);
		driver.settle();
		assertSame(main, driver.top());
		assertEquals("ForumFragment", shownTab());
	}

	@Test
	public void membersOnlyShortcutsOpenTheirScreensForAMember() {
		Activity main = driver.launchToMain("demo", "123456");
		assertEquals("RegisterEverydayActivity", opens(main, () -> main.findViewById(R.id.mall_register).performClick()));
		assertEquals("ShakeoffActivity", opens(main, () -> main.findViewById(R.id.mall_shakeoff).performClick()));
		assertEquals("InviteFriendsActivity", opens(main, () -> main.findViewById(R.id.mall_share).performClick()));
	}

	private void savePosition() {
		// Writes a finished first run and a saved community (area 1, street 11, zone 101), so a
		// launch goes to the zone check instead of the guide or chooser.
		driver.app.getSharedPreferences("app_environment", 0).edit().putBoolean("isFirstRun", false).commit();
		driver.app.getSharedPreferences("position", 0).edit().putString("area", "1").putString("street", "11")
				.putString("zone", "101").putString("zoneName", "翡翠花园").commit();
	}

	/** The fragment that the main screen's tab host shows. */
	private String shownTab() {
		FragmentActivity main = driver.find(MainActivity.class);
		// MainActivity's main_content fragment hosts the tabs, and its child fragment manager
		// holds the current tab in fragment_main_tab_content.
		Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
		return tabs.getChildFragmentManager().findFragmentById(R.id.fragment_main_tab_content).getClass().getSimpleName();
	}

	private static boolean showsImage(Activity activity, int id) {
		// A loaded image shows as a BitmapDrawable.
		return ((ImageView) activity.findViewById(id)).getDrawable() instanceof BitmapDrawable;
	}

	private static void clickPage(HintViewPager carousel, int page) {
		// HintViewPager's first child is its ViewPager. The page is selected without a smooth
		// scroll, and then its view from the adapter is tapped.
		ViewPager pager = (ViewPager) carousel.getChildAt(0);
		pager.setCurrentItem(page, false);
		((com.galnolor.mall.content.callback.PagerViewAdapter) pager.getAdapter()).getView(page).performClick();
	}

	/** The screen that a tap opens over the main screen, which comes back after it closes. */
	private String opens(Activity main, Runnable tap) {
		tap.run();
		// The polling gives up after 2000 ms. If nothing opened, the result is main's own class
		// name.
		driver.until(() -> driver.top() != main, 2000);
		// the screen loads what it shows before the user leaves it
		driver.settle();
		String opened = driver.top().getClass().getSimpleName();
		// Every screen stacked above main is finished in turn, and the looper is stepped so each
		// finish takes effect before the next check.
		while (driver.top() != main) {
			driver.top().finish();
			driver.step();
		}
		return opened;
	}
}
