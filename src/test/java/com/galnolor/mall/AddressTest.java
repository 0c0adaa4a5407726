/*
 * Drives the address screens through AppDriver against a MallServer, logged in as the seed user
 * demo. Each flow checks what the screens show and also what reaches the server's copy of demo and
 * the "position" preferences. Helpers put addresses straight into demo.addresses before a screen
 * opens. The list is opened in its managing or picking mode through the selectAddressUI extra, and
 * row texts are waited on because the list fills only when its request comes back. Each test gets
 * a new driver in setUp and closes it in tearDown, so addresses and preferences do not carry over
 * between tests.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galnolor.mall.activity.AddAddress;
import com.galnolor.mall.activity.AddressActivity;
import com.galnolor.mall.model.DeliverManager;
import com.galnolor.mall.model.OrderEntry;
import com.galnolor.mall.request.BaseRequest;

import java.time.LocalDate;
import java.util.List;

import mallserver.MallServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private AppDriver driver;
	/**
	 * The server-side record of demo; its addresses, zone and data are read after each flow to see
	 * what the app sent.
	 */
	private MallServer.User demo;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		// Looked up on the server this driver just started, so the addresses added to it here are
		// what the address list later shows.
		demo = driver.server.findUser("demo");
	}

	@After
	public void tearDown() throws Exception {
		// Destroys the activities, stops the server and resets the app's static singletons, so the
		// next test starts without them.
		driver.close();
	}

	/** Gives demo an address on the server, as the list sends it, in a seed community. */
	private JSONObject address(String zoneId, String detail, boolean isDefault) throws Exception {
		// Each place names its parent by "index": the zone's index is a street id and the street's
		// index is an area id. Zone "101" thus leads to its street and then its area, and all
		// three names end up in the row text, as in "蜀山区稻香村街道翡翠花园".
		JSONObject zone = seed("zones", zoneId);
		JSONObject street = seed("streets", zone.getString("index"));
		JSONObject area = seed("areas", street.getString("index"));
		// type "1" marks the default and "0" any other; the id comes from the server's newId, so
		// later steps can pass it back as an addrid.
		JSONObject address = new JSONObject().put("addrid", driver.server.newId()).put("name", "张三").put("mobile", "13900000002")
				.put("address", detail).put("type", isDefault ? "1" : "0").put("area", ref(area)).put("street", ref(street))
				.put("zone", ref(zone));
		// Added to the server's list only; nothing goes through the app, so the screen sees it on
		// its next fetch.
		demo.addresses.add(address);
		return address;
	}

	/**
	 * Finds a seed place by id in the named array (zones, streets or areas) with a linear scan; an
	 * id that is not present fails the test with the id as its message.
	 */
	private JSONObject seed(String key, String id) throws Exception {
		JSONArray places = driver.server.seed.getJSONArray(key);
		for (int i = 0; i < places.length(); i++) {
			if (places.getJSONObject(i).getString("id").equals(id)) {
				return places.getJSONObject(i);
			}
		}
		throw new AssertionError(id);
	}

	/**
	 * Keeps only id and name, the shape that an address's area, street and zone fields hold.
	 */
	private static JSONObject ref(JSONObject place) throws Exception {
		return new JSONObject().put("id", place.getString("id")).put("name", place.getString("name"));
	}

	/** Opens the address list as the settings and the "no address" dialogs do. */
	private AddressActivity openAddresses(String selectAddressUI) {
		// Logs in silently with the saved account and waits for the main screen before the list is
		// started over it.
		driver.launchToMain("demo", "123456");
		// "totalAddressList" opens managing mode; an address id opens picking mode with that
		// address marked; an empty string with no addresses sends the user on to a new address.
		driver.start(new Intent(driver.app, AddressActivity.class).putExtra("selectAddressUI", selectAddressUI));
		return driver.find(AddressActivity.class);
	}

	/** Checks the texts of the address rows, as the list shows them once the replies are in. */
	private void assertRows(String... expected) {
		// until returns false on timeout rather than throwing, so the assertEquals after it is
		// what fails, printing the rows actually shown.
		driver.until(() -> driver.top() instanceof AddressActivity
				&& AppDriver.texts(driver.top().findViewById(R.id.adress_list)).equals(List.of(expected)), 5000);
		assertEquals(List.of(expected), AppDriver.texts(driver.top().findViewById(R.id.adress_list)));
	}

	/** Taps an address row (the row itself takes the tap). */
	private void tapRow(int position) {
		ListView list = (ListView) driver.top().findViewById(R.id.adress_list);
		// A ListView holds children only for visible rows, so the position is made relative to the
		// first visible one: with rows 0 and 1 on screen, position 1 is child 1.
		list.getChildAt(position - list.getFirstVisiblePosition()).performClick();
		driver.settle();
	}

	/**
	 * Sends one touch event at x = 5 and the given y, using the current uptime as both down time
	 * and event time, then lets the app react.
	 */
	private void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
		driver.settle();
	}

	/** Taps the row of a list that shows this text, as the user sees it. */
	private void pick(int listId, String text) {
		ListView list = (ListView) driver.top().findViewById(listId);
		// Waits up to 10 s for the text anywhere in the list, since the rows arrive with a server
		// reply.
		driver.until(() -> AppDriver.texts(list).contains(text), 10000);
		// Only children for visible rows are searched; a match is clicked by its adapter position,
		// which is the first visible position plus the child index.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
				driver.clickItem(listId, list.getFirstVisiblePosition() + i);
				return;
			}
		}
		// Reached when the text showed in the list but in no row child; the message lists what the
		// list shows.
		throw new AssertionError(text + " not shown in " + AppDriver.texts(list));
	}

	private SharedPreferences position() {
		// The app keeps the delivery community here; launchToMain writes area "1", street "11",
		// zone "101" and zoneName 翡翠花园 before each launch.
		return driver.app.getSharedPreferences("position", 0);
	}

	@Test
	public void firstAddressFromSettingsWithCommunityFromTheZoneList() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.setting_layout);
		driver.click(R.id.profile_address);
		assertTrue(driver.top() instanceof AddressActivity);
		View empty = driver.top().findViewById(R.id.empty_view);
		// With no addresses on the server, the empty view shows once the list reply arrives.
		driver.until(empty::isShown, 10000);
		assertEquals(View.VISIBLE, empty.getVisibility());

		driver.click(R.id.address_sure);
		assertEquals("新建地址", driver.text(R.id.add_ship_title));
		// A new address starts with the community from the position preferences.
		assertEquals("翡翠花园", driver.text(R.id.zones_text_show));
		// Kept to show that picking a community does not start a new session.
		String sid = BaseRequest.sessionId;
		driver.click(R.id.zones_text_show);
		// the letter index beside the community list: Y scrolls to 阳光小区
		driver.until(() -> driver.viewWithText("安居苑") != null, 10000);
		// 阳光小区 is not on screen until the side bar scrolls the list to it.
		assertNull(driver.viewWithText("阳光小区"));
		View sideBar = driver.top().findViewById(R.id.sidebar);
		// Down and up land at the same y, 24.5/27 of the bar's height; on a 540-pixel bar that is
		// 490 pixels.
		touch(sideBar, MotionEvent.ACTION_DOWN, sideBar.getHeight() * 24.5f / 27);
		touch(sideBar, MotionEvent.ACTION_UP, sideBar.getHeight() * 24.5f / 27);
		pick(R.id.list_cities, "阳光小区");
		assertEquals(sid, BaseRequest.sessionId);
		assertEquals("蜀山区", driver.text(R.id.buy_total_area));
		assertEquals("稻香村街道", driver.text(R.id.buy_total_street));
		assertEquals("阳光小区", driver.text(R.id.zones_text_show));
		driver.type(R.id.add_addr_name, "李四");
		driver.type(R.id.add_addr_phnum, "13900000003");
		driver.type(R.id.add_addr_detail, "3栋301室");
		driver.click(R.id.addat_save);
		// The first address becomes the default, so its row carries the "[默认]" prefix before the
		// area, street, community and detail.
		assertRows("李四", "13900000003", "[默认]蜀山区稻香村街道阳光小区3栋301室");
		assertEquals(1, demo.addresses.size());
		JSONObject saved = demo.addresses.get(0);
		assertEquals("1", saved.getString("type"));
		assertEquals("102", saved.getJSONObject("zone").getString("id"));
		assertEquals("3栋301室", saved.getString("address"));
		// Saving a default address moves both the app's preferences and the server's zone for demo
		// to its community.
		assertEquals("102", position().getString("zone", ""));
		assertEquals("102", demo.zone);
	}

	@Test
	public void setDefaultEditAndDeleteFromTheDetailMenu() throws Exception {
		JSONObject home = address("101", "1栋101室", true);
		JSONObject office = address("105", "8号楼东门", false);
		openAddresses("totalAddressList");
		assertEquals("管理收货地址", driver.text(R.id.address_total_title));
		assertRows("张三", "13900000002", "[默认]蜀山区稻香村街道翡翠花园1栋101室",
				"张三", "13900000002", "包河区望湖街道百花园8号楼东门");

		// set default: the server and the "position" preferences follow
		tapRow(1);
		// The detail menu shows the tapped row's area and, for an address that is not the default,
		// offers to make it one.
		assertEquals("包河区", driver.text(R.id.address_detail));
		assertEquals("设为默认地址", driver.text(R.id.default_hint));
		driver.click(R.id.select_address_button);
		// The menu hides once the server has answered, so the checks below wait for it.
		driver.until(() -> !driver.top().findViewById(R.id.address_detail).isShown(), 10000);
		// The server turns office into the default and home back to "0", and the new default's
		// community reaches demo and the preferences.
		assertEquals("1", office.getString("type"));
		assertEquals("0", home.getString("type"));
		assertEquals("105", demo.zone);
		assertEquals("百花园", position().getString("zoneName", ""));
		// The new default moves to the top row, so home is now row 1.
		assertRows("张三", "13900000002", "[默认]包河区望湖街道百花园8号楼东门",
				"张三", "13900000002", "蜀山区稻香村街道翡翠花园1栋101室");

		// edit, with the community found by the search beside the community list
		tapRow(1);
		// Row 1 is home after the reorder; editing opens the form with its detail filled in.
		driver.click(R.id.address_edit_button);
		assertEquals("1栋101室", driver.text(R.id.add_addr_detail));
		driver.click(R.id.zones_text_show);
		// The locate-result entry opens the community search, and typing "金" lists 金色家园 among its
		// results.
		driver.click(R.id.text_locate_result);
		driver.type(R.id.address_search_edit, "金");
		pick(R.id.address_search_result, "金色家园");
		// Picking from the search fills in the community's area as well.
		assertEquals("庐阳区", driver.text(R.id.buy_total_area));
		driver.type(R.id.add_addr_detail, "2栋202室");
		driver.click(R.id.addat_save);
		driver.until(() -> driver.top() instanceof AddressActivity, 10000);
		assertEquals("108", home.getJSONObject("zone").getString("id"));
		assertEquals("2栋202室", home.getString("address"));
		// Editing an address that is not the default leaves the preferences on the default's
		// community, 105.
		assertEquals("105", position().getString("zone", ""));
		assertRows("张三", "13900000002", "[默认]包河区望湖街道百花园8号楼东门",
				"张三", "13900000002", "庐阳区杏林街道金色家园2栋202室");

		// delete the default, after its confirm: the next one becomes the default
		tapRow(0);
		// Deleting first shows a confirm dialog; its text view is what confirms.
		driver.click(R.id.delete_button);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_address_textview).performClick();
		// The preferences change once the default is deleted and the remaining address is
		// promoted, so they mark the end of the flow.
		driver.until(() -> "金色家园".equals(position().getString("zoneName", "")), 10000);
		// JSONObject does not override equals, so this passes only when home itself is the one
		// entry left.
		assertEquals(List.of(home), demo.addresses);
		assertEquals("1", home.getString("type"));
		assertEquals("金色家园", position().getString("zoneName", ""));
		assertRows("张三", "13900000002", "[默认]庐阳区杏林街道金色家园2栋202室");
	}

	/** As checkout opens it, with its address id: a tap picks an address and its delivery types. */
	@Test
	public void selectModeFromCheckoutPicksTheAddressAndItsDeliveryTypes() throws Exception {
		JSONObject home = address("101", "1栋101室", true);
		JSONObject office = address("105", "8号楼东门", false);
		// The home address id as selectAddressUI opens picking mode with home marked.
		AddressActivity select = openAddresses(home.getString("addrid"));
		assertEquals("选择收货地址", driver.text(R.id.address_total_title));
		assertRows("张三", "13900000002", "[默认]蜀山区稻香村街道翡翠花园1栋101室",
				"张三", "13900000002", "包河区望湖街道百花园8号楼东门");
		ListView list = (ListView) select.findViewById(R.id.adress_list);
		// The check icon shows on the row whose id came in and is INVISIBLE, still taking its
		// space, on the others.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgv_iconConfig).getVisibility());
		assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.imgv_iconConfig).getVisibility());
		// "管理" switches to managing the list; back returns to picking
		driver.click(R.id.header_back_text);
		assertEquals("管理收货地址", driver.text(R.id.address_total_title));
		driver.back();
		assertEquals("选择收货地址", driver.text(R.id.address_total_title));

		// Tapping office picks it: the list finishes and the delivery types for its community are
		// fetched.
		tapRow(1);
		driver.until(select::isDestroyed, 10000);
		assertTrue(select.isDestroyed());
		assertTrue(driver.server.calls.contains(MallServer.SHOP + "/mobile/control/product/delivery.php"));
		// DeliverManager is a process-wide singleton, so it still holds the pick after the list is
		// destroyed; AppDriver.resetStatics clears it after each test.
		DeliverManager delivery = DeliverManager.getInstance();
		assertEquals(office.getString("addrid"), delivery.getFilter().getAddressId());
		assertEquals("百花园", delivery.getFilter().getZoneName());
		// The first delivery type is doorstep delivery with 2 items; the second is pick-up, whose
		// note names the picked community.
		OrderEntry doorstep = (OrderEntry) delivery.getDelivers().get(0);
		OrderEntry pickUp = (OrderEntry) delivery.getDelivers().get(1);
		assertEquals("送货上门", doorstep.getName());
		assertEquals(2, doorstep.getItems().size());
		assertEquals("百花园自提点自提", pickUp.getNote());
	}

	/** Checkout with no address left: the empty list leads straight to a new address. */
	@Test
	public void selectModeWithoutAddressesOpensTheNewAddress() {
		// No addresses are seeded and the extra is empty, so the list hands straight over to
		// AddAddress.
		openAddresses("");
		driver.until(() -> driver.top() instanceof AddAddress, 10000);
		// The -1 default makes a missing extra fail; the list passes 13.
		assertEquals(13, driver.top().getIntent().getIntExtra("addresshasorno", -1));
	}

	@Test
	public void addressChecksAndTheTenAddressLimit() throws Exception {
		// Nine seeded addresses, the first one the default, leave room for one more under the
		// limit of ten.
		for (int i = 1; i <= 9; i++) {
			address("101", i + "栋101室", i == 1);
		}
		openAddresses("totalAddressList");
		driver.click(R.id.address_sure);
		// Each row holds a name, a phone, a detail and the expected toast. Each row breaks one
		// rule and keeps the rest valid: an empty name, a 17-character name, a phone of one space,
		// 10 digits, 11 characters with a letter, a blank detail, and a 2-character detail below
		// the 5-60 range.
		String[][] cases = {
				{"", "13900000003", "3栋301室", "收货人姓名不能为空"},
				{"一二三四五六七八九十一二三四五六七", "13900000003", "3栋301室", "收货人姓名有点长"},
				{"李四", " ", "3栋301室", "收货人手机号不能为空"},
				{"李四", "1390000000", "3栋301室", "手机号长度有误"},
				{"李四", "1390000000a", "3栋301室", "手机号不正确"},
				{"李四", "13900000003", "  ", "详细地址不能为空"},
				{"李四", "13900000003", "3栋", "详细地址，请输入5-60个字符"}};
		for (String[] c : cases) {
			driver.type(R.id.add_addr_name, c[0]);
			driver.type(R.id.add_addr_phnum, c[1]);
			driver.type(R.id.add_addr_detail, c[2]);
			driver.click(R.id.addat_save);
			assertEquals(c[3], AppDriver.lastToast());
		}
		// None of the refused forms reached the server.
		assertEquals(9, demo.addresses.size());

		// the tenth is saved; an eleventh is refused by the list
		driver.type(R.id.add_addr_detail, "3栋301室");
		driver.click(R.id.addat_save);
		driver.until(() -> driver.top() instanceof AddressActivity
				&& ((ListView) driver.top().findViewById(R.id.adress_list)).getCount() == 10, 5000);
		// With a default already on the server, the tenth address is saved as type "0".
		assertEquals("0", demo.addresses.get(9).getString("type"));
		// At ten rows the list refuses a new address with a toast and stays on top.
		driver.click(R.id.address_sure);
		assertEquals("已超过地址上限", AppDriver.lastToast());
		assertTrue(driver.top() instanceof AddressActivity);
	}

	/** Me → 设置 → 预约安装, with no address yet: the community is picked, then the booking sent. */
	@Test
	public void basketBookingFromSettings() throws Exception {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.setting_layout);
		// The booking form opens from settings' profile_security entry; its two photo items and
		// its community from the preferences appear once its requests return.
		driver.click(R.id.profile_security);
		ViewGroup photos = (ViewGroup) driver.top().findViewById(R.id.layout_item_photo);
		driver.until(() -> photos.getChildCount() == 2, 10000);
		assertEquals(2, photos.getChildCount());
		driver.until(() -> "翡翠花园".equals(driver.text(R.id.textview_address_zone_show)), 10000);
		assertEquals("翡翠花园", driver.text(R.id.textview_address_zone_show));
		// button_submit opens the community list; picking 百花园 fills in the area, street and
		// community on the form.
		driver.click(R.id.button_submit);
		pick(R.id.list_cities, "百花园");
		assertEquals("包河区", driver.text(R.id.textview_address_province_show));
		assertEquals("望湖街道", driver.text(R.id.textview_address_city_show));
		assertEquals("百花园", driver.text(R.id.textview_address_zone_show));
		driver.type(R.id.edittext_house_address, "8号楼东门");
		// button_reject brings up the tenant section.
		driver.click(R.id.button_reject);
		assertEquals(View.VISIBLE, driver.top().findViewById(R.id.layout_tenant).getVisibility());

		// Submitting checks the fields in turn: without a contact name it toasts, then without a
		// booking time.
		driver.click(R.id.button_submit_address_type_v2_cancel);
		assertEquals("请填写联系人姓名", AppDriver.lastToast());
		driver.type(R.id.edittext_house_name, "王五");
		driver.type(R.id.edittext_house_phone, "13900000004");
		driver.click(R.id.layout_button_property_type);
		// Item 1 of the property dialog is 租赁, which the server stores as house_type 2.
		shadowOf(AppDriver.lastDialog()).clickOnItem(1);
		assertEquals("租赁", driver.text(R.id.textview_property_type));
		driver.click(R.id.button_submit_address_type_v2_cancel);
		assertEquals("请选择预约时间", AppDriver.lastToast());
		driver.click(R.id.layout_button_time_type);
		// Item 0 of the time dialog is tomorrow morning.
		shadowOf(AppDriver.lastDialog()).clickOnItem(0);
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		// Month and day are not zero-padded: month 3 and day 7 give "-3-7", not "-03-07".
		String day = tomorrow.getYear() + "-" + tomorrow.getMonthValue() + "-" + tomorrow.getDayOfMonth();
		assertEquals(day + "  上午", driver.text(R.id.textview_time_type));
		driver.click(R.id.button_submit_address_type_v2_cancel);
		driver.until(() -> "预约成功".equals(AppDriver.lastToast()), 10000);

		// The server keeps the booking in demo's data map under "basket_booking".
		JSONObject booking = (JSONObject) demo.data.get("basket_booking");
		assertEquals("王五", booking.getString("username"));
		assertEquals("105", booking.getJSONObject("zone").getString("id"));
		assertEquals(2, booking.getInt("house_type"));
		assertEquals(day, booking.getString("date"));
		assertEquals("上午", booking.getString("time"));
		// Booking also moves the app's community to the one picked.
		assertEquals("105", position().getString("zone", ""));
		// booked once: the form refuses a second booking
		driver.click(R.id.profile_security);
		// Reopening the form and the tenant step is refused, because demo has already booked.
		driver.click(R.id.button_reject);
		assertEquals("您已预约安装", AppDriver.lastToast());
	}
}
