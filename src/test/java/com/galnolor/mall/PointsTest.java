/*
 * Exercises the points features under Robolectric: daily sign-in, the points mall and its detail
 * page, points history, member grade, the shake lottery and the invite page. Each test seeds
 * demo's server state directly (signed days, address, prize stock), logs in through AppDriver,
 * taps through screens and checks the screen texts and dialogs or demo's points, log and records
 * on the server. The shake tests feed accelerometer readings through Robolectric's SensorManager
 * shadow, timed by the wall clock, then run the app's looper and clock until a result dialog
 * appears. The arithmetic in the asserts starts from demo holding 120 points.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galnolor.mall.activity.AddressActivity;
import com.galnolor.mall.activity.ExchangeProductDetailActivity;
import com.galnolor.mall.activity.InviteFriendsActivity;
import com.galnolor.mall.activity.MemberPointsActivity;
import com.galnolor.mall.activity.RegisterEverydayActivity;
import com.galnolor.mall.activity.ShakeoffActivity;

import java.time.LocalDate;
import java.util.List;

import mallserver.MallServer;
import mallserver.Points;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Daily sign-in, points mall, points history, member grade, shake lottery and invitations. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/**
	 * New per test in setUp and closed in tearDown.
	 */
	private AppDriver driver;
	/**
	 * Server-side record of demo; tests read points, pointsLog and grade from it.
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

	/** A delivery address in the member's server state, as the address list sends it. */
	private void giveAddress() throws Exception {
		JSONObject place = new JSONObject().put("id", "1").put("name", "蜀山区");
		// The exchange test expects this address field copied into the exchange record; exchanging
		// and shaking both ask for an address when none exists.
		demo.addresses.add(new JSONObject().put("addrid", "1").put("type", "1").put("name", "王小明").put("mobile", "13800000001")
				.put("area", place).put("street", new JSONObject().put("id", "11").put("name", "稻香村街道"))
				.put("zone", new JSONObject().put("id", "101").put("name", "翡翠花园")).put("address", "3栋201"));
	}

	private boolean shows(String text) {
		// True only when some text in the top window equals this text exactly.
		return AppDriver.texts(driver.top().getWindow().getDecorView()).contains(text);
	}

	private String dialogMessage() {
		// Message of the latest dialog, read through its shadow.
		return shadowOf(AppDriver.lastDialog()).getMessage().toString();
	}

	/** Taps a view inside row `position` of a list, as bound by the list's adapter. */
	private void clickInRow(int listId, int position, int viewId) {
		AdapterView<?> list = (AdapterView<?>) driver.top().findViewById(listId);
		// The clicked view is a freshly bound row, not the attached child; the adapter's listeners
		// set while binding make the tap work.
		list.getAdapter().getView(position, null, (ViewGroup) list).findViewById(viewId).performClick();
		driver.settle();
	}

	@Test
	public void signInGivesTodaysPointsOnceADay() throws Exception {
		// Yesterday is marked signed before login, so today's sign-in follows it; the button
		// offers +10 today.
		Points.signedDays(demo).add(LocalDate.now().minusDays(1));
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_register);
		assertTrue(driver.top() instanceof RegisterEverydayActivity);
		assertTrue(driver.until(() -> driver.text(R.id.sign_in).equals("今日签到 +10"), 10000));
		// sign_days shows 120, the same as demo's points, and 130 after signing in.
		assertEquals("120", driver.text(R.id.sign_days));
		assertEquals(LocalDate.now().toString(), driver.text(R.id.month_text));

		// a second tap before the reply sends a second request, which the server refuses
		View button = driver.top().findViewById(R.id.sign_in);
		button.performClick();
		button.performClick();
		assertTrue(driver.until(() -> "您今天已经签到过了".equals(AppDriver.lastToast()), 10000));
		// After success the button offers tomorrow's +15 and is disabled; 120 + 10 = 130 points,
		// logged at the head of the log as 每日签到 for 10.
		assertEquals("明日签到 +15", driver.text(R.id.sign_in));
		assertFalse(button.isEnabled());
		assertEquals("130", driver.text(R.id.sign_days));
		assertEquals(130, demo.points);
		assertEquals(10, demo.pointsLog.get(0).getInt("points"));
		assertEquals("每日签到", demo.pointsLog.get(0).getString("desc"));
		assertTrue(Points.signedDays(demo).contains(LocalDate.now()));

		// the rules page of the menu
		driver.click(R.id.sign_int_left);
		// The left title button shows the rules page, whose image container ends up with two
		// children.
		assertTrue(driver.until(() -> ((ViewGroup) driver.top().findViewById(R.id.image_root)).getChildCount() == 2, 10000));
	}

	@Test
	public void pointsMallExchangesForPoints() throws Exception {
		giveAddress();
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_register);
		driver.click(R.id.sign_int_right);
		AdapterView<?> list = (AdapterView<?>) driver.top().findViewById(R.id.list);
		// Three goods: row 0 costs 100 points with stock 5, row 1 costs more than demo has, row 2
		// has no stock, as their refusal dialogs show.
		assertTrue(driver.until(() -> list.getAdapter().getCount() == 3, 10000));
		View row = list.getAdapter().getView(0, null, (ViewGroup) list);
		assertEquals("[环保帆布袋, 100积分, 价值, 15.00元, 库存, 5件, 兑换]", AppDriver.texts(row).toString());
		assertEquals("120", driver.text(R.id.drawings));

		clickInRow(R.id.list, 1, R.id.exchange_button);
		assertEquals("您的积分不足", dialogMessage());
		clickInRow(R.id.list, 2, R.id.exchange_button);
		assertEquals("该商品库存不足", dialogMessage());
		// Row 0 asks for confirmation; afterwards the header drops to 120 − 100 = 20 and the log
		// head records −100.
		clickInRow(R.id.list, 0, R.id.exchange_button);
		assertEquals("确定要兑换该商品吗？", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(driver.until(() -> driver.text(R.id.drawings).equals("20"), 10000));
		assertEquals("兑换成功", dialogMessage());
		assertEquals(20, demo.points);
		assertEquals(-100, demo.pointsLog.get(0).getInt("points"));
		// The exchange record names goods 501 and carries the address from giveAddress.
		List<JSONObject> exchanges = Points.exchanges(demo);
		assertEquals("501", exchanges.get(0).getString("goodsid"));
		assertEquals("3栋201", exchanges.get(0).getJSONObject("address").getString("address"));

		// the detail page: the stock left, and the points now too few for another
		clickInRow(R.id.list, 0, R.id.click_area);
		// The detail shows stock 4 after the exchange took one of 5; recreate checks it loads the
		// same after the activity is rebuilt.
		assertTrue(driver.top() instanceof ExchangeProductDetailActivity);
		assertTrue(driver.until(() -> driver.text(R.id.exchangepoints).equals("13人已兑换（当前库存4件）"), 10000));
		assertEquals("100积分", driver.text(R.id.points));
		driver.recreate();
		assertTrue(driver.until(() -> driver.text(R.id.exchangepoints).equals("13人已兑换（当前库存4件）"), 10000));
		driver.click(R.id.exchange);
		// 20 points is below the 100 needed, so the detail refuses the exchange.
		assertEquals("积分不足，无法兑换", dialogMessage());
	}

	@Test
	public void exchangeWithoutAddressAsksForOne() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_register);
		driver.click(R.id.sign_int_right);
		AdapterView<?> list = (AdapterView<?>) driver.top().findViewById(R.id.list);
		assertTrue(driver.until(() -> list.getAdapter().getCount() == 3, 10000));
		// With no address the first exchange asks for one; confirming opens AddressActivity, and
		// demo keeps all 120 points.
		clickInRow(R.id.list, 0, R.id.exchange_button);
		assertEquals("您尚未设置收货地址,是否现在设置？", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertNotNull(driver.find(AddressActivity.class));
		assertEquals(120, demo.points);
	}

	@Test
	public void pointsHistoryShowsIncomeAndExpense() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.member_points_layout);
		assertTrue(driver.top() instanceof MemberPointsActivity);
		AdapterView<?> list = (AdapterView<?>) driver.top().findViewById(R.id.listview);
		// The history holds three entries; the newest is an expense of −30.
		assertTrue(driver.until(() -> list.getAdapter().getCount() == 3, 10000));
		assertEquals("120", driver.text(R.id.points_message));
		assertEquals("[兑换 5元代金券, 2026-11-25 09:15:00, -30]", AppDriver.texts(list.getAdapter().getView(0, null, (ViewGroup) list)).toString());
		// The income tab narrows to two entries, the newest +50, and the expense tab to one.
		driver.click(R.id.income_tab);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("+50", ((TextView) list.getAdapter().getView(0, null, (ViewGroup) list).findViewById(R.id.points_value_textview)).getText().toString());
		driver.click(R.id.expense_tab);
		assertEquals(1, list.getAdapter().getCount());

		// the rules pictures in the sliding menu
		driver.click(R.id.member_points);
		// member_points shows the rules pictures; back leaves MemberPointsActivity on top.
		assertTrue(driver.until(() -> ((ViewGroup) driver.top().findViewById(R.id.image_root)).getChildCount() == 2, 10000));
		driver.back();
		assertTrue(driver.top() instanceof MemberPointsActivity);
	}

	@Test
	public void vipGradeOpensInTheMainMenu() throws Exception {
		// Set on the server before login; the VIP screen titles itself with this grade and shows
		// two images.
		demo.grade = "金牌会员";
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.vip_layout);
		assertTrue(driver.until(() -> driver.text(R.id.vip_image_title).equals("金牌会员"), 10000));
		assertEquals(2, ((ViewGroup) driver.top().findViewById(R.id.vip_image_container)).getChildCount());
	}

	/** Puts an accelerometer into the device, before the shake screen opens. */
	private void addAccelerometer() {
		SensorManager sensors = (SensorManager) driver.app.getSystemService(Context.SENSOR_SERVICE);
		// Added through the shadow so the shake screen and jolt() find an accelerometer.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/**
	 * One shake: a still reading, then about 200 ms later a jolt sized for a detector velocity of
	 * 4000 (it reads the wall clock); then runs the app until the screen answers with a dialog.
	 */
	private void shake() {
		// Remembers the current dialog so the loop can tell when a new one appears.
		Dialog before = ShadowDialog.getLatestDialog();
		jolt();
		// Up to 50 rounds, each running the app for 100 and moving the clock 100 ms, stopping at
		// the first new dialog; if none appears it just returns and the caller's asserts fail.
		for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == before; i++) {
			driver.until(() -> false, 100);
			driver.advance(100);
		}
	}

	/** The two readings of one shake, without waiting for the answer. */
	private void jolt() {
		SensorManager sensors = (SensorManager) driver.app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Runs the app first so the screen is listening before the readings arrive.
		driver.until(() -> false, 500);
		long still = System.currentTimeMillis();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, 9.8f }).build());
		driver.until(() -> false, 200);
		// Scaled at 0.4 per elapsed wall-clock millisecond, so the jump per time stays the same
		// however long the wait took; 200 ms gives x = 80 against the still reading's 0.
		float jolt = (System.currentTimeMillis() - still) * 0.4f;
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { jolt, 0, 9.8f }).build());
	}

	private List<String> resultDialog() {
		// Texts of the latest dialog's whole window.
		return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private void closeResultDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Closes through the dialog's own OK view, then settles so the screen accepts the next
		// shake.
		dialog.findViewById(R.id.txt_thup_okbtn).performClick();
		driver.settle();
	}

	@Test
	public void shakeDrawsUntilTheChancesAreUsed() throws Exception {
		giveAddress();
		addAccelerometer();
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_shakeoff);
		assertTrue(driver.top() instanceof ShakeoffActivity);
		// The opening screen: the prize title, no winners today, three chances.
		assertTrue(driver.until(() -> driver.text(R.id.lottery_title).equals("20积分、5元优惠券"), 10000));
		assertEquals("今天已有0人摇得奖品", driver.text(R.id.shaking_hint));
		assertEquals("您今天还有3次机会", driver.text(R.id.shaking_message));

		// The first draw wins nothing; the second wins 20 points, 120 + 20 = 140, logged as 摇一摇中奖,
		// recorded as a prize and counted as one winner.
		shake();
		assertEquals("[很遗憾！, demo, 这一次什么也没有摇得, 你还有2次机会, 确定]", resultDialog().toString());
		closeResultDialog();
		shake();
		assertEquals("[恭喜您！, demo, 摇得20积分, 你还有1次机会, 确定]", resultDialog().toString());
		assertEquals("今天已有1人摇得奖品", driver.text(R.id.shaking_hint));
		assertEquals(140, demo.points);
		assertEquals("摇一摇中奖", demo.pointsLog.get(0).getString("desc"));
		assertEquals("20积分", Points.prizesWon(demo).get(0).getString("name"));
		closeResultDialog();
		// The third draw uses the last chance; a fourth is refused and the counter reads 0.
		shake();
		assertTrue(resultDialog().contains("你还有0次机会"));
		closeResultDialog();
		shake();
		assertEquals("[demo, 您今天3次机会已用完, 明天再来吧, 确定]", resultDialog().toString());
		assertEquals("您今天还有0次机会", driver.text(R.id.shaking_message));
	}

	/** A draw answered while another screen is up, or after the shake screen closed, leaves the sensor off. */
	@Test
	public void shakeScreenLeftDuringADrawStopsListening() throws Exception {
		giveAddress();
		addAccelerometer();
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_shakeoff);
		assertTrue(driver.until(() -> driver.text(R.id.shaking_message).equals("您今天还有3次机会"), 10000));
		SensorManager sensors = (SensorManager) driver.app.getSystemService(Context.SENSOR_SERVICE);
		// A jolt starts a draw, then AddressActivity covers the shake screen; while it is up no
		// sensor listener is registered.
		jolt();
		driver.start(new Intent(driver.app, AddressActivity.class));
		driver.advance(300);
		assertTrue(driver.top() instanceof AddressActivity);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		// Back on the shake screen the listener returns and the draw's result dialog shows 2
		// chances left.
		driver.back();
		assertTrue(driver.top() instanceof ShakeoffActivity);
		assertFalse(shadowOf(sensors).getListeners().isEmpty());
		assertTrue(resultDialog().contains("你还有2次机会"));
		closeResultDialog();

		// the server holds its answer until the screen is gone
		synchronized (driver.server) {
			// The lock is released only after the jolt, the tap on shaking_icon and one step of
			// the app; after settling, the late answer must not bring the listener back.
			jolt();
			driver.top().findViewById(R.id.shaking_icon).performClick();
			driver.step();
		}
		driver.settle();
		driver.advance(300);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void shakeWithoutAddressAsksForOne() throws Exception {
		addAccelerometer();
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_shakeoff);
		assertTrue(driver.until(() -> driver.text(R.id.shaking_message).equals("您今天还有3次机会"), 10000));
		// Without an address the shake asks for one, confirming opens AddressActivity, and nothing
		// is won.
		shake();
		assertEquals("您尚未设置收货地址,是否现在设置？", dialogMessage());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertNotNull(driver.find(AddressActivity.class));
		assertEquals(0, Points.prizesWon(demo).size());
	}

	@Test
	public void shakeWithNoPrizesLeftSaysSo() throws Exception {
		// Empties every prize's stock in the server's points state; opening the shake screen then
		// shows only the toast.
		Points points = (Points) driver.server.state.get("points");
		for (int i = 0; i < points.prizes.length(); i++) {
			points.prizes.getJSONObject(i).put("stock", 0);
		}
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_shakeoff);
		assertTrue(driver.until(() -> "暂时没有奖品哦".equals(AppDriver.lastToast()), 10000));
	}

	@Test
	public void inviteFriendsShowsTheCodeAndSharesToWeChat() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.mall_share);
		Activity invite = driver.top();
		assertTrue(invite instanceof InviteFriendsActivity);
		// The invite code is demo's id; the page also shows both rewards and the rule text.
		assertTrue(driver.until(() -> driver.text(R.id.my_invite_code).equals("我的邀请码：" + demo.id), 10000));
		assertEquals("每邀请一位好友注册，您得10元，好友得5元", driver.text(R.id.invite_money));
		assertTrue(shows("好友用您的邀请码注册成功后，您和好友各得现金券奖励。"));

		driver.click(R.id.share_text);
		Dialog choices = ShadowDialog.getLatestDialog();
		// The test expects the first share choice to toast 分享失败 and close the choice dialog.
		choices.findViewById(R.id.item_one).performClick();
		driver.settle();
		assertEquals("分享失败", AppDriver.lastToast());
		assertFalse(choices.isShowing());
	}
}
