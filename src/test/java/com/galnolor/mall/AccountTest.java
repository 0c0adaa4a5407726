/*
 * Drives the app under Robolectric through AppDriver against the MallServer that the driver holds.
 * The tests cover login, registration, login and pay passwords, phone and nickname changes, logout
 * and the push switch. setUp builds a fresh driver and looks up the seed user "demo" on it, and
 * tearDown closes the driver. Helpers put the app in a start state (a guest on the login screen,
 * or a member on the "me" tab or the settings page), type six-box PINs and read SMS codes straight
 * from the server. Assertions check both the screen and the server's user and session records,
 * which tests also change directly.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.AddressActivity;
import com.galnolor.mall.activity.CouponActivity;
import com.galnolor.mall.activity.FindbackLoginPasswordActivity;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.MemberPointsActivity;
import com.galnolor.mall.activity.MyAccountActivity;
import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.activity.RegisterActivity;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.activity.XxprotocolActivity;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.RequestManager;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in, register, passwords, phone, nickname, pay password, log out, push, the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The six one-digit boxes of the pay-password form, in entry order; pin writes one character
	 * to each.
	 */
	private static final int[] PAY_PIN = {R.id.input_pay_password_one, R.id.input_pay_password_two, R.id.input_pay_password_three,
			R.id.input_pay_password_four, R.id.input_pay_password_five, R.id.input_pay_password_six};

	private AppDriver driver;
	/**
	 * Tests read this record's password, mobile, payMode and payPassword to see what the app
	 * changed on the server, and some set fields on it before starting.
	 */
	private MallServer.User demo;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		// Each test takes demo from its own driver's server.
		demo = driver.server.findUser("demo");
	}

	@After
	public void tearDown() throws Exception {
		// JUnit runs @After even when a test fails, so the driver is closed every time.
		driver.close();
	}

	private String shown() {
		// Gathers all text under the top activity's decor view into one string, so a check can
		// find a phrase anywhere on screen.
		return AppDriver.texts(driver.top().getWindow().getDecorView()).toString();
	}

	private boolean toast(String text) {
		// Waits through until, with a limit of 8000, for the latest toast to equal text, because
		// toasts raised by a server reply can come later; returns false if it never does.
		return driver.until(() -> text.equals(AppDriver.lastToast()), 8000);
	}

	/** The seed member, once logged in on this device (which saved the phone), starts the app and opens the "me" tab. */
	private void memberOnMeTab() {
		// Puts the seed member's phone into the saved account before launch, as an earlier login
		// on this device would have done.
		UserAccount account = UserPrefs.getInstance(driver.app).getUserInfo();
		account.telNumber = demo.mobile;
		UserPrefs.getInstance(driver.app).saveUserInfo(account);
		// Starts logged in as demo with 123456, which memberChangesTheLoginPassword also expects
		// as the starting password.
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
	}

	/** The member's settings page (ProfileFragment2) opened from the "me" tab. */
	private void memberSettings() {
		memberOnMeTab();
		driver.click(R.id.setting_layout);
		// Later clicks act on SettingActivity's views, so the helper stops here if that screen did
		// not open.
		assertTrue(driver.top() instanceof SettingActivity);
	}

	private void guestOnLoginScreen() {
		// Null credentials start the app as a guest.
		driver.launchToMain(null, null);
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.login_button);
		assertTrue(driver.top() instanceof LoginActivity);
	}

	private void pin(int[] boxes, String digits) {
		// All six boxes are always written, and a shorter string leaves the trailing boxes empty.
		// For example, "12345" clears the sixth box, which is how the short-PIN case is made.
		for (int i = 0; i < 6; i++) {
			driver.type(boxes[i], i < digits.length() ? digits.substring(i, i + 1) : "");
		}
	}

	/** Asks for an SMS code to the phone typed in the field and returns the code that the server sent. */
	private String sms(int button, String phone) {
		// Dropping any earlier code makes the wait below end only on a code sent for this click.
		driver.server.smsCodes.remove(phone);
		driver.click(button);
		// The wait's result is ignored, so a caller can get null back if no code was sent in time.
		driver.until(() -> driver.server.smsCode(phone) != null, 8000);
		return driver.server.smsCode(phone);
	}

	@Test
	public void guestLogsInFromTheMeTabAndSeesTheAccount() {
		driver.launchToMain(null, null);
		driver.click(R.id.layout_main_tab_profile);
		// Before login the guest layout is visible and no logout entry is shown.
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.profile_unlogin_layout).getVisibility());
		assertFalse(shown().contains("退出登录"));
		driver.click(R.id.login_button);

		// An empty name is refused before any request is made, so the toast is read at once
		// instead of being waited for.
		driver.click(R.id.login_btn);
		assertEquals("请输入用户名", AppDriver.lastToast());
		driver.type(R.id.login_input_name, "demo");
		driver.click(R.id.login_btn);
		assertEquals("请输入密码", AppDriver.lastToast());
		driver.type(R.id.login_input_password, "bad");
		driver.click(R.id.login_btn);
		// The wrong password is judged by the server, hence the wait, and the login screen stays
		// on top.
		assertTrue(toast("密码错误"));
		assertTrue(driver.top() instanceof LoginActivity);

		driver.type(R.id.login_input_password, "123456");
		driver.click(R.id.login_btn);
		// Login counts as done once the main screen shows the seed balance of 200.00, which
		// appears only after the profile has loaded.
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity && shown().contains("享享币余额：￥200.00"), 10000));
		String me = shown();
		// me is passed as the failure message, so a mismatch prints the whole screen text.
		assertTrue(me, me.contains("demo") && me.contains("普通会员") && me.contains("当前可用积分：120"));
		assertEquals(View.GONE, driver.top().findViewById(R.id.profile_unlogin_layout).getVisibility());
		// Logging in stores the member's phone in the saved account.
		assertEquals(demo.mobile, UserPrefs.getInstance(driver.app).getUserInfo().telNumber);
		// The app's current session id now belongs to demo on the server.
		assertEquals(demo, driver.server.sessions.get(BaseRequest.sessionId).user);
	}

	@Test
	public void meTabEntriesOpenTheirScreensAndCustomerServiceDials() throws Exception {
		memberOnMeTab();
		// entries[i] must open screens[i], so the two arrays are read in step.
		int[] entries = {R.id.all_order_layout, R.id.coupon_layout, R.id.member_points_layout, R.id.account_layout};
		Class<?>[] screens = {OrderActivity.class, CouponActivity.class, MemberPointsActivity.class, MyAccountActivity.class};
		for (int i = 0; i < entries.length; i++) {
			driver.click(entries[i]);
			assertTrue(driver.top().toString(), screens[i].isInstance(driver.top()));
			// Finishing the opened screen and settling brings the main screen back before the next
			// entry is clicked.
			driver.top().finish();
			driver.settle();
		}
		driver.click(R.id.setting_layout);
		driver.click(R.id.profile_address);
		assertTrue(driver.top() instanceof AddressActivity);
		driver.top().finish();
		driver.settle();
		// Back leaves the settings page for the main screen.
		driver.back();
		assertTrue(driver.top() instanceof MainActivity);

		driver.click(R.id.call_layout);
		// The dial intent is the latest one the driver recorded as leaving the app, and its number
		// must equal the service phone in the server's seed data.
		Intent dial = driver.external.get(driver.external.size() - 1);
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + driver.server.seed.getJSONObject("service").optString("tel"), dial.getDataString());
	}

	@Test
	public void registeringFromTheLoginScreenEndsLoggedIn() {
		guestOnLoginScreen();
		driver.click(R.id.register_layout);
		assertTrue(driver.top() instanceof RegisterActivity);
		driver.click(R.id.xx_protocol);
		assertTrue(driver.top() instanceof XxprotocolActivity);
		assertTrue(driver.text(R.id.protocol_textview).contains("用户协议"));
		driver.click(R.id.top_bar_back_button);

		driver.click(R.id.fast_register_phone_next_step_btn);
		// An empty phone number is refused locally, with no request.
		assertEquals("手机号码不能为空", AppDriver.lastToast());
		driver.type(R.id.fast_register_input_phone, demo.mobile);
		driver.click(R.id.fast_register_phone_next_step_btn);
		// demo's number is already registered, so a dialog appears; its negative button leaves the
		// form open for another number.
		assertTrue(driver.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing(), 8000));
		driver.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

		String phone = "13900000002";
		driver.type(R.id.fast_register_input_phone, phone);
		driver.click(R.id.fast_register_phone_next_step_btn);
		assertTrue(driver.until(() -> driver.server.smsCode(phone) != null, 8000));
		// the screen turns at the code step: registering starts again from the phone number
		driver.recreate();
		// After recreation the number is entered again, and the code is read from the server only
		// at typing time, so the latest code is used.
		driver.type(R.id.fast_register_input_phone, phone);
		driver.click(R.id.fast_register_phone_next_step_btn);
		// Picks a value certain to differ from the real code: 111111 if the code is 000000,
		// otherwise 000000.
		driver.type(R.id.register_input_verify, "000000".equals(driver.server.smsCode(phone)) ? "111111" : "000000");
		driver.click(R.id.verify_next_step_btn);
		assertTrue(toast("验证码错误"));
		driver.type(R.id.register_input_verify, driver.server.smsCode(phone));
		driver.click(R.id.verify_next_step_btn);

		driver.type(R.id.input_login_password, "abc123");
		driver.type(R.id.input_login_password_again, "abc124");
		driver.click(R.id.password_next_step_btn);
		assertEquals("两次输入的密码不一致", AppDriver.lastToast());
		driver.type(R.id.input_login_password_again, "abc123");
		driver.click(R.id.password_next_step_btn);
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity, 10000));

		MallServer.User user = driver.server.findUser(phone);
		// The server stores the chosen password, and the new user's zone must equal the seed
		// member's zone.
		assertEquals("abc123", user.password);
		assertEquals(demo.zone, user.zone);
		assertEquals(user, driver.server.sessions.get(BaseRequest.sessionId).user);
		// The RequestManager running flag is set once registration logs the user in;
		// memberLogsOutAndIsAGuestAgain checks that logout clears it.
		assertTrue(RequestManager.getInstance().running);
		// A new account shows its username and a zero balance.
		assertTrue(driver.until(() -> shown().contains(user.username) && shown().contains("享享币余额：￥0.00"), 8000));
		UserAccount saved = UserPrefs.getInstance(driver.top()).getUserInfo();
		assertEquals(phone, saved.telNumber);
		assertEquals("abc123", saved.password);
	}

	@Test
	public void forgottenLoginPasswordIsSetAgainBySms() {
		guestOnLoginScreen();
		driver.click(R.id.find_back_password);
		assertTrue(driver.top() instanceof FindbackLoginPasswordActivity);
		// Recreating the activity before any input checks that the form works in a recreated
		// instance.
		driver.recreate();
		driver.type(R.id.phone_input, demo.mobile);
		String code = sms(R.id.sms_button, demo.mobile);
		driver.click(R.id.save_button);
		assertEquals("密码不能为空", AppDriver.lastToast());
		// The code goes into password_input, and a value that differs from it is tried first to
		// get the server's error.
		driver.type(R.id.password_input, code.equals("000000") ? "111111" : "000000");
		driver.click(R.id.save_button);
		assertTrue(toast("验证码错误"));
		driver.type(R.id.password_input, code);
		driver.click(R.id.save_button);

		driver.type(R.id.conf_new_input, "newpass1");
		driver.type(R.id.conf_con_input, "newpass2");
		driver.click(R.id.conf_save_button);
		assertEquals("两次输入的密码不一致", AppDriver.lastToast());
		driver.type(R.id.conf_con_input, "newpass1");
		driver.click(R.id.conf_save_button);
		assertTrue(toast("登录密码找回成功!"));
		// Success returns to the login screen, and demo's record on the server holds the new
		// password.
		assertTrue(driver.top() instanceof LoginActivity);
		assertEquals("newpass1", demo.password);

		// Logging in by phone number with the new password proves that the change took effect.
		driver.type(R.id.login_input_name, demo.mobile);
		driver.type(R.id.login_input_password, "newpass1");
		driver.click(R.id.login_btn);
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity, 10000));
		assertTrue(RequestManager.getInstance().running);
	}

	@Test
	public void memberChangesTheLoginPassword() {
		memberSettings();
		driver.click(R.id.profile_payment);
		driver.click(R.id.layout_account_settings);
		driver.type(R.id.old_password, "654321");
		driver.type(R.id.new_password_input, "abcdef");
		driver.type(R.id.new_password_confirm, "abcdeg");
		driver.click(R.id.confirm_button);
		// A mismatch between the two new entries is caught locally, before the old password is
		// sent.
		assertEquals("两次输入的新密码不一致", AppDriver.lastToast());
		driver.type(R.id.new_password_confirm, "abcdef");
		driver.click(R.id.confirm_button);
		// The server then refuses 654321, and demo's password stays 123456.
		assertTrue(toast("原密码错误"));
		assertEquals("123456", demo.password);

		driver.type(R.id.old_password, "123456");
		driver.click(R.id.confirm_button);
		assertTrue(toast("密码修改成功"));
		assertEquals("abcdef", demo.password);
		// A successful change also updates the password kept in the saved account.
		assertEquals("abcdef", UserPrefs.getInstance(driver.app).getUserInfo().password);
	}

	@Test
	public void memberChangesTheNickname() {
		memberSettings();
		driver.click(R.id.profile_push);
		driver.type(R.id.edit_username, "ab 中");
		driver.click(R.id.btn_save_username);
		// The space alone makes "ab 中" invalid.
		assertEquals("用户名只能包含汉字、字母或数字", AppDriver.lastToast());
		driver.type(R.id.edit_username, "菜篮子ab");
		driver.click(R.id.btn_save_username);
		assertTrue(toast("昵称修改成功"));
		assertEquals("菜篮子ab", demo.username);
		assertEquals("菜篮子ab", UserPrefs.getInstance(driver.app).getUserInfo().userName);
		// Settings then shows the new nickname.
		assertEquals("菜篮子ab", driver.text(R.id.profile_bind_name));
	}

	@Test
	public void memberBindsANewPhone() {
		memberSettings();
		driver.click(R.id.profile_settings);
		assertEquals(demo.mobile, driver.text(R.id.edit_account_bind_phone));
		driver.click(R.id.btn_submit_account_bind);
		// Submitting without a code is refused locally; once the code is right, the new-phone
		// panel appears.
		assertEquals("验证码不能为空", AppDriver.lastToast());
		String code = sms(R.id.btn_account_bind_get_code, demo.mobile);
		driver.type(R.id.edit_account_bind_code, code);
		driver.click(R.id.btn_submit_account_bind);
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.phone_edit_panel).getVisibility());

		driver.type(R.id.edit_new_phone, demo.mobile);
		driver.click(R.id.btn_phone_code);
		// The member's current number counts as already registered.
		assertTrue(toast("该手机号码已注册"));
		String phone = "13900000003";
		driver.type(R.id.edit_new_phone, phone);
		driver.type(R.id.edit_phone_change_code, sms(R.id.btn_phone_code, phone));
		driver.click(R.id.btn_submit_new_phone);
		assertTrue(toast("手机号码修改成功"));
		assertEquals(phone, demo.mobile);
		assertEquals(phone, UserPrefs.getInstance(driver.app).getUserInfo().telNumber);
		// The new number reaches the server record, the saved account and the settings page.
		assertEquals(phone, driver.text(R.id.profile_bind_phone));
	}

	@Test
	public void memberSetsThePayPasswordAfterAnSmsCheck() {
		memberSettings();
		driver.click(R.id.profile_account_type);
		driver.click(R.id.change_user_pay_password);
		driver.type(R.id.change_user_phone_input, demo.mobile);
		String code = sms(R.id.change_user_phone_verify_btn, demo.mobile);
		driver.type(R.id.change_user_phone_input_verify, code);
		driver.click(R.id.change_user_phone_make_sure_btn);
		// Passing the SMS check reveals step two of the pay-password form.
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.findback_pay_password_step_two).getVisibility());

		pin(PAY_PIN, "12345");
		driver.click(R.id.make_sure_pay_password);
		// Five digits leave the sixth box empty and are refused.
		assertEquals("请输入6位数字支付密码", AppDriver.lastToast());
		pin(PAY_PIN, "135790");
		// The first complete PIN is taken as the entry and the next one as the confirmation.
		// 135791 differs from it, so the pair is refused.
		driver.click(R.id.make_sure_pay_password);
		pin(PAY_PIN, "135791");
		driver.click(R.id.make_sure_pay_password);
		assertEquals("两次输入的支付密码不一致", AppDriver.lastToast());
		pin(PAY_PIN, "135790");
		((CompoundButton) driver.top().findViewById(R.id.checkbox_pay_password)).setChecked(true);
		// With the checkbox ticked, the server records payMode 1 and the saved account gets
		// payPsdFlag 1.
		driver.click(R.id.make_sure_pay_password);
		assertTrue(driver.until(() -> "135790".equals(demo.payPassword), 8000));
		assertEquals(1, demo.payMode);
		assertEquals(1, UserPrefs.getInstance(driver.app).getUserInfo().payPsdFlag);
		// The settings entry now offers to change an existing pay password.
		assertTrue(shown().contains("修改支付密码"));
	}

	@Test
	public void memberChangesThePayPasswordWithTheOldOne() {
		// Gives demo a pay password on the server, so the old-PIN step has something to compare.
		demo.payPassword = "246810";
		memberSettings();
		driver.click(R.id.profile_account_type);
		driver.click(R.id.btn_account);
		int[] boxes = {R.id.first_digit, R.id.second_digit, R.id.third_digit, R.id.fourth_digit, R.id.fifth_digit, R.id.last_digit};
		// The same six boxes take the old PIN, the new PIN and its confirmation in turn, and
		// verify_tip shows which step is active.
		pin(boxes, "111111");
		driver.click(R.id.pin_next_button);
		assertTrue(toast("原支付密码错误"));
		pin(boxes, "246810");
		driver.click(R.id.pin_next_button);
		assertTrue(driver.until(() -> "请输入6位数字新支付密码".equals(driver.text(R.id.verify_tip)), 8000));
		pin(boxes, "975310");
		driver.click(R.id.pin_next_button);
		pin(boxes, "975311");
		driver.click(R.id.pin_next_button);
		assertEquals("密码不一致，请重新输入", AppDriver.lastToast());
		pin(boxes, "975310");
		driver.click(R.id.pin_next_button);
		assertTrue(driver.until(() -> "975310".equals(demo.payPassword), 8000));
		// Without the checkbox of the SMS flow, payMode ends as 0.
		assertEquals(0, demo.payMode);
	}

	@Test
	public void memberResetsThePayPasswordBySms() {
		demo.payPassword = "246810";
		memberSettings();
		driver.click(R.id.profile_account_type);
		driver.click(R.id.btn_about);
		driver.recreate();
		driver.type(R.id.change_user_phone_input, "1380000");
		driver.click(R.id.change_user_phone_verify_btn);
		// A seven-digit number is refused locally, before any SMS is sent.
		assertEquals("请输入11位手机号码", AppDriver.lastToast());
		driver.type(R.id.change_user_phone_input, demo.mobile);
		String code = sms(R.id.change_user_phone_verify_btn, demo.mobile);
		driver.type(R.id.change_user_phone_input_verify, code);
		driver.click(R.id.change_user_phone_make_sure_btn);
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.findback_pay_password_step_two).getVisibility());
		pin(PAY_PIN, "102938");
		driver.click(R.id.make_sure_pay_password);
		pin(PAY_PIN, "102939");
		driver.click(R.id.make_sure_pay_password);
		assertEquals("两次输入的密码不一致", AppDriver.lastToast());
		pin(PAY_PIN, "102938");
		driver.click(R.id.make_sure_pay_password);
		assertTrue(driver.until(() -> "102938".equals(demo.payPassword), 8000));
	}

	@Test
	public void memberLogsOutAndIsAGuestAgain() {
		memberSettings();
		// Kept so the test can check that logout replaces the session.
		String memberSid = BaseRequest.sessionId;
		driver.click(R.id.action_exit_account);
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity, 8000));
		// Logout stops RequestManager and moves to a new session with no user. The server also
		// drops the member's old session.
		assertFalse(RequestManager.getInstance().running);
		assertNotEquals(memberSid, BaseRequest.sessionId);
		assertEquals(null, driver.server.sessions.get(BaseRequest.sessionId).user);
		assertFalse(driver.server.sessions.containsKey(memberSid));
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.profile_unlogin_layout).getVisibility());
		// After logout, the saved user name must be exactly this string.
		assertEquals("Xaaaxau782348@#jlLLhf", UserPrefs.getInstance(driver.app).getUserInfo().userName);
	}

	@Test
	public void logoutThatFailedCanBeTriedAgain() {
		memberSettings();
		// Without its session on the server, the logout request fails and the app stays on
		// settings.
		MallServer.Session session = driver.server.sessions.remove(BaseRequest.sessionId);
		driver.click(R.id.action_exit_account);
		assertTrue(driver.top() instanceof SettingActivity);
		// Putting the same session back lets a second press succeed.
		driver.server.sessions.put(BaseRequest.sessionId, session);
		driver.click(R.id.action_exit_account);
		assertTrue(driver.until(() -> driver.top() instanceof MainActivity, 8000));
	}

	@Test
	public void memberSwitchesPushOnAndTheChoiceIsKept() throws Exception {
		memberSettings();
		assertEquals("未开启", driver.text(R.id.profile_push_status));
		driver.click(R.id.profile_about);
		((CompoundButton) driver.top().findViewById(R.id.push_switch)).setChecked(true);
		// The push agent's private enabled field is read by reflection to confirm that the switch
		// turned push on.
		java.lang.reflect.Field enabled = com.umeng.message.PushAgent.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		assertTrue((Boolean) enabled.get(com.umeng.message.PushAgent.getInstance(driver.app)));
		driver.clickText("返回");
		// Back on settings the status reads as on, and reopening the page shows the switch still
		// checked.
		assertEquals("已开启", driver.text(R.id.profile_push_status));
		driver.click(R.id.profile_about);
		assertTrue(((CompoundButton) driver.top().findViewById(R.id.push_switch)).isChecked());
	}
}
