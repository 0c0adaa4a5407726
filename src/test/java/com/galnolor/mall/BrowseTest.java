/*
 * Walks the shopping screens reached from the main screen with AppDriver, against a new MallServer
 * for each test: categories, new and local goods, search, flash sales, special areas, the
 * carousel's campaign, the recipe of the day and the notice pages. Most checks read the texts of
 * visible views and wait up to a time limit, because screens fill only once replies arrive. They
 * then look at the server's side: the calls it logged, demo's cart and demo's data. Reaching a
 * product ends at ProductDetailActivity, whose product-id extra tells which item was opened.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galnolor.mall.activity.CampaignActivity;
import com.galnolor.mall.activity.DoYourSelfActitvity;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.NewAreaActivity;
import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.activity.PromotionActivity;
import com.galnolor.mall.activity.SearchActivity;
import com.galnolor.mall.activity.SpringFestivalActivity;
import com.galnolor.mall.content.callback.PagerViewAdapter;
import com.galnolor.mall.widgets.HintViewPager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	private String screen() {
		// All visible texts of the top window joined by List.toString, as "[a, b]", so contains
		// also matches part of a single text.
		return AppDriver.texts(driver.top().getWindow().getDecorView()).toString();
	}

	private boolean shows(String text) {
		// Runs the app for up to 10 s until the text is on screen; the boolean lets callers assert
		// on it.
		return driver.until(() -> screen().contains(text), 10000);
	}

	/** The product id that the detail screen on top was opened with. */
	private String detailId() {
		// The detail may open only after a reply, so it is waited for; the assert message names
		// the activity actually on top.
		driver.until(() -> driver.top() instanceof ProductDetailActivity, 8000);
		assertTrue(String.valueOf(driver.top()), driver.top() instanceof ProductDetailActivity);
		return driver.top().getIntent().getStringExtra("BundleKeyProductId");
	}

	private int callsTo(String path) {
		// Counts logged calls that begin with the path, so variants with a query string are
		// counted too.
		int n = 0;
		for (String call : driver.server.calls) {
			n += call.startsWith(path) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void categoryTreeOpensGoodsOfAChildAndTheirDetail() {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_category);
		assertTrue(shows("叶菜类"));
		List<String> texts = AppDriver.texts(driver.top().getWindow().getDecorView());
		// indexOf gives on-screen order, so each parent comes before its children: 新鲜蔬菜 before
		// 叶菜类, and 根茎类 before 时令水果.
		assertTrue(texts.toString(), texts.indexOf("新鲜蔬菜") < texts.indexOf("叶菜类") && texts.indexOf("根茎类") < texts.indexOf("时令水果"));
		driver.clickText("叶菜类");
		assertTrue(shows("菠菜 400g"));
		assertTrue(screen().contains("有机小白菜 500g"));
		// 土豆 1kg, from another child, is not listed.
		assertFalse(screen().contains("土豆 1kg"));
		GridView grid = (GridView) driver.top().findViewById(R.id.product_grid);
		// The grid starts with one column; the toggle switches it to two.
		assertEquals(1, grid.getNumColumns());
		driver.click(R.id.toggle);
		assertEquals(2, grid.getNumColumns());
		// Position 1 of the grid is product 102.
		driver.clickItem(R.id.product_grid, 1);
		assertEquals("102", detailId());
		// The first back leaves the detail and the second leaves the goods list, returning to the
		// category tree.
		driver.back();
		driver.back();
		// a category with no goods: the server's message, and no list
		driver.clickText("菌菇类");
		driver.until(() -> AppDriver.lastToast() != null, 8000);
		assertEquals("该分类暂无商品", AppDriver.lastToast());
		// An empty category leaves the grid without an adapter, rather than with an empty one.
		assertNull(((GridView) driver.top().findViewById(R.id.product_grid)).getAdapter());
	}

	@Test
	public void newProductsAndLocalSupplyFromTheHomeShortcuts() {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_new_sales);
		assertTrue(shows("胡萝卜 500g"));
		// The shortcut titles the list with the new-products string and lists 4 goods, position 1
		// being product 106.
		assertEquals(driver.app.getString(R.string.new_products), driver.text(R.id.category_title));
		assertEquals(4, ((GridView) driver.top().findViewById(R.id.product_grid)).getAdapter().getCount());
		driver.clickItem(R.id.product_grid, 1);
		assertEquals("106", detailId());
		driver.back();
		driver.back();
		driver.click(R.id.mall_direct_supply);
		// The local-supply shortcut lists 3 goods under the all-products title.
		assertTrue(shows("东北大米 5kg"));
		assertEquals(driver.app.getString(R.string.all_product), driver.text(R.id.category_title));
		assertEquals(3, ((GridView) driver.top().findViewById(R.id.product_grid)).getAdapter().getCount());
	}

	@Test
	public void searchShowsResultsSavesAndClearsTheHistory() {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_search);
		assertTrue(driver.top() instanceof SearchActivity);
		// A blank keyword is refused with a toast, and the search screen stays.
		driver.type(R.id.searchInput, "  ");
		driver.clickText("搜索");
		assertEquals("请输入搜索名", AppDriver.lastToast());
		assertTrue(driver.top() instanceof SearchActivity);
		// The inner space is dropped: the server's history records "菠菜".
		driver.type(R.id.searchInput, "菠 菜");
		driver.clickText("搜索");
		assertTrue(shows("菠菜 400g"));
		assertEquals(1, ((GridView) driver.top().findViewById(R.id.product_grid)).getAdapter().getCount());
		driver.clickItem(R.id.product_grid, 0);
		assertEquals("102", detailId());
		// The keyword is in demo's "search" list on the server by the time the detail is up.
		assertEquals(List.of("菠菜"), driver.server.findUser("demo").data.get("search"));
		driver.back();
		driver.back();
		// the saved keyword is listed, and a tap on it searches again
		assertTrue(shows("菠菜"));
		driver.clickItem(R.id.search_result_list, 0);
		assertTrue(shows("菠菜 400g"));
		driver.back();
		// no result: the server's message over an empty list
		driver.type(R.id.searchInput, "榴莲");
		driver.clickText("搜索");
		driver.until(() -> "没有找到相关商品".equals(AppDriver.lastToast()), 8000);
		assertEquals("没有找到相关商品", AppDriver.lastToast());
		assertNull(((GridView) driver.top().findViewById(R.id.product_grid)).getAdapter());
		driver.back();
		driver.back();
		// a new search screen shows the history from the server; clearing empties both
		driver.click(R.id.mall_search);
		// A new search screen reads the history from the server: 榴莲 and 菠菜, two rows.
		assertTrue(shows("榴莲"));
		assertEquals(2, ((android.widget.ListView) driver.top().findViewById(R.id.search_result_list)).getCount());
		// searchButton here clears the history: the container hides and the server's list is
		// emptied.
		driver.click(R.id.searchButton);
		driver.until(() -> driver.top().findViewById(R.id.search_result_container).getVisibility() == View.GONE, 8000);
		assertEquals(View.GONE, driver.top().findViewById(R.id.search_result_container).getVisibility());
		assertEquals(List.of(), driver.server.findUser("demo").data.get("search"));
	}

	@Test
	public void flashSaleCountsDownRemindsAndBuys() {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_promotion);
		Activity promotion = driver.top();
		assertTrue(promotion instanceof PromotionActivity);
		// bannerlist holds the running sale and productlist the coming one, with one row each once
		// the reply is in.
		ViewGroup current = (ViewGroup) promotion.findViewById(R.id.promotion_bannerlist);
		ViewGroup coming = (ViewGroup) promotion.findViewById(R.id.promotion_productlist);
		driver.until(() -> current.getChildCount() == 1 && coming.getChildCount() == 1, 10000);
		View sale = current.getChildAt(0);
		View next = coming.getChildAt(0);
		assertTrue(AppDriver.texts(sale).toString(), AppDriver.texts(sale).containsAll(List.of("赣南脐橙 3kg", "￥32.00", "￥39.00", "每人限购2件")));
		assertEquals(37, ((android.widget.ProgressBar) sale.findViewById(R.id.promotion_product_progress_bar)).getProgress());
		assertTrue(AppDriver.texts(next).containsAll(List.of("红富士苹果 2.5kg", "￥25.90")));
		// the sales' times were fixed when the server started, moments ago: 60 and 15 minutes from then
		int left = secondsLeft(sale);
		int startsIn = secondsLeft(next);
		// The bounds leave time for the launch: 55 to 60 minutes left on the running sale, and 11
		// to 15 minutes until the coming one.
		assertTrue(left + "", left > 55 * 60 && left <= 60 * 60);
		assertTrue(startsIn + "", startsIn > 11 * 60 && startsIn <= 15 * 60);
		// Advancing the looper's clock by one second ticks both countdowns down by one second.
		driver.advance(1000);
		assertEquals(left - 1, secondsLeft(sale));
		assertEquals(startsIn - 1, secondsLeft(next));
		// a reminder on the coming sale: a notification ten minutes before it starts
		next.findViewById(R.id.promotion_reminder).performClick();
		assertTrue(driver.app.getSharedPreferences("promotion", 0).getBoolean("105", false));
		NotificationManager notifications = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// After the earlier second, startsIn - 1 seconds remain; advancing startsIn - 1 - 659
		// seconds leaves 659 s with no notification yet. One more minute leaves 599 s, inside the
		// last ten minutes, and one notification is posted. With startsIn at 890, that is 230 s,
		// then 60 s.
		driver.advance((startsIn - 1 - 659) * 1000L);
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
		driver.advance(60000);
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("享享", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// the coming sale is not on sale yet
		next.performClick();
		assertEquals("105", detailId());
		driver.click(R.id.add_cart);
		// the detail's evaluations may toast after it
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("限时活动尚未开始，请在首页搜索进行购买"));
		driver.back();
		// the current one is bought from its detail
		driver.until(() -> current.getChildCount() == 1, 8000);
		current.getChildAt(0).performClick();
		assertEquals("106", detailId());
		driver.click(R.id.add_cart);
		// The running sale's product, 106, reaches demo's cart on the server.
		driver.until(() -> !driver.server.findUser("demo").cart.isEmpty(), 8000);
		assertEquals("106", driver.server.findUser("demo").cart.get(0).optString("product_id"));

		// 16 minutes on: the coming sale has started, the running one goes on to its own end
		driver.server.clockShift = 16 * 60000;
		driver.back();
		assertTrue(driver.until(() -> current.getChildCount() == 2, 8000));
		assertTrue(AppDriver.texts(current.getChildAt(1)).contains("红富士苹果 2.5kg"));
		assertTrue(secondsLeft(current.getChildAt(0)) <= 44 * 60);
		// the cart charges the promote price while the sale runs, its own price once it is over
		driver.back();
		// While the sale runs, the cart line shows the promote price, 32.00.
		driver.click(R.id.layout_main_tab_cart);
		assertTrue(driver.until(() -> AppDriver.texts(driver.top().findViewById(R.id.lv_cart)).contains("￥32.00"), 8000));
		// 61 minutes is past the running sale's end; switching to home and back reloads the cart,
		// which then shows the product's own price, 39.00.
		driver.server.clockShift = 61 * 60000;
		driver.click(R.id.layout_main_tab_home);
		driver.click(R.id.layout_main_tab_cart);
		assertTrue(driver.until(() -> AppDriver.texts(driver.top().findViewById(R.id.lv_cart)).contains("￥39.00"), 8000));
	}

	/** The seconds that a flash sale's countdown ("还剩HH:MM:SS") shows. */
	private static int secondsLeft(View sale) {
		// substring(2) drops the two-character prefix 还剩: "还剩00:59:58" gives 0·3600 + 59·60 + 58 =
		// 3598.
		String[] shown = ((TextView) sale.findViewById(R.id.promotion_product_countdown)).getText().toString().substring(2).split(":");
		return Integer.parseInt(shown[0]) * 3600 + Integer.parseInt(shown[1]) * 60 + Integer.parseInt(shown[2]);
	}

	@Test
	public void specialAreasFromTheHomeAdsAndTiles() {
		driver.launchToMain("demo", "123456");
		ViewGroup themeAds = (ViewGroup) driver.top().findViewById(R.id.mall_home_ad_layout);
		// The home screen shows three theme ads once their reply is in.
		assertTrue(driver.until(() -> themeAds.getChildCount() == 3, 10000));
		themeAds.getChildAt(0).performClick();
		driver.settle();
		// The first ad opens the festival area, titled 冬季水果节, with 2 goods.
		assertTrue(driver.top() instanceof SpringFestivalActivity);
		assertTrue(shows("赣南脐橙 3kg"));
		assertEquals("冬季水果节", driver.text(R.id.title));
		assertEquals(2, ((GridView) driver.top().findViewById(R.id.grid_view)).getAdapter().getCount());
		// After the rebuild the grid still holds its 2 goods.
		driver.recreate();
		assertEquals(2, ((GridView) driver.top().findViewById(R.id.grid_view)).getAdapter().getCount());
		driver.clickItem(R.id.grid_view, 0);
		assertEquals("105", detailId());
		driver.back();
		// The area's cart button goes back to the main screen with the cart list shown.
		driver.click(R.id.cart_layout);
		assertTrue(driver.top() instanceof MainActivity);
		assertNotNull(driver.top().findViewById(R.id.lv_cart));
		driver.click(R.id.layout_main_tab_home);
		driver.click(R.id.mall_combocart);
		assertTrue(shows("东北大米 5kg"));
		assertEquals("组合专区", driver.text(R.id.title));
		driver.back();
		// the nutrition area by its type (home icon) and by its id (theme ad)
		driver.click(R.id.mall_nutrition_area);
		assertTrue(driver.top() instanceof NewAreaActivity);
		assertTrue(shows("菠菜富含铁和叶酸"));
		assertEquals("营养生鲜", driver.text(R.id.textView1));
		driver.clickText("菠菜富含铁和叶酸");
		assertEquals("102", detailId());
		driver.back();
		driver.back();
		themeAds.getChildAt(1).performClick();
		driver.settle();
		assertTrue(shows("菠菜 400g"));
		assertEquals(2, callsTo("www.mall.example/mobile/control/index/new_special_area_info.php"));
	}

	/** Opens the campaign of the home carousel's fourth item. */
	private void openCampaign() {
		HintViewPager carousel = (HintViewPager) driver.top().findViewById(R.id.mall_carousel);
		// The carousel's adapter is set once the ads arrive, with 4 pages.
		driver.until(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 4, 10000);
		// Moves to page 3, then clicks that page's view as a tap on it would.
		carousel.setCurrentItem(3);
		((PagerViewAdapter) carousel.getAdapter()).getView(3).performClick();
		driver.settle();
		assertTrue(driver.top() instanceof CampaignActivity);
	}

	@Test
	public void campaignFromTheCarouselOpensItsProduct() {
		driver.launchToMain("demo", "123456");
		openCampaign();
		// The campaign picture is fetched once.
		assertTrue(driver.until(() -> callsTo("www.shop.example/img/campaign3.png") == 1, 8000));
		// The picture opens product 106; the switch button returns to the main screen.
		driver.click(R.id.campaign_image);
		assertEquals("106", detailId());
		driver.back();
		driver.click(R.id.campaign_image_switch);
		assertTrue(driver.top() instanceof MainActivity);
	}

	@Test
	public void recipesOfTheDayShowStepsAndFillTheCart() {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_myclothes);
		assertTrue(driver.top() instanceof DoYourSelfActitvity);
		assertTrue(shows("蒜蓉小白菜"));
		java.util.Calendar today = java.util.Calendar.getInstance();
		// The date shows today as yyyy-MM-dd.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(today.getTime()), driver.text(R.id.doyourself_date));
		// Calendar counts Sunday as 1, so DAY_OF_WEEK - 1 indexes 日 to 六: Wednesday, 4, gives 三.
		// That character is matched against the third character of the week text.
		assertEquals("日一二三四五六".charAt(today.get(java.util.Calendar.DAY_OF_WEEK) - 1), driver.text(R.id.doyourself_week).charAt(2));
		assertEquals("(2)", driver.text(R.id.ingredient_num));
		// good_num reads 0 once the cart count comes back.
		assertTrue(driver.until(() -> "0".equals(driver.text(R.id.good_num)), 8000));
		// the cooking steps open beside the list
		driver.click(R.id.food_method);
		ViewGroup steps = (ViewGroup) driver.top().findViewById(R.id.add_member_points_describe_img);
		assertEquals(2, steps.getChildCount());
		View menu = driver.top().findViewById(R.id.wrap_right);
		assertEquals(driver.app.getString(R.string.title_cooking_steps), ((TextView) menu.findViewById(R.id.top_head_layout_title)).getText());
		driver.back();
		// one ingredient, then all of them
		View more = driver.top().findViewById(R.id.addMoreProductLayout);
		// 显示全部食材 shows the other ingredients, among them 压榨花生油 1.8L.
		driver.clickText("显示全部食材");
		assertEquals(View.VISIBLE, more.getVisibility());
		assertTrue(screen().contains("压榨花生油 1.8L"));
		// The list's add button brings the count to 1, and the recipe's add brings it to 3.
		driver.click(R.id.list_add_cart);
		assertTrue(driver.until(() -> "1".equals(driver.text(R.id.good_num)), 8000));
		driver.click(R.id.doyourself_add_cart);
		assertTrue(driver.until(() -> "3".equals(driver.text(R.id.good_num)), 8000));
		// Calls starting with "cart.php?" are also counted under the shorter prefix, so the
		// difference counts the calls without a query string: with 3 of those and 2 with a query,
		// 5 - 2 = 3.
		assertEquals(3, callsTo("www.shop.example/mobile/control/product/cart.php") - callsTo("www.shop.example/mobile/control/product/cart.php?"));
		List<org.json.JSONObject> cart = driver.server.findUser("demo").cart;
		// The adds merge by product on the server: 101 with 2 and 108 with 1, matching the count
		// of 3.
		assertEquals("101:2 108:1", cart.get(0).optString("product_id") + ":" + cart.get(0).optInt("num") + " " + cart.get(1).optString("product_id") + ":" + cart.get(1).optInt("num"));
		// the screen turns: the cooking steps beside the list are rebuilt
		driver.recreate();
		assertEquals(2, ((ViewGroup) driver.top().findViewById(R.id.add_member_points_describe_img)).getChildCount());
	}

	@Test
	public void eventNoticeAndTheAppIntroductionShowTheirPictures() {
		driver.launchToMain("demo", "123456");
		// mall_about opens the event notice, with 2 pictures once they load; back_btn leaves it.
		driver.click(R.id.mall_about);
		assertTrue(shows("活动通知"));
		ViewGroup pictures = (ViewGroup) driver.top().findViewById(R.id.notice_image_container);
		assertTrue(driver.until(() -> pictures.getChildCount() == 2, 8000));
		driver.click(R.id.back_btn);
		driver.click(R.id.layout_main_tab_profile);
		// The profile's about page shows its text; its notice entry shows 3 pictures under the
		// update-notice title.
		driver.click(R.id.about_layout);
		assertTrue(driver.text(R.id.about_text).length() > 0);
		driver.click(R.id.about_notice);
		ViewGroup notice = (ViewGroup) driver.top().findViewById(R.id.notice_image_container);
		assertTrue(driver.until(() -> notice.getChildCount() == 3, 8000));
		assertEquals(driver.app.getString(R.string.apk_update_btn_notice), ((TextView) driver.top().findViewById(R.id.title)).getText().toString());
		// The app description is fetched once.
		assertEquals(1, callsTo("www.mall.example/mobile/apkdesc.php"));
	}

	@Test
	public void aGuestIsSentToLoginFromTheCampaignAndTheRecipes() {
		// With no user name, launchToMain saves no account, and the app starts as a guest.
		driver.launchToMain(null, null);
		openCampaign();
		// The campaign picture sends a guest to login; the two backs leave login and then the
		// campaign.
		driver.click(R.id.campaign_image);
		assertTrue(driver.top() instanceof LoginActivity);
		driver.back();
		driver.back();
		driver.click(R.id.mall_myclothes);
		assertTrue(shows("蒜蓉小白菜"));
		// The recipe's add sends a guest to login too, and no cart call reaches the server.
		driver.click(R.id.list_add_cart);
		assertTrue(driver.top() instanceof LoginActivity);
		assertEquals(0, callsTo("www.shop.example/mobile/control/product/cart.php"));
	}
}
