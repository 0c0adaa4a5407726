/*
 * Robolectric tests of the path from the cart tab's 结算 through the checkout page to payment, plus
 * recharges, coupons and the my-account page. Each test seeds the demo user's address, pay
 * password, pay mode, balance, coupons and cart on the driver's server, then runs checkout(),
 * which logs in, opens the cart, optionally unticks rows and taps 结算. On the checkout page the
 * tests pick delivery with chooseDelivery and a pay method with payWith, then submit, answering
 * each prompt through AppDriver.lastDialog(). Results are read from toasts, screen texts and the
 * server's orders, recharges, balance and cart. ShadowToast is reset between rounds that wait for
 * one particular toast, so an earlier toast can't satisfy the wait.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnolor.mall.activity.AddressActivity;
import com.galnolor.mall.activity.CouponActivity;
import com.galnolor.mall.activity.MyAccountActivity;
import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.activity.PayActivity;
import com.galnolor.mall.activity.PayResultActivity;
import com.galnolor.mall.widgets.RadioButton;

import java.util.List;

import mallserver.MallServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checkout, coupons, paying with the balance or an SDK, recharge and my account. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	/**
	 * A new driver per test, closed in tearDown.
	 */
	private AppDriver driver;
	/**
	 * The server's record of the demo user, seeded and inspected directly by each test.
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

	/** Gives demo a default address in 翡翠花园 on the server, as the address list keeps it. */
	private void address() throws Exception {
		// The area, street and zone objects carry id and name pairs; their names make up the
		// address line the checkout page shows after the province and city.
		demo.addresses.add(new JSONObject().put("addrid", driver.server.newId()).put("name", "张三").put("mobile", "13900000002")
				.put("address", "1栋101室").put("type", "1").put("area", new JSONObject().put("id", "1").put("name", "蜀山区"))
				.put("street", new JSONObject().put("id", "11").put("name", "稻香村街道"))
				.put("zone", new JSONObject().put("id", "101").put("name", "翡翠花园")));
	}

	/**
	 * Returns the row so a test can later check its checked flag and that the same object remains
	 * in the cart.
	 */
	private JSONObject putInCart(String pid, int num) throws Exception {
		JSONObject row = new JSONObject().put("id", driver.server.newId()).put("product_id", pid).put("num", num).put("checked", true);
		demo.cart.add(row);
		return row;
	}

	private List<String> screen() {
		return AppDriver.texts(driver.top().getWindow().getDecorView());
	}

	/** Logs demo in, opens the cart tab and taps 结算 (with the rows at these positions unchecked). */
	private void checkout(int... uncheck) {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_cart);
		ViewGroup rows = (ViewGroup) driver.top().findViewById(R.id.lv_cart);
		// Waits until the list shows one row per server cart row, so the positions to untick exist
		// before they are tapped.
		driver.until(() -> rows.getChildCount() == demo.cart.size(), 10000);
		for (int position : uncheck) {
			rows.getChildAt(position).findViewById(R.id.cart_check).performClick();
			driver.settle();
		}
		driver.click(R.id.tv_cart_checkout);
		// The helper ends once either the checkout page or a dialog such as the missing-address
		// prompt is up, so tests can assert on either.
		driver.until(() -> driver.top() instanceof PayActivity || AppDriver.lastDialog() != null, 10000);
	}

	/** Picks the first delivery type and its first time slot in their dialogs. */
	private void chooseDelivery() {
		// Position 0 picks the first entry of each list; submitting needs both a type and a time
		// chosen.
		driver.click(R.id.delivery_type_layout);
		AppDriver.lastDialog().getListView().performItemClick(null, 0, 0);
		driver.settle();
		driver.click(R.id.delivery_time_layout);
		AppDriver.lastDialog().getListView().performItemClick(null, 0, 0);
		driver.settle();
	}

	/** The message of the dialog that the app showed last. */
	private static String dialogMessage() {
		// Reads the standard android message view of the last dialog.
		return ((TextView) AppDriver.lastDialog().findViewById(android.R.id.message)).getText().toString();
	}

	/** Taps 提交订单 and, in the pay-password dialog, OK with this password. */
	private void submitWithPassword(String password) {
		driver.click(R.id.submit_order);
		// Checking the title first means a missing pay-password prompt fails here rather than at
		// the field lookup.
		assertEquals("请输入支付密码", title(AppDriver.lastDialog()));
		((EditText) AppDriver.lastDialog().findViewById(R.id.pw)).setText(password);
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
	}

	private static String title(android.app.AlertDialog dialog) {
		// The title comes from the Robolectric shadow, and String.valueOf turns a missing title
		// into "null" instead of throwing.
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	/** Picks a pay method in the 支付方式 dialog: 0 享享币, 1 微信支付, 2 支付宝, 3 银联支付. */
	private void payWith(int method) {
		driver.click(R.id.payment_method_layout);
		assertEquals("支付方式", title(AppDriver.lastDialog()));
		// The list position selects the method as listed in this helper's comment.
		AppDriver.lastDialog().getListView().performItemClick(null, method, 0);
		driver.settle();
	}

	@Test
	public void checkoutOfTheCheckedRowsPaidWithTheBalance() throws Exception {
		// The balance starts at 200.00; two 106 at 32.00 give 64.00 with free delivery, and row
		// 102, unticked by checkout(1), is left out.
		address();
		demo.payPassword = "246810";
		putInCart("106", 2);
		JSONObject spinach = putInCart("102", 1);
		checkout(1);
		List<String> texts = screen();
		for (String shown : new String[] {"张三", "13900000002", "收货地址:   安徽省合肥市蜀山区稻香村街道翡翠花园1栋101室", "赣南脐橙 3kg",
				"环保购物袋", "(0张可用)", "享享币余额", "￥200.00", "免费配送", "￥64.00"}) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		assertFalse(texts.contains("菠菜 400g"));
		assertFalse(spinach.getBoolean("checked"));
		// the screen turns: the checkout is rebuilt with the same order
		driver.recreate();
		assertTrue(screen().contains("赣南脐橙 3kg"));
		assertEquals("￥64.00", driver.text(R.id.payable_text));

		// Submitting checks the delivery choices in order: with neither set it asks for both, with
		// only a time slot tapped it asks for the type, and with a type alone it asks for the
		// time.
		driver.click(R.id.submit_order);
		assertEquals("请选择收货方式&配送时间", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		driver.click(R.id.delivery_time_layout);
		assertEquals("请选择收货方式 ", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		driver.click(R.id.delivery_type_layout);
		assertEquals("收货方式", title(AppDriver.lastDialog()));
		AppDriver.lastDialog().getListView().performItemClick(null, 0, 0);
		driver.settle();
		driver.click(R.id.submit_order);
		assertEquals("请选择配送时间", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		driver.click(R.id.delivery_time_layout);
		assertEquals("配送时间", title(AppDriver.lastDialog()));
		// Slot position 1 is the afternoon slot and reaches the order as time_type "2".
		AppDriver.lastDialog().getListView().performItemClick(null, 1, 0);
		driver.settle();
		assertEquals("下午 14:00-18:00", driver.text(R.id.delivery_time_text));

		// Empty and wrong passwords are refused before any order exists; the right one pays from
		// the balance: 200 - 64 = 136, with pay_type "xx".
		submitWithPassword("");
		assertEquals("支付密码不能为空", AppDriver.lastToast());
		submitWithPassword("135790");
		assertEquals("支付密码错误", AppDriver.lastToast());
		assertTrue(demo.orders.isEmpty());
		submitWithPassword("246810");
		assertTrue(driver.top() instanceof PayResultActivity);
		assertTrue(screen().contains("支付结果"));
		JSONObject order = demo.orders.get(0);
		assertTrue(order.getBoolean("paid"));
		assertEquals("xx", order.getString("pay_type"));
		assertEquals(1, order.getJSONArray("goods").length());
		assertEquals("106", order.getJSONArray("goods").getJSONObject(0).getString("pid"));
		assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getInt("num"));
		assertEquals("环保购物袋", order.getJSONArray("presents").getJSONObject(0).getString("name"));
		assertEquals("2", order.getString("time_type"));
		assertEquals(136.0, demo.balance, 0.001);
		// Only the ordered row leaves the cart; the unticked 102 row stays as the very same
		// object.
		assertEquals(List.of(spinach), demo.cart);

		// orderview opens OrderActivity with OrderStatus 1.
		driver.click(R.id.orderview);
		assertTrue(driver.top() instanceof OrderActivity);
		assertEquals(1, driver.top().getIntent().getIntExtra("OrderStatus", 0));
	}

	@Test
	public void checkoutAsksForAnAddressAndThenAPayPassword() throws Exception {
		putInCart("106", 1);
		checkout();
		// With no address on the server, checkout stops at this prompt, and its positive button
		// opens AddressActivity with selectAddressUI set to totalAddressList.
		assertEquals("您尚未设置收货地址,是否现在设置？", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(driver.top() instanceof AddressActivity);
		assertEquals("totalAddressList", driver.top().getIntent().getStringExtra("selectAddressUI"));
		driver.back();

		// Once an address exists, tapping 结算 again reaches the checkout page.
		address();
		driver.click(R.id.tv_cart_checkout);
		driver.until(() -> driver.top() instanceof PayActivity, 10000);
		chooseDelivery();
		driver.click(R.id.submit_order);
		// With no pay password set, submitting asks for one, and the positive button opens the
		// pay-password screen; no order is created.
		assertEquals("您尚未设置支付密码", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen().contains(driver.app.getString(R.string.pay_password_title)));
		assertTrue(demo.orders.isEmpty());
	}

	/** Balance too low → 去充值: the recharge menu; each SDK stand-in leaves the recharge unpaid. */
	@Test
	public void rechargeFromCheckoutEndsUnpaidThroughEachSdk() throws Exception {
		address();
		demo.payPassword = "246810";
		// A balance of 10 against A3's 3.00 off 32.00: subtotal 29.00 plus 5.00 delivery gives
		// 34.00 payable, so submitting offers a recharge.
		demo.balance = 10;
		coupon("A3", "3", "0", "1");
		putInCart("106", 1);
		checkout();
		assertEquals("￥29.00", driver.text(R.id.subtotal_text));
		chooseDelivery();
		driver.click(R.id.submit_order);
		assertEquals("余额不足,去充值", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		List<String> texts = screen();
		// The recharge screen shows the 10.00 balance and the cards, and no card shows a 赠送0元
		// line.
		for (String shown : new String[] {"10.00", "充值50元", "充值100元", "充值200元", "赠送5元", "赠送15元"}) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		assertFalse(texts.contains("赠送0元"));
		String[] messages = {"用户取消", "用户取消", "用户取消支付"};
		// Positions 0 to 2 of the 充值方式 dialog are recorded on the server as wxpay, alipay and
		// upacp recharges; each ends with its own cancel toast and stays unpaid.
		for (int method = 0; method < 3; method++) {
			driver.click(R.id.m350);
			assertEquals("充值方式", title(AppDriver.lastDialog()));
			AppDriver.lastDialog().getListView().performItemClick(null, method, 0);
			String message = messages[method];
			assertTrue(AppDriver.lastToast(), driver.until(() -> message.equals(AppDriver.lastToast()), 10000));
			ShadowToast.reset();
		}
		assertTrue(driver.top() instanceof PayActivity);
		List<?> recharges = (List<?>) demo.data.get("recharges");
		assertEquals("[wxpay, alipay, upacp]", recharges.stream().map(r -> ((JSONObject) r).optString("recharge_type")).toList().toString());
		assertFalse(((JSONObject) recharges.get(0)).getBoolean("paid"));
		// Card m350 is sent to the server as card "2".
		assertEquals("2", ((JSONObject) recharges.get(0)).getString("card"));
		assertEquals(10.0, demo.balance, 0.001);
		assertEquals("10.00", driver.text(R.id.my_balance));
		// Back on the checkout page, the coupon and totals are as they were before the recharge.
		driver.back();
		assertEquals("￥3.0", driver.text(R.id.bean_balance_text));
		assertEquals("￥29.00", driver.text(R.id.subtotal_text));
		assertEquals("￥34.00", driver.text(R.id.payable_text));
	}

	/** An Alipay recharge after a WeChat order still gives Alipay's answer. */
	@Test
	public void alipayRechargeAfterAWeChatOrderSaysWhyItFailed() throws Exception {
		address();
		demo.payPassword = "246810";
		demo.balance = 10;
		putInCart("106", 1);
		checkout();
		chooseDelivery();
		// The first submit creates a WeChat order that ends cancelled; switching to the balance
		// then hits the low-balance prompt.
		payWith(1);
		driver.click(R.id.submit_order);
		assertTrue(driver.until(() -> "用户取消".equals(AppDriver.lastToast()), 10000));
		ShadowToast.reset();
		payWith(0);
		driver.click(R.id.submit_order);
		assertEquals("余额不足,去充值", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		driver.click(R.id.m350);
		// Position 1 of the recharge dialog is alipay, whose cancel toast in the previous test is
		// also 用户取消.
		AppDriver.lastDialog().getListView().performItemClick(null, 1, 0);
		assertTrue(driver.until(() -> "用户取消".equals(AppDriver.lastToast()), 10000));
	}

	/** Alipay, UnionPay and WeChat: the order is made, the stand-in answers "not paid", it stays unpaid. */
	@Test
	public void sdkPaymentsLeaveTheOrderUnpaid() throws Exception {
		address();
		putInCart("106", 2);
		checkout();
		// With no coupons on the server, the coupon page shows 暂无可用优惠券.
		driver.click(R.id.use_bonuses_layout);
		assertTrue(driver.top() instanceof CouponActivity);
		assertTrue(screen().contains("暂无可用优惠券"));
		driver.back();
		chooseDelivery();
		// paying otherwise, coins may pay all but a cent
		payWith(1);
		// Of 64.00 the coins cover 63.99, leaving 0.01 to pay through the chosen method; each
		// order then records xxamount 63.99.
		driver.click(R.id.bean_usage_row);
		assertEquals("使用享享币可抵用63.99元", driver.text(R.id.bean_usage_text));
		assertEquals("￥0.01", driver.text(R.id.payable_text));
		String[] messages = {"用户取消", "支付失败", "用户取消支付"};
		// Methods 1 to 3 create wxpay, alipay and upacp orders in turn, and the app stays on the
		// checkout page after each result.
		for (int method = 1; method <= 3; method++) {
			payWith(method);
			driver.click(R.id.submit_order);
			String message = messages[method - 1];
			assertTrue(AppDriver.lastToast(), driver.until(() -> message.equals(AppDriver.lastToast()), 10000));
			ShadowToast.reset();
			assertTrue(driver.top() instanceof PayActivity);
		}
		assertEquals(3, demo.orders.size());
		for (int i = 0; i < 3; i++) {
			assertFalse(demo.orders.get(i).getBoolean("paid"));
			assertEquals(new String[] {"wxpay", "alipay", "upacp"}[i], demo.orders.get(i).getString("pay_type"));
			assertEquals("63.99", demo.orders.get(i).getString("xxamount"));
		}
		// While the orders are unpaid, nothing is taken from the 200.00 balance and the cart keeps
		// its row.
		assertEquals(200.0, demo.balance, 0.001);
		assertEquals(1, demo.cart.size());
	}

	private JSONObject coupon(String code, String number, String minPrice, String status) throws Exception {
		// A used coupon gets status "2", as A3 does after the order; D8 is seeded that way.
		JSONObject c = new JSONObject().put("coupon_code", code).put("number", number).put("min_price", minPrice).put("etime", "2099.01.0" + code.length())
				.put("status", status).put("product_id", "0").put("coupon_type", "1").put("img", driver.server.image("coupon"));
		demo.coupons.add(c);
		return c;
	}

	/** Mode 1 lets orders up to 50 go without the pay password. */
	@Test
	public void couponPickedAtCheckoutAndMyCoupons() throws Exception {
		address();
		demo.payPassword = "246810";
		demo.payMode = 1;
		JSONObject three = coupon("A3", "3", "0", "1");
		coupon("B5", "5", "30", "1");
		coupon("C100", "100", "0", "1");
		coupon("D8", "8", "0", "2");
		coupon("E50", "50", "500", "1");
		putInCart("106", 1);
		checkout();
		// the largest coupon that fits 32.00 (its flash-sale price) comes applied: 27.00 left, under 39: a 5.00 fee
		assertEquals("￥5.0", driver.text(R.id.bean_balance_text));
		assertEquals("￥27.00", driver.text(R.id.subtotal_text));
		assertEquals("￥5.00", driver.text(R.id.logistics_text));
		assertEquals("￥32.00", driver.text(R.id.payable_text));

		driver.click(R.id.use_bonuses_layout);
		ListView list = (ListView) driver.top().findViewById(R.id.coupon_listview);
		// The list shows three of the coupons.
		driver.until(() -> list.getChildCount() == 3, 10000);
		// the applied coupon stays ticked (a ticked button gives its label) however often its row is bound
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		driver.settle();
		assertFalse(((RadioButton) list.getChildAt(1).findViewById(R.id.coupon_button)).getText().isEmpty());
		// Row 2 is refused with 金额不足; row 0, A3, then replaces the applied coupon: 32.00 - 3.00 =
		// 29.00, plus 5.00 delivery = 34.00.
		list.getChildAt(2).findViewById(R.id.coupon_button).performClick();
		assertEquals("对不起，金额不足", AppDriver.lastToast());
		list.getChildAt(0).findViewById(R.id.coupon_button).performClick();
		driver.back();
		assertEquals("￥3.0", driver.text(R.id.bean_balance_text));
		assertEquals("￥29.00", driver.text(R.id.subtotal_text));
		assertEquals("￥34.00", driver.text(R.id.payable_text));
		chooseDelivery();
		// Pay mode 1 with 34.00 payable pays from the balance with no password dialog: 200 - 34 =
		// 166, and A3's status becomes "2".
		driver.click(R.id.submit_order);
		assertTrue(driver.top() instanceof PayResultActivity);
		assertEquals("A3", demo.orders.get(0).getString("coupon_code"));
		assertEquals("2", three.getString("status"));
		assertEquals(166.0, demo.balance, 0.001);

		driver.back();
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.coupon_layout);
		assertTrue(driver.top() instanceof CouponActivity);
		ListView all = (ListView) driver.top().findViewById(R.id.coupon_listview);
		driver.until(() -> all.getAdapter() != null, 10000);
		// My coupons lists all five, including those not offered at checkout.
		assertEquals(5, all.getAdapter().getCount());
	}

	/** The "me" tab's balance, then 我的账户: name, grade, balance and the recharge cards. */
	@Test
	public void myAccountShowsTheBalanceAndTheRechargeCards() throws Exception {
		// A usable coupon makes the profile tab show 您有可用的优惠券.
		coupon("A3", "3", "0", "1");
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		List<String> texts = screen();
		assertTrue(texts.toString(), texts.contains("享享币余额：￥200.00"));
		assertTrue(texts.contains("您有可用的优惠券"));
		driver.click(R.id.account_layout);
		assertTrue(driver.top() instanceof MyAccountActivity);
		texts = screen();
		for (String shown : new String[] {"demo", "普通会员", "200.00", "充值50元", "充值100元", "充值200元", "赠送5元", "赠送15元"}) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		driver.click(R.id.m2);
		// Card m2 with position 2 (upacp) ends cancelled, so the balance stays at 200.00.
		AppDriver.lastDialog().getListView().performItemClick(null, 2, 0);
		assertTrue(driver.until(() -> "用户取消支付".equals(AppDriver.lastToast()), 10000));
		assertTrue(driver.top() instanceof MyAccountActivity);
		assertEquals(200.0, demo.balance, 0.001);
		// a paid card adds its price to the balance shown on the return
		com.unionpay.uppay.PayActivity.setNextResult("success");
		// With success queued, the same card raises the shown balance from 200.00 to 250.00, a
		// rise of 50.00.
		driver.click(R.id.m2);
		AppDriver.lastDialog().getListView().performItemClick(null, 2, 0);
		assertTrue(driver.until(() -> "充值成功".equals(AppDriver.lastToast()), 10000));
		assertEquals("250.00", driver.text(R.id.my_balance));
	}
}
