/*
 * Robolectric tests that drive the app through AppDriver against its MallServer. They cover the
 * product detail page, adding to the cart from the detail page and from the special-area, category
 * and recipe screens, favourites, and the cart tab. Each test gets a new driver in setUp and
 * closes it in tearDown. The demo user's record comes from the driver's server, so tests can seed
 * its cart with putInCart before launching and read it back with numInCart after taps. The helper
 * taps call driver.settle() so requests and UI updates finish before the assertions on screen
 * texts, toasts, the cart badge and the server cart.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galnolor.mall.activity.CollectActivity;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.request.BaseRequest;

import java.util.List;

import mallserver.MallServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Product detail, add to cart, favourites and the cart tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartTest {

	/**
	 * A new driver is built in setUp and closed in tearDown, so no test shares one with another.
	 */
	private AppDriver driver;
	/**
	 * The server's record of the demo user; tests seed and inspect its cart and favourites
	 * directly rather than through app requests.
	 */
	private MallServer.User demo;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		demo = driver.server.findUser("demo");
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	/**
	 * Seeds a ticked cart row on the server before the app loads the cart, taking the server's
	 * next id for the row.
	 */
	private void putInCart(String pid, int num) throws Exception {
		demo.cart.add(new JSONObject().put("id", driver.server.newId()).put("product_id", pid).put("num", num).put("checked", true));
	}

	/**
	 * Returns the quantity of the first row for pid, or 0 when no row has it, so a deleted row
	 * reads as 0.
	 */
	private int numInCart(String pid) throws Exception {
		for (JSONObject row : demo.cart) {
			if (row.getString("product_id").equals(pid)) {
				return row.getInt("num");
			}
		}
		return 0;
	}

	/** Launches to the home page and taps one of its theme ads: 0 the fruit area, 2 赣南脐橙 (106). */
	private void tapThemeAd(String user, int index) {
		driver.launchToMain(user, "123456");
		((ViewGroup) driver.top().findViewById(R.id.mall_home_ad_layout)).getChildAt(index).performClick();
		driver.settle();
	}

	private String badge() {
		// The first child of the debug view group serves as the cart badge; its text is the summed
		// quantity of all rows, e.g. rows of 2 and 1 give "3".
		return ((TextView) ((ViewGroup) driver.top().findViewById(R.id.debug)).getChildAt(0)).getText().toString();
	}

	private List<String> screen() {
		return AppDriver.texts(driver.top().getWindow().getDecorView());
	}

	private View cartRow(int index) {
		return ((ViewGroup) driver.top().findViewById(R.id.lv_cart)).getChildAt(index);
	}

	private void clickIn(View row, int id) {
		// settle() lets the request started by the tap finish, so the caller's next assertion sees
		// its result.
		row.findViewById(id).performClick();
		driver.settle();
	}

	private void typeCount(int row, String count) {
		EditText field = (EditText) cartRow(row).findViewById(R.id.count_input);
		field.setText(count);
		// Firing IME done is what commits the typed count; setText alone sends nothing.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		driver.settle();
	}

	@Test
	public void detailShowsProductDescriptionImagesEvaluationsAndCartBadge() throws Exception {
		// Rows of 2 and 1 seeded before launch are what make the badge read "3" on the detail
		// page.
		putInCart("101", 2);
		putInCart("105", 1);
		tapThemeAd("demo", 2);
		assertTrue(driver.top() instanceof ProductDetailActivity);
		List<String> texts = screen();
		for (String shown : new String[] {"赣南脐橙 3kg", "赣州果园", "¥32.00", "¥45.00", "3kg", "150", "下单后2小时内送达"}) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		assertEquals("3", badge());
		// The description first shows cut short with "..."; each tap on detail_layout switches
		// between the full text and that same cut text.
		String shortText = driver.text(R.id.product_description);
		assertTrue(shortText, shortText.endsWith("..."));
		driver.click(R.id.detail_layout);
		assertTrue(driver.text(R.id.product_description).endsWith("冷藏保存风味更佳。"));
		driver.click(R.id.detail_layout);
		assertEquals(shortText, driver.text(R.id.product_description));
		// The description list holds two entries.
		assertEquals(2, ((ViewGroup) driver.top().findViewById(R.id.product_description_list)).getChildCount());

		// toggle3 switches to the evaluations, which show the count, both comments and the
		// merchant's reply.
		driver.click(R.id.toggle3);
		texts = screen();
		assertTrue(texts.toString(), texts.contains("2条评价"));
		assertTrue(texts.contains("很甜很脆，家里人都喜欢"));
		assertTrue(texts.contains("个头均匀，送得也快"));
		assertTrue(texts.contains("商家解释：谢谢惠顾，欢迎再来"));
	}

	@Test
	public void addToCartFromDetailTakesTheQuantityFieldAndRefusesBadOnes() throws Exception {
		tapThemeAd("demo", 2);
		driver.click(R.id.more);
		// Two taps on more and one on less leave the quantity field at 2, which is then sent as
		// the added amount.
		driver.click(R.id.more);
		driver.click(R.id.less);
		assertEquals("2", driver.text(R.id.quantity));
		driver.click(R.id.add_cart);
		assertEquals("您成功添加至购物车", AppDriver.lastToast());
		assertEquals("2", badge());
		assertEquals(2, numInCart("106"));

		// Quantities of 0 and 30 (above stock) are refused with their toasts and change neither
		// the server cart nor the badge.
		driver.type(R.id.quantity, "0");
		driver.click(R.id.add_cart);
		assertEquals("购买数量必须大于0", AppDriver.lastToast());
		driver.type(R.id.quantity, "30");
		driver.click(R.id.add_cart);
		assertEquals("库存不足", AppDriver.lastToast());
		assertEquals(2, numInCart("106"));
		assertEquals("2", badge());

		// The badge adds the quantity that was sent, whatever the field holds when the reply comes.
		driver.type(R.id.quantity, "1");
		// The click is not settled, so the field can be emptied while the request is still
		// outstanding; settle() then delivers the reply.
		driver.top().findViewById(R.id.add_cart).performClick();
		((EditText) driver.top().findViewById(R.id.quantity)).setText("");
		driver.settle();
		assertEquals(3, numInCart("106"));
		assertEquals("3", badge());
	}

	@Test
	public void guestIsSentToLogInFromDetailAndGrid() {
		// A guest (null user) tapping the grid's add button is sent to login; after going back,
		// adding from a grid item's detail page does the same, and the server cart stays empty.
		tapThemeAd(null, 0);
		driver.top().findViewById(R.id.add_to_cart).performClick();
		driver.settle();
		assertTrue(driver.top() instanceof LoginActivity);
		driver.back();
		driver.clickItem(R.id.grid_view, 1);
		assertTrue(driver.top() instanceof ProductDetailActivity);
		driver.click(R.id.add_cart);
		assertTrue(driver.top() instanceof LoginActivity);
		assertTrue(demo.cart.isEmpty());
	}

	@Test
	public void addToCartFromSpecialAreaGrid() throws Exception {
		tapThemeAd("demo", 0);
		// tv_count starts at 0 and counts the one item added from the grid.
		assertEquals("0", driver.text(R.id.tv_count));
		driver.top().findViewById(R.id.add_to_cart).performClick();
		driver.settle();
		assertEquals("您成功添加至购物车", AppDriver.lastToast());
		assertEquals("1", driver.text(R.id.tv_count));
		assertEquals(1, numInCart("105"));
		// The first grid item's detail page shows the product name in the price view and toasts
		// that it has no evaluations; the badge carries the one item over.
		driver.clickItem(R.id.grid_view, 0);
		assertEquals("红富士苹果 2.5kg", driver.text(R.id.price));
		assertEquals("该商品暂无评价", AppDriver.lastToast());
		assertEquals("1", badge());
	}

	@Test
	public void addToCartFromCategoryGridAndRecipeList() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_category);
		// The category list loads asynchronously, so the test waits for the 叶菜类 entry before
		// tapping it.
		driver.until(() -> driver.viewWithText("叶菜类") != null, 10000);
		driver.clickText("叶菜类");
		driver.until(() -> driver.top().findViewById(R.id.add_button) != null, 10000);
		driver.top().findViewById(R.id.add_button).performClick();
		driver.settle();
		assertEquals("您成功添加至购物车", AppDriver.lastToast());
		assertEquals("1", driver.text(R.id.title));
		assertEquals(1, numInCart("101"));
		driver.back();

		driver.click(R.id.layout_main_tab_home);
		driver.click(R.id.mall_myclothes);
		driver.until(() -> driver.top().findViewById(R.id.list_add_cart) != null, 10000);
		// good_num starts at the cart total of 1; doyourself_add_cart adds one each of 101 and
		// 108, making 3, and list_add_cart one more 101, making 4.
		assertEquals("1", driver.text(R.id.good_num));
		driver.click(R.id.doyourself_add_cart);
		assertEquals("3", driver.text(R.id.good_num));
		assertEquals(2, numInCart("101"));
		assertEquals(1, numInCart("108"));
		driver.click(R.id.list_add_cart);
		assertEquals("4", driver.text(R.id.good_num));
		assertEquals(3, numInCart("101"));
	}

	@Test
	public void favouriteOnDetailAndManageTheFavouritesList() throws Exception {
		tapThemeAd("demo", 2);
		driver.click(R.id.evaluation_entry);
		// The favourite's toast and label are only checked after driver.advance(600).
		driver.advance(600);
		assertEquals("收藏成功", AppDriver.lastToast());
		assertEquals("已收藏", driver.text(R.id.count_stars));
		assertEquals(1, demo.favourites.size());
		// A second tap removes the favourite at once, with no advance needed before the label
		// returns to 收藏.
		driver.click(R.id.evaluation_entry);
		assertEquals("收藏", driver.text(R.id.count_stars));
		assertTrue(demo.favourites.isEmpty());
		driver.click(R.id.evaluation_entry);
		driver.advance(600);
		assertEquals("已收藏", driver.text(R.id.count_stars));

		driver.back();
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.collect_layout);
		assertTrue(driver.top() instanceof CollectActivity);
		assertTrue(screen().contains("赣南脐橙 3kg"));
		// Opening the favourite from the list shows the detail page with the favourite still
		// marked.
		driver.clickItem(R.id.list_view, 0);
		assertTrue(driver.top() instanceof ProductDetailActivity);
		driver.advance(600);
		assertEquals("已收藏", driver.text(R.id.count_stars));
		driver.back();

		// Removing the only favourite in edit mode empties the server list and swaps the list view
		// for the empty image.
		driver.clickText("编辑");
		driver.clickText("取消收藏");
		assertTrue(demo.favourites.isEmpty());
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.empty_image).getVisibility());
		assertEquals(View.GONE, driver.top().findViewById(R.id.list_view).getVisibility());
	}

	@Test
	public void cartTabChangesQuantitiesGivesGiftsAndDeletes() throws Exception {
		// The totals imply 105 at 29.90 and 101 at 6.80: 29.90 + 2 × 6.80 = 43.50, and checkout
		// counts 1 + 2 = 3 items.
		putInCart("105", 1);
		putInCart("101", 2);
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_cart);
		assertEquals("43.50", driver.text(R.id.tv_cart_total_money));
		assertEquals("结算(3)", driver.text(R.id.tv_cart_checkout));
		// At 43.50 the 环保购物袋 gift is not offered.
		assertFalse(screen().contains("环保购物袋"));

		driver.click(R.id.tv_cart_edit);
		// In edit mode a tap on row 0's cart_item_decrease takes 105 to 2, so 2 × 29.90 + 13.60 =
		// 73.40; two taps on cart_item_increase bring it back to 1.
		clickIn(cartRow(0), R.id.cart_item_decrease);
		assertEquals(2, numInCart("105"));
		assertEquals("73.40", driver.text(R.id.tv_cart_total_money));
		clickIn(cartRow(0), R.id.cart_item_increase);
		clickIn(cartRow(0), R.id.cart_item_increase);
		assertEquals(1, numInCart("105"));
		// Typing 0 leaves 101 at 1 rather than 0; typing 3 sets it, giving 29.90 + 3 × 6.80 =
		// 50.30.
		typeCount(1, "0");
		assertEquals(1, numInCart("101"));
		typeCount(1, "3");
		assertEquals(3, numInCart("101"));
		assertEquals("50.30", driver.text(R.id.tv_cart_total_money));
		// Leaving edit mode at 50.30 now lists the 环保购物袋 gift, but not 土鸡蛋 6枚.
		driver.click(R.id.tv_cart_edit);
		assertTrue(screen().contains("环保购物袋"));
		assertFalse(screen().contains("土鸡蛋 6枚"));

		driver.click(R.id.tv_cart_edit);
		// The first check tap is not settled; after the settled second tap only 105, the product
		// in row 0, is gone, and 101 stays at 3, leaving 3 × 6.80 = 20.40.
		cartRow(0).findViewById(R.id.cart_item_check).performClick();
		clickIn(cartRow(1), R.id.cart_item_check);
		assertEquals("正在删除，请稍后", AppDriver.lastToast());
		assertEquals(0, numInCart("105"));
		assertEquals(3, numInCart("101"));
		assertFalse(screen().contains("红富士苹果 2.5kg"));
		assertTrue(screen().contains("有机小白菜 500g"));
		assertEquals("20.40", driver.text(R.id.tv_cart_total_money));
		driver.click(R.id.tv_cart_edit);
		// Outside edit mode, cart_item_decrease_area opens the product's detail page instead of
		// changing the count.
		clickIn(cartRow(0), R.id.cart_item_decrease_area);
		assertEquals("有机小白菜 500g", driver.text(R.id.price));
		driver.back();

		// Select-all unticks every row, so 结算 shows 0 and checkout is refused with a toast.
		driver.click(R.id.ckbox_cart_selectall);
		assertEquals("结算(0)", driver.text(R.id.tv_cart_checkout));
		driver.click(R.id.tv_cart_checkout);
		assertEquals("您还没有选择商品", AppDriver.lastToast());
		// Removing the session on the server makes the next count change come back as not logged
		// in, with the count left at 3; the session is put back afterwards.
		MallServer.Session session = driver.server.sessions.remove(BaseRequest.sessionId);
		driver.click(R.id.tv_cart_edit);
		clickIn(cartRow(0), R.id.cart_item_decrease);
		assertEquals("您尚未登陆", AppDriver.lastToast());
		assertEquals(3, numInCart("101"));
		driver.server.sessions.put(BaseRequest.sessionId, session);
		driver.click(R.id.tv_cart_edit);
		// Re-ticking all rows lets checkout go through to the server's confirm_order.php.
		driver.click(R.id.ckbox_cart_selectall);
		driver.click(R.id.tv_cart_checkout);
		assertTrue(driver.server.calls.toString(), driver.server.calls.contains(MallServer.MALL + "/mobile/control/product/confirm_order.php"));
	}

	@Test
	public void guestCartOffersLogInAndShopping() {
		// With no user the cart tab shows the login prompt, and bt_cart_refresh opens
		// LoginActivity.
		driver.launchToMain(null, null);
		driver.click(R.id.layout_main_tab_cart);
		assertTrue(screen().contains("您还没有登录，登录后可查看购物车"));
		driver.click(R.id.bt_cart_refresh);
		assertTrue(driver.top() instanceof LoginActivity);
		driver.back();
		// bt_cart_login_top stays in MainActivity and shows the home page with its ad layout.
		driver.click(R.id.bt_cart_login_top);
		assertTrue(driver.top() instanceof MainActivity);
		assertNotNull(driver.top().findViewById(R.id.mall_home_ad_layout));

		// Adding a whole recipe's products asks to log in once.
		driver.click(R.id.mall_myclothes);
		driver.until(() -> driver.top().findViewById(R.id.list_add_cart) != null, 10000);
		// Going back from the single login screen leaves LoginActivity, which shows that only one
		// was opened.
		driver.click(R.id.doyourself_add_cart);
		assertTrue(driver.top() instanceof LoginActivity);
		driver.back();
		assertFalse(driver.top() instanceof LoginActivity);
	}
}
