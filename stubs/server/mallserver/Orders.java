/*
 * Shop server replacement: the member's orders, their actions and logistics, evaluations and after-sale applications.
 * Orders are MallServer.User.orders (Payments makes and pays them); only paid ones are the member's orders here: an SDK
 * attempt that never ended paid has no status that the app can show, nor a way to be paid later. Nothing in the app
 * ships an order: the shop's staff do (ship), and they answer after-sale applications (reply). An order keeps its
 * logistics lines in "logistics" [{time, desc}], oldest first. Applications are kept per member in data "aftersales",
 * oldest first: order_id, pid, goods (the product's row: pid, name, price, num, pic), type (1, 2), reasonid, reason,
 * content, photos (Base64 JPEGs), apply_time, statu (0 受理中, -1 审核未通过, 1 已退款, 2 已换货), reply_name,
 * reply_content, reply_time.
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Orders {

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private Orders() {
	}

	static void register(MallServer server) {
		server.route(MALL, "/mobile/control/product/buyer_order.php", Orders::buyerOrder);
		server.route(MALL, "/mobile/control/product/order_processing.php", Orders::process);
		server.route(MALL, "/mobile/control/logistics/logistics.php", Orders::logistics);
		server.route(SHOP, "/mobile/control/product/comment.php", Orders::comment);
		server.route(SHOP, "/mobile/control/pay/after_sale.php", Orders::afterSales);
		server.route(SHOP, "/mobile/control/pay/after_sale_android.php", Orders::apply);
	}

	/**
	 * What the app's checkout makes of the member's cart (confirm_order.php act=order, Payments.submit), to their default
	 * address with its first delivery type and time, paid through Alipay as the SDK's notice pays it (Payments.pay).
	 */
	public static JSONObject checkout(MallServer server, MallServer.User user) throws Exception {
		MallServer.Session session = server.newSession();
		session.user = user;
		JSONObject address = Addresses.defaultAddress(user);
		JSONObject deliver = Addresses.deliver(server, address).getJSONObject(0);
		StringBuilder rows = new StringBuilder();
		for (JSONObject row : user.cart) {
			rows.append(row.getString("id")).append(',');
		}
		Map<String, String> form = new HashMap<>(Map.of("sid", session.sid, "act", "order", "pay_type", "alipay", "product_id", rows.toString(),
				"consignee_id", address.getString("addrid"), "deliver_type", deliver.getString("value"), "xxamount", "0"));
		form.put("time_type", deliver.has("time") ? deliver.getJSONArray("time").getJSONObject(0).getString("index") : "");
		Payments.submit(new Call(server, SHOP, "/mobile/control/product/confirm_order.php", new HashMap<>(), form));
		server.sessions.remove(session.sid);
		JSONObject order = user.orders.get(user.orders.size() - 1);
		Payments.pay(server, user, order);
		return order;
	}

	/** The shop's staff send an order awaiting delivery on its way: status 3 (shipping), with the courier's line. */
	public static void ship(MallServer.User user, String orderId, String courier, String phone) throws Exception {
		JSONObject order = order(user, orderId);
		if (order.getInt("status") != 2) {
			throw new MallServer.Fail(1, "订单不是待发货状态");
		}
		log(order, "您的订单已出库");
		log(order, "配送员" + courier + "正在为您配送，联系电话" + phone);
		order.put("status", 3);
	}

	/**
	 * The staff's answer to an application for an ordered product: statu -1 (审核未通过), 1 (已退款: the goods' price
	 * goes back to the balance) or 2 (已换货).
	 */
	public static void reply(MallServer.User user, String orderId, String pid, int statu, String name, String content) throws Exception {
		JSONObject application = application(user, orderId, pid);
		if (application == null || application.getInt("statu") != 0) {
			throw new MallServer.Fail(1, "没有待处理的售后申请");
		}
		if (statu == 1) {
			JSONObject goods = application.getJSONObject("goods");
			user.balance = Math.round((user.balance + goods.getDouble("price") * goods.getInt("num")) * 100) / 100.0;
		}
		application.put("statu", statu).put("reply_name", name).put("reply_content", content).put("reply_time", now());
	}

	/** buyer_order.php: act=orderlist, the member's orders, newest first; act=orderdetail, one of them (order_id). */
	static Object buyerOrder(Call call) throws Exception {
		MallServer.User user = call.user();
		if ("orderdetail".equals(call.param("act"))) {
			return detail(call.server, user, order(user, call.param("order_id")));
		}
		if (!"orderlist".equals(call.param("act"))) {
			throw new MallServer.Fail(1, "未知操作");
		}
		JSONArray list = new JSONArray();
		for (JSONObject order : orders(user)) {
			JSONArray products = new JSONArray();
			JSONArray goods = order.getJSONArray("goods");
			for (int i = 0; i < goods.length(); i++) {
				products.put(row(goods.getJSONObject(i)));
			}
			JSONArray gifts = new JSONArray();
			JSONArray presents = order.getJSONArray("presents");
			for (int i = 0; i < presents.length(); i++) {
				gifts.put(row(presents.getJSONObject(i)));
			}
			list.put(new JSONObject().put("order_id", order.getString("order_id")).put("status", order.getInt("status"))
					.put("buyer_comment", order.getInt("buyer_comment")).put("sumprice", order.getString("sumprice")).put("product", products)
					.put("present", new JSONObject().put("flag", gifts.length() > 0 ? 1 : 0).put("list", gifts)));
		}
		return Call.ok().put("list", list).put("total", String.valueOf(list.length()));
	}

	/** An order's detail; its products (type 1) tell whether after-sale may be applied for, its gifts are type 2. */
	private static JSONObject detail(MallServer server, MallServer.User user, JSONObject order) throws Exception {
		JSONArray products = new JSONArray();
		JSONArray goods = order.getJSONArray("goods");
		for (int i = 0; i < goods.length(); i++) {
			String pid = goods.getJSONObject(i).getString("pid");
			products.put(row(goods.getJSONObject(i)).put("type", 1).put("aftersale_status", afterSaleStatus(user, order, pid)));
		}
		JSONArray presents = order.getJSONArray("presents");
		for (int i = 0; i < presents.length(); i++) {
			products.put(row(presents.getJSONObject(i)).put("type", 2));
		}
		return Call.ok().put("order_id", order.getString("order_id")).put("status", order.getInt("status"))
				.put("iscommented", String.valueOf(order.getInt("buyer_comment"))).put("sumprice", order.getString("sumprice"))
				.put("consignee", order.getString("consignee")).put("consignee_address", order.getString("consignee_address"))
				.put("consignee_mobile", order.getString("consignee_mobile")).put("payment", order.getString("payment")).put("product", products)
				.put("create_time", order.getString("create_time")).put("deliver_time", order.getString("deliver_time"))
				.put("deliver_type", order.getString("deliver_type")).put("aftersale_reasons", reasons(server));
	}

	/**
	 * order_processing.php: action cancel (an order awaiting delivery: the balance gets back what it paid, the coupon is
	 * usable again), confirm (receipt of a shipping order), delete (a cancelled or done one).
	 */
	static Object process(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONObject order = order(user, call.param("order_id"));
		String action = call.param("action");
		int status = order.getInt("status");
		if ("cancel".equals(action) && status == 2) {
			double paid = order.getDouble("xxamount") + ("xx".equals(order.getString("pay_type")) ? order.getDouble("payable") : 0);
			user.balance = Math.round((user.balance + paid) * 100) / 100.0;
			JSONObject coupon = Carts.find(user.coupons, "coupon_code", order.getString("coupon_code"));
			if (coupon != null) {
				coupon.put("status", "1");
			}
			order.put("status", 0);
			log(order, "您已取消订单");
		} else if ("confirm".equals(action) && status == 3) {
			order.put("status", 4);
			log(order, "您已确认收货，交易完成");
		} else if ("delete".equals(action) && (status == 0 || status == 4)) {
			user.orders.remove(order);
		} else {
			throw new MallServer.Fail(1, "订单状态已变更，请刷新后重试");
		}
		return Call.ok();
	}

	/** logistics.php: an order's status, delivery and logistics lines, oldest first. */
	static Object logistics(Call call) throws Exception {
		JSONObject order = order(call.user(), call.param("order_id"));
		return Call.ok().put("status", order.getInt("status")).put("deliver_time", order.getString("deliver_time"))
				.put("deliver_type", order.getString("deliver_type")).put("logistics", lines(order));
	}

	/**
	 * comment.php: show=evaluation lists a product's evaluations (Carts); otherwise the evaluation of a done order
	 * (orderid): product [{pid, stars, comment}] join the products' evaluations, with the service and logistics stars
	 * kept on the order, which is then evaluated.
	 */
	static Object comment(Call call) throws Exception {
		if ("evaluation".equals(call.query.get("show"))) {
			return Carts.evaluations(call);
		}
		MallServer.User user = call.user();
		JSONObject order = order(user, call.param("orderid"));
		if (order.getInt("status") != 4) {
			throw new MallServer.Fail(1, "确认收货后才能评价");
		}
		if (order.getInt("buyer_comment") == 1) {
			throw new MallServer.Fail(1, "该订单已评价");
		}
		JSONArray rows;
		double service;
		double logistics;
		try {
			rows = new JSONArray(call.param("product"));
			service = stars(call.param("service"));
			logistics = stars(call.param("logistics"));
			for (int i = 0; i < rows.length(); i++) {
				if (Catalog.find(order.getJSONArray("goods"), "pid", rows.getJSONObject(i).getString("pid")) == null) {
					throw new MallServer.Fail(1, "订单中没有这件商品");
				}
				stars(rows.getJSONObject(i).getString("stars"));
			}
		} catch (JSONException | NumberFormatException e) {
			throw new MallServer.Fail(1, "评价内容有误");
		}
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			Carts.evaluationsOf(call.server, row.getString("pid")).add(new JSONObject().put("username", user.username)
					.put("stars", String.valueOf(Math.round(stars(row.getString("stars"))))).put("content", row.optString("comment"))
					.put("uptime", LocalDate.now().toString()).put("reply", ""));
		}
		order.put("buyer_comment", 1).put("service_stars", service).put("logistics_stars", logistics);
		return Call.ok().put("error_desc", "");
	}

	/**
	 * after_sale.php: act=get_aftersales, the done orders, whose products may be applied for (status 3) or were (status
	 * 1, statu the application's), with the reasons to pick from; act=reply_aftersales, the member's applications,
	 * newest first, with the staff's replies.
	 */
	static Object afterSales(Call call) throws Exception {
		MallServer.User user = call.user();
		if ("reply_aftersales".equals(call.param("act"))) {
			JSONArray list = new JSONArray();
			List<JSONObject> applications = applications(user);
			for (int i = applications.size() - 1; i >= 0; i--) {
				JSONObject a = applications.get(i);
				JSONObject goods = new JSONObject(a.getJSONObject("goods").toString());
				list.put(goods.put("order_id", a.getString("order_id")).put("status", "1").put("statu", a.getInt("statu"))
						.put("apply_time", a.getString("apply_time")).put("reasonid", a.getInt("reasonid")).put("content", a.getString("content"))
						.put("reply_name", a.getString("reply_name")).put("reply_content", a.getString("reply_content"))
						.put("reply_time", a.getString("reply_time")).put("market_price", call.server.product(a.getString("pid")).getString("market_price")));
			}
			return Call.ok().put("reply_aftersales", list);
		}
		if (!"get_aftersales".equals(call.param("act"))) {
			throw new MallServer.Fail(1, "未知操作");
		}
		JSONArray list = new JSONArray();
		for (JSONObject order : orders(user)) {
			if (order.getInt("status") != 4) {
				continue;
			}
			JSONArray products = new JSONArray();
			JSONArray goods = order.getJSONArray("goods");
			for (int i = 0; i < goods.length(); i++) {
				String pid = goods.getJSONObject(i).getString("pid");
				int status = afterSaleStatus(user, order, pid);
				JSONObject a = application(user, order.getString("order_id"), pid);
				products.put(row(goods.getJSONObject(i)).put("status", status == 3 ? 3 : 1).put("statu", status == 3 ? 0 : status)
						.put("apply_time", a == null ? "" : a.getString("apply_time")).put("product_type", 1)
						.put("market_price", call.server.product(pid).getString("market_price")));
			}
			JSONArray presents = order.getJSONArray("presents");
			for (int i = 0; i < presents.length(); i++) {
				JSONObject gift = row(presents.getJSONObject(i));
				products.put(gift.put("status", 0).put("statu", 0).put("apply_time", "").put("product_type", 2).put("market_price", gift.getString("price")));
			}
			list.put(new JSONObject().put("order_id", order.getString("order_id")).put("sumprice", order.getString("sumprice"))
					.put("num", String.valueOf(products.length())).put("time", order.getString("create_time")).put("product", products));
		}
		return Call.ok().put("aftersales", list).put("aftersale_reasons", reasons(call.server));
	}

	/**
	 * after_sale_android.php act=add_aftersales: an application for a product (pid) of a done order (order_id): type 1
	 * (退货) or 2 (换货), reasonid (1-based, of the reasons), content, up to five Base64 JPEGs img1..img5.
	 */
	static Object apply(Call call) throws Exception {
		MallServer.User user = call.user();
		if (!"add_aftersales".equals(call.param("act"))) {
			throw new MallServer.Fail(1, "未知操作");
		}
		JSONObject order = order(user, call.param("order_id"));
		String pid = call.param("pid");
		JSONObject goods = Catalog.find(order.getJSONArray("goods"), "pid", pid);
		if (goods == null) {
			throw new MallServer.Fail(1, "订单中没有这件商品");
		}
		if (afterSaleStatus(user, order, pid) != 3) {
			throw new MallServer.Fail(1, "该商品不能申请售后");
		}
		String type = call.param("type");
		if (!"1".equals(type) && !"2".equals(type)) {
			throw new MallServer.Fail(1, "请选择申请类型");
		}
		JSONArray reasons = reasons(call.server);
		String reason = call.param("reasonid");
		if (!reason.matches("[1-9][0-9]?") || Integer.parseInt(reason) > reasons.length()) {
			throw new MallServer.Fail(1, "请选择申请原因！");
		}
		String content = call.param("content").trim();
		if (content.isEmpty()) {
			throw new MallServer.Fail(1, "请填写您想说的详细内容！");
		}
		JSONArray photos = new JSONArray();
		for (int i = 1; i <= 5; i++) {
			if (!call.param("img" + i).isEmpty()) {
				byte[] jpeg;
				try {
					jpeg = Base64.getMimeDecoder().decode(call.param("img" + i));
				} catch (IllegalArgumentException e) {
					jpeg = new byte[0];
				}
				if (jpeg.length < 2 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
					throw new MallServer.Fail(1, "图片格式有误");
				}
				photos.put(Base64.getEncoder().encodeToString(jpeg));
			}
		}
		int index = Integer.parseInt(reason);
		applications(user).add(new JSONObject().put("order_id", order.getString("order_id")).put("pid", pid).put("goods", row(goods))
				.put("type", Integer.parseInt(type)).put("reasonid", index).put("reason", reasons.getJSONObject(index - 1).getString("desc")).put("content", content)
				.put("photos", photos).put("apply_time", now()).put("statu", 0).put("reply_name", "").put("reply_content", "").put("reply_time", ""));
		return Call.ok().put("desc", "申请售后成功，客服将在24小时内与您本人联系");
	}

	/** The member's paid orders, newest first. */
	private static List<JSONObject> orders(MallServer.User user) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject order : user.orders) {
			if (order.getBoolean("paid")) {
				list.add(0, order);
			}
		}
		return list;
	}

	private static JSONObject order(MallServer.User user, String id) throws Exception {
		JSONObject order = Carts.find(orders(user), "order_id", id);
		if (order == null) {
			throw new MallServer.Fail(1, "订单不存在");
		}
		return order;
	}

	/** A product or gift of an order as the lists read it: pid, name, price, num (string), pic. */
	private static JSONObject row(JSONObject goods) throws Exception {
		return new JSONObject().put("pid", goods.getString("pid")).put("name", goods.getString("name")).put("price", goods.getString("price"))
				.put("num", String.valueOf(goods.getInt("num"))).put("pic", goods.getString("pic"));
	}

	/** -2 none may be applied for (the order is not done), 3 one may, else the application's statu. */
	private static int afterSaleStatus(MallServer.User user, JSONObject order, String pid) throws Exception {
		JSONObject application = application(user, order.getString("order_id"), pid);
		return application != null ? application.getInt("statu") : order.getInt("status") == 4 ? 3 : -2;
	}

	@SuppressWarnings("unchecked")
	private static List<JSONObject> applications(MallServer.User user) {
		return (List<JSONObject>) user.data.computeIfAbsent("aftersales", k -> new ArrayList<JSONObject>());
	}

	private static JSONObject application(MallServer.User user, String orderId, String pid) throws Exception {
		for (JSONObject a : applications(user)) {
			if (a.getString("order_id").equals(orderId) && a.getString("pid").equals(pid)) {
				return a;
			}
		}
		return null;
	}

	/** The reasons of seed.json's "aftersale_reasons" as {index (1-based), desc}. */
	private static JSONArray reasons(MallServer server) throws Exception {
		JSONArray seeded = server.seed.getJSONArray("aftersale_reasons");
		JSONArray reasons = new JSONArray();
		for (int i = 0; i < seeded.length(); i++) {
			reasons.put(new JSONObject().put("index", i + 1).put("desc", seeded.getString(i)));
		}
		return reasons;
	}

	/** An order's logistics lines, oldest first, from its submission on. */
	private static JSONArray lines(JSONObject order) throws Exception {
		if (!order.has("logistics")) {
			order.put("logistics", new JSONArray().put(new JSONObject().put("time", order.getString("create_time")).put("desc", "您的订单已提交，等待配货")));
		}
		return order.getJSONArray("logistics");
	}

	private static void log(JSONObject order, String desc) throws Exception {
		lines(order).put(new JSONObject().put("time", now()).put("desc", desc));
	}

	private static double stars(String value) {
		double stars = Double.parseDouble(value);
		if (!(stars >= 0 && stars <= 5)) {
			throw new NumberFormatException(value);
		}
		return stars;
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}
}
