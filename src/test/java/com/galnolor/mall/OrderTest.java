/*
 * Drives the order and after-sale screens under Robolectric through AppDriver, against an
 * in-process mall server whose per-user state the tests seed and then inspect. Each test builds
 * orders for demo with order(), which fills demo's cart, checks it out and may ship or complete
 * the result. It then logs in, walks the screens by tapping views and dialog buttons, and asserts
 * both the texts on screen and the JSON objects the server holds. The tests read status changes
 * straight from the object order() returned, so they expect it to be the one the server keeps in
 * demo.orders.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galnolor.mall.activity.AfterSaleActivity;
import com.galnolor.mall.activity.ApplyAfterSaleActivity;
import com.galnolor.mall.activity.EvaluateOrderActivity;
import com.galnolor.mall.activity.HelpAndFeedBackActivity;
import com.galnolor.mall.activity.ObtainPicActivity;
import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.activity.OrderDetailActivity;
import com.galnolor.mall.activity.SubmitApplyAfterSaleActivity;
import com.galnolor.mall.activity.TrackOrderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import mallserver.MallServer;
import mallserver.Orders;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders and after-sale: list, detail, actions, logistics, evaluation, applications. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * A new driver per test, made in setUp; its server field is where the helpers seed and read
	 * state.
	 */
	private AppDriver driver;
	/**
	 * The server's record of the demo user; tests change its cart, addresses and orders directly
	 * and read back what the app did.
	 */
	private MallServer.User demo;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		demo = driver.server.findUser("demo");
		// Gives demo a delivery address before any screen opens; the detail test expects area,
		// street, zone and address joined into one line after a province and city prefix.
		demo.addresses.add(new JSONObject().put("addrid", driver.server.newId()).put("name", "张三").put("mobile", "13900000002")
				.put("address", "1栋101室").put("type", "1").put("area", new JSONObject().put("id", "1").put("name", "蜀山区"))
				.put("street", new JSONObject().put("id", "11").put("name", "稻香村街道"))
				.put("zone", new JSONObject().put("id", "101").put("name", "翡翠花园")));
	}

	@After
	public void tearDown() throws Exception {
		// Runs after every test, including failed ones.
		driver.close();
	}

	/**
	 * demo's checkout of these products (pid, num, ...), paid; the staff then ship it (status 3), and for status 4 demo
	 * has received it.
	 */
	private JSONObject order(int status, Object... rows) throws Exception {
		// Rows come in pairs of product id and quantity, so an odd count reads past the end of the
		// array and throws.
		for (int i = 0; i < rows.length; i += 2) {
			// Every cart line is marked checked; for order(4, "106", 1, "102", 2) the tests expect
			// one order of 1 + 2 = 3 items.
			demo.cart.add(new JSONObject().put("id", driver.server.newId()).put("product_id", rows[i]).put("num", rows[i + 1]).put("checked", true));
		}
		// With no further step the order is what the list shows as 待发货, which the callers pass as
		// status 2.
		JSONObject order = Orders.checkout(driver.server, demo);
		if (status >= 3) {
			// Shipping stores the courier name and phone that the detail and tracking screens
			// later show in the courier line.
			Orders.ship(demo, order.getString("order_id"), "王师傅", "13912345678");
		}
		if (status == 4) {
			// Set on the returned object itself, not through a server call; the list then shows
			// the order as 交易完成.
			order.put("status", 4);
		}
		return order;
	}

	/** Logs demo in and opens 全部订单 on the "me" tab. */
	private void openOrders() {
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.all_order_layout);
		// Orders arrive asynchronously, so this waits, up to 10000, for an adapter with at least
		// one row; the result is not checked, so an empty list only fails at the caller's asserts.
		driver.until(() -> list().getAdapter() != null && list().getAdapter().getCount() > 0, 10000);
	}

	private ListView list() {
		// Looked up on whatever activity is on top now, so it finds the list again after a screen
		// change.
		return (ListView) driver.top().findViewById(R.id.olistview);
	}

	/** An order row of the list as it shows now. */
	private View row(int position) {
		// Binds a new row from the adapter with no convertView, so each call reflects the current
		// data; the view is not the attached child, and the tests rely on the listeners the
		// adapter sets while binding.
		return list().getAdapter().getView(position, null, list());
	}

	private List<String> screen() {
		return AppDriver.texts(driver.top().getWindow().getDecorView());
	}

	/** Taps an order row: its detail. */
	private void openDetail(int position, String status) {
		// The tap goes to the row's detail container, not to the row or its buttons.
		row(position).findViewById(R.id.layout_detail_container).performClick();
		driver.settle();
		assertTrue(driver.top() instanceof OrderDetailActivity);
		// The detail loads from the server, so the status text is awaited rather than read at
		// once.
		assertTrue(driver.until(() -> screen().contains(status), 10000));
	}

	/** "title/message" of the dialog that the app showed last. */
	private static String dialogText() {
		// Takes the title from the dialog's shadow and the message from the dialog's own message
		// view, joined as title/message so one assertEquals checks both.
		return shadowOf(AppDriver.lastDialog()).getTitle() + "/" + ((TextView) AppDriver.lastDialog().findViewById(android.R.id.message)).getText();
	}

	/** Taps the button, then 是 in the dialog that asks with this title and message. */
	private void confirm(View button, String title, String message) {
		button.performClick();
		driver.settle();
		// The prompt is checked before 是 is pressed, so a wrong or missing dialog fails here
		// rather than at a later state check.
		assertEquals(title + "/" + message, dialogText());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
	}

	/** Taps the row's button that shows this text, then 是 in its dialog. */
	private void act(int position, String button, String title, String message) {
		View view = row(position);
		TextView primary = (TextView) view.findViewById(R.id.button_primary);
		// Row buttons change by status, so the button is matched by its text: primary if it shows
		// that text, otherwise secondary, whose text is not checked.
		confirm(button.equals(primary.getText().toString()) ? primary : view.findViewById(R.id.button_secondary), title, message);
	}

	@Test
	public void orderListTabsAndTheActionsThatEachStatusAllows() throws Exception {
		// Created in this order, the list shows them newest first: waiting is row 0, shipping row
		// 1 and the done order row 2.
		order(4, "106", 1, "102", 2);
		JSONObject shipping = order(3, "105", 1);
		JSONObject waiting = order(2, "107", 1);
		openOrders();
		assertEquals(3, list().getAdapter().getCount());
		// A waiting row shows exactly one 东北大米 line at ￥45.00 and only the cancel action.
		assertEquals(List.of("订单状态", "待发货", "东北大米 5kg", "￥45.00", "数量:1", "共1件商品", "实付：￥45.00", "取消订单"), AppDriver.texts(row(0)));
		List<String> texts = AppDriver.texts(row(1));
		assertTrue(texts.toString(), texts.containsAll(List.of("发货中", "共1件商品", "物流跟踪", "确认收货")));
		texts = AppDriver.texts(row(2));
		// The done order has 1 + 2 = 3 items costing ￥43.00 in all, and offers evaluate and
		// delete.
		assertTrue(texts.toString(), texts.containsAll(List.of("交易完成", "共3件商品", "实付：￥43.00", "评价订单", "删除订单")));
		// The second and third tabs narrow the three orders to two and then one; the first tab
		// brings back all three for the actions below.
		driver.click(R.id.order_list_btn_second_tab);
		assertEquals(2, list().getAdapter().getCount());
		driver.click(R.id.order_list_btn_third_tab);
		assertEquals(1, list().getAdapter().getCount());
		driver.click(R.id.order_list_btn_first_tab);

		// Cancelling sets status 0 on the server, and the same row then offers deletion.
		act(0, "取消订单", "取消订单", "确定要取消该订单吗？");
		assertEquals(0, waiting.getInt("status"));
		assertTrue(AppDriver.texts(row(0)).containsAll(List.of("订单取消", "删除订单")));
		act(0, "删除订单", "删除订单", "确定要删除该订单吗？");
		// Deleting removes the order object from demo's list, so the list shrinks from 3 to 2.
		assertFalse(demo.orders.contains(waiting));
		assertEquals(2, list().getAdapter().getCount());

		// With waiting gone, row 0 is the shipping order; confirming receipt sets status 4 and the
		// list stays on top, showing 交易成功.
		act(0, "确认收货", "确认收货", "请确认您已收到商品");
		assertEquals(4, shipping.getInt("status"));
		assertTrue(screen().contains("交易成功"));
		assertTrue(driver.top() instanceof OrderActivity);
	}

	@Test
	public void orderDetailShowsTheOrderAndActsOnIt() throws Exception {
		// Created second, shipping is row 0 and waiting row 1 in the list.
		JSONObject waiting = order(2, "106", 1);
		JSONObject shipping = order(3, "105", 2);
		openOrders();
		openDetail(1, "待发货");
		// The same second detail button cancels a waiting order and, once it shows 订单取消, deletes
		// it.
		confirm(driver.top().findViewById(R.id.order_detail_btn_second), "取消订单", "确定要取消该订单吗？");
		assertEquals(0, waiting.getInt("status"));
		assertTrue(driver.until(() -> screen().contains("订单取消"), 10000));
		confirm(driver.top().findViewById(R.id.order_detail_btn_second), "删除订单", "确定要删除该订单吗？");
		assertFalse(demo.orders.contains(waiting));
		// After deletion the detail gives way to the list, which now holds only the shipping
		// order.
		assertTrue(driver.top() instanceof OrderActivity);
		assertEquals(1, list().getAdapter().getCount());

		openDetail(0, "发货中");
		List<String> texts = screen();
		String id = shipping.getString("order_id");
		// ￥59.80 and （2件） come from two of product 105; the courier line comes from the ship call
		// in order().
		for (String shown : new String[] {"张三", "13900000002", "安徽省合肥市蜀山区稻香村街道翡翠花园1栋101室", "订单编号：" + id, "支付方式：支付宝",
				"实付总额：￥59.80", "（2件）", "下单时间：" + shipping.getString("create_time"), "配送时间：上午 9:00-12:00", "配送方式：送货上门",
				"配送员王师傅正在为您配送，联系电话13912345678", "物流跟踪", "确认收货"}) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		// The primary button opens tracking with this order's id as the order_id extra.
		driver.click(R.id.order_detail_btn_primary);
		assertTrue(driver.top() instanceof TrackOrderActivity);
		assertEquals(id, driver.top().getIntent().getStringExtra("order_id"));
		driver.back();
		// Back on the detail, the second button now confirms receipt and the status becomes 4.
		confirm(driver.top().findViewById(R.id.order_detail_btn_second), "确认收货", "请确认您已收到商品");
		assertEquals(4, shipping.getInt("status"));
		assertTrue(screen().contains("交易成功"));
	}

	@Test
	public void trackAShippingOrderAndCallTheCourier() throws Exception {
		JSONObject shipping = order(3, "106", 1);
		openOrders();
		// For a shipping order the list row's secondary button opens tracking directly.
		row(0).findViewById(R.id.button_secondary).performClick();
		driver.settle();
		assertTrue(driver.top() instanceof TrackOrderActivity);
		// The status text here carries a trailing space.
		assertTrue(driver.until(() -> screen().contains("发货中 "), 10000));
		assertEquals("订单号：" + shipping.getString("order_id"), driver.text(R.id.order_no));
		assertEquals("收货方式：送货上门", driver.text(R.id.delivery_way));
		assertEquals("配送时间：上午 9:00-12:00", driver.text(R.id.delivery_time));
		ViewGroup track = (ViewGroup) driver.top().findViewById(R.id.track_list);
		// Three track lines with the newest at index 0: the courier line first and the submission
		// line, with the order's create time, at the bottom.
		assertEquals(3, track.getChildCount());
		assertEquals(List.of("您的订单已提交，等待配货", shipping.getString("create_time")), AppDriver.texts(track.getChildAt(2)));
		// The middle line's title is plain text, not Spanned.
		assertFalse(((TextView) track.getChildAt(1).findViewById(R.id.title)).getText() instanceof Spanned);
		TextView courier = (TextView) track.getChildAt(0).findViewById(R.id.title);
		assertEquals("配送员王师傅正在为您配送，联系电话13912345678", courier.getText().toString());
		Spanned line = (Spanned) courier.getText();
		ClickableSpan[] phone = line.getSpans(0, line.length(), ClickableSpan.class);
		// Only the phone number, not the whole line, is covered by the clickable span.
		assertEquals("13912345678", line.subSequence(line.getSpanStart(phone[0]), line.getSpanEnd(phone[0])).toString());
		phone[0].onClick(courier);
		driver.settle();
		// The tap is expected to leave an ACTION_CALL intent to that number as the last entry in
		// driver.external.
		Intent call = driver.external.get(driver.external.size() - 1);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13912345678", call.getDataString());
	}

	/** Types text at the end of the field, as a keyboard does. */
	private static void typeAtEnd(EditText field, String text) {
		// Puts the cursor at the end and inserts through the field's Editable, so its input
		// filters and text watchers see the edit as typed input.
		field.setSelection(field.length());
		field.getText().insert(field.length(), text);
	}

	@Test
	public void evaluateADoneOrderThenItShowsEvaluated() throws Exception {
		JSONObject done = order(4, "106", 1, "102", 2);
		openOrders();
		row(0).findViewById(R.id.button_secondary).performClick();
		driver.settle();
		assertTrue(driver.top() instanceof EvaluateOrderActivity);
		ListView form = (ListView) driver.top().findViewById(R.id.lv_evaluate);
		driver.until(() -> form.getAdapter() != null, 10000);
		// The form holds a row for each of the two products plus a third for the logistics rating.
		assertEquals(3, form.getAdapter().getCount());
		View orange = form.getAdapter().getView(0, null, form);
		assertTrue(AppDriver.texts(orange).contains("赣南脐橙 3kg"));
		((RatingBar) orange.findViewById(R.id.rb_evaluate_stars)).setRating(4);
		EditText comment = (EditText) orange.findViewById(R.id.et_evaluate_comment);
		// Forty repeats of "很甜" make 80 characters; the one extra "！" is refused with a toast and
		// the text stays at 80.
		String eighty = "很甜".repeat(40);
		typeAtEnd(comment, eighty);
		typeAtEnd(comment, "！");
		assertEquals("字数80字内", AppDriver.lastToast());
		assertEquals(eighty, comment.getText().toString());
		// Row 2 carries the logistics stars, stored on the order as logistics_stars 3.0.
		View shop = form.getAdapter().getView(2, null, form);
		((RatingBar) shop.findViewById(R.id.logistics_star)).setRating(3);
		driver.click(R.id.tv_evaluate_submit);
		assertTrue(driver.top() instanceof OrderActivity);
		// Submitting returns to the order list, whose row later shows 已评价 and the order gets
		// buyer_comment 1.
		assertTrue(driver.until(() -> AppDriver.texts(row(0)).contains("已评价"), 10000));
		assertEquals(1, done.getInt("buyer_comment"));
		assertEquals(3.0, done.getDouble("logistics_stars"), 0.001);
		// Product 106 got the rating and comment; 102 was left untouched and the test expects it
		// stored with 5 stars.
		JSONObject mine = evaluation("106");
		assertEquals("demo", mine.getString("username"));
		assertEquals("4", mine.getString("stars"));
		assertEquals(eighty, mine.getString("content"));
		assertEquals("5", evaluation("102").getString("stars"));
	}

	/** The newest evaluation of a product, as the product detail lists them. */
	private JSONObject evaluation(String pid) throws Exception {
		// Queries the server directly over HTTP rather than through the app.
		HttpURLConnection http = (HttpURLConnection) new URL(driver.server.base()
				+ "/www.shop.example/mobile/control/product/comment.php?show=evaluation&pid=" + pid).openConnection();
		http.setRequestMethod("POST");
		// Reads the body as UTF-8 JSON and takes the last entry of list as the newest; an empty
		// list would index -1 and throw.
		JSONArray list = new JSONObject(new String(http.getInputStream().readAllBytes(), "UTF-8")).getJSONArray("list");
		return list.getJSONObject(list.length() - 1);
	}

	/** Taps 添加图片 and 从相册选择, and hands back a picture as the system's picker would. */
	private void addPhoto() throws Exception {
		driver.click(R.id.add_photo);
		// Picks the album entry in the popup, whose request is then the last entry in
		// driver.external.
		shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.album).performClick();
		driver.settle();
		// Named by the count of external intents so far, so each of the five calls in a row writes
		// its own file.
		File file = new File(driver.app.getCacheDir(), "p" + driver.external.size() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Answers ObtainPicActivity's last request as the picker would, with the file's Uri as
		// data.
		shadowOf(driver.find(ObtainPicActivity.class)).receiveResult(driver.external.get(driver.external.size() - 1), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
		driver.settle();
	}

	/** Opens the reasons and picks one. */
	private void reason(String reason) {
		driver.click(R.id.reason_layout);
		// The reasons popup lists its choices as TextViews; every child with matching text is
		// tapped, and a reason not offered fails the assert below.
		ViewGroup reasons = (ViewGroup) shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.filter_container);
		for (int i = 0; i < reasons.getChildCount(); i++) {
			if (reason.equals(((TextView) reasons.getChildAt(i)).getText().toString())) {
				reasons.getChildAt(i).performClick();
			}
		}
		assertEquals(reason, driver.text(R.id.select_reason));
	}

	@Test
	public void applyForAfterSaleWithPhotosThenSeeItAndTheReply() throws Exception {
		JSONObject done = order(4, "106", 1, "102", 2);
		String id = done.getString("order_id");
		driver.launchToMain("demo", "123456");
		driver.click(R.id.layout_main_tab_profile);
		driver.click(R.id.after_sale);
		assertTrue(driver.top() instanceof AfterSaleActivity);
		// The after-sale list starts empty; its help button opens help and back returns to it.
		assertTrue(driver.until(() -> screen().contains("暂无售后记录"), 10000));
		driver.click(R.id.btn_help);
		assertTrue(driver.top() instanceof HelpAndFeedBackActivity);
		driver.back();

		driver.click(R.id.asa_title_asnew);
		assertTrue(driver.top() instanceof ApplyAfterSaleActivity);
		ListView orders = (ListView) driver.top().findViewById(R.id.lv_apply_aftersale);
		driver.until(() -> orders.getAdapter() != null, 10000);
		List<String> texts = AppDriver.texts(orders.getAdapter().getView(0, null, orders));
		// The apply screen lists the done order with 3 items at ￥43.00 and an apply button.
		assertTrue(texts.toString(), texts.containsAll(List.of("订单号 ：" + id, "共3件商品", "实付：￥43.00", "申请售后")));
		orders.getAdapter().getView(0, null, orders).findViewById(R.id.product_item_action_button).performClick();
		driver.settle();
		assertTrue(driver.top() instanceof SubmitApplyAfterSaleActivity);
		reason("商品破损");
		// This choice is stored as type 2 in the application.
		driver.click(R.id.type_layout02);
		driver.type(R.id.apply_description_input, "外皮有压伤");
		// Five photos fill the slots, after which the add button is INVISIBLE.
		for (int i = 0; i < 5; i++) {
			addPhoto();
		}
		assertEquals(View.INVISIBLE, driver.top().findViewById(R.id.add_photo).getVisibility());
		driver.click(R.id.submit_button);
		// The success dialog follows the upload, so it is awaited before its full text is checked.
		assertTrue(driver.until(() -> AppDriver.lastDialog() != null && dialogText().startsWith("提交成功"), 10000));
		assertEquals("提交成功/申请售后成功，客服将在24小时内与您本人联系", dialogText());
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(driver.top() instanceof ApplyAfterSaleActivity);
		// The stored application: product 106, the chosen reason, type 2, the description and all
		// five photos.
		JSONObject application = ((List<JSONObject>) demo.data.get("aftersales")).get(0);
		assertEquals("106", application.getString("pid"));
		assertEquals("商品破损", application.getString("reason"));
		assertEquals(2, application.getInt("type"));
		assertEquals("外皮有压伤", application.getString("content"));
		assertEquals(5, application.getJSONArray("photos").length());
		// The apply list row turns to 受理中 once the application exists.
		assertTrue(driver.until(() -> AppDriver.texts(orders.getAdapter().getView(0, null, orders)).contains("受理中"), 10000));

		driver.back();
		assertTrue(driver.top() instanceof AfterSaleActivity);
		ListView mine = (ListView) driver.top().findViewById(R.id.after_sale_listview);
		assertTrue(driver.until(() -> AppDriver.texts(mine.getAdapter().getView(0, null, mine)).contains("受理中"), 10000));
		// A staff reply with a refund of 32; the test expects demo's balance to read 232
		// afterwards.
		Orders.reply(demo, id, "106", 1, "客服小王", "已为您退款32元");
		assertEquals(232.0, demo.balance, 0.001);
		// Reopening the after-sale screen reloads it, and its single entry shows 已退款 with the
		// reply and product.
		driver.back();
		driver.click(R.id.after_sale);
		ListView replied = (ListView) driver.top().findViewById(R.id.after_sale_listview);
		assertTrue(driver.until(() -> replied.getAdapter() != null && replied.getAdapter().getCount() == 1, 10000));
		texts = AppDriver.texts(replied.getAdapter().getView(0, null, replied));
		assertTrue(texts.toString(), texts.containsAll(List.of("已退款", "订单号 : " + id, "客服小王", "已为您退款32元", "赣南脐橙 3kg")));
	}

	@Test
	public void applyFromAnOrderDetailRowAsksForAReasonAndADescription() throws Exception {
		JSONObject done = order(4, "106", 1);
		openOrders();
		// A done order opened from the list offers evaluate and delete, and its product row an
		// apply action found by text.
		openDetail(0, "交易完成");
		assertTrue(screen().containsAll(List.of("评价订单", "删除订单")));
		driver.clickText("申请售后");
		assertTrue(driver.top() instanceof SubmitApplyAfterSaleActivity);
		// Submitting with nothing filled fails first on the reason, then on the description; each
		// dialog is dismissed before the next try.
		driver.click(R.id.submit_button);
		assertEquals("提交失败/请选择申请原因！", dialogText());
		AppDriver.lastDialog().dismiss();
		reason("质量问题");
		driver.click(R.id.submit_button);
		assertEquals("提交失败/请填写您想说的详细内容！", dialogText());
		AppDriver.lastDialog().dismiss();
		EditText description = (EditText) driver.top().findViewById(R.id.apply_description_input);
		// Twenty-seven repeats of "不新鲜" are 81 characters; the field keeps 80 and shows the toast.
		typeAtEnd(description, "不新鲜".repeat(27));
		assertEquals("字数80字内", AppDriver.lastToast());
		assertEquals(80, description.length());
		driver.click(R.id.submit_button);
		assertTrue(driver.until(() -> dialogText().startsWith("提交成功"), 10000));
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		// Success returns to the order detail, which then shows 受理中.
		assertTrue(driver.top() instanceof OrderDetailActivity);
		assertTrue(driver.until(() -> screen().contains("受理中"), 10000));
		JSONObject application = ((List<JSONObject>) demo.data.get("aftersales")).get(0);
		// Applied from the detail: type 1, 质量问题 stored as reasonid 1, no photos, and linked to the
		// order's id.
		assertEquals(1, application.getInt("type"));
		assertEquals(1, application.getInt("reasonid"));
		assertEquals(0, application.getJSONArray("photos").length());
		assertEquals(done.getString("order_id"), application.getString("order_id"));
	}
}
