/*
 * Shop server replacement: order confirmation, delivery and logistics fees, pay password, order payment, recharge, coupons and the balance.
 * Orders are MallServer.User.orders; coupons MallServer.User.coupons; the fee rules seed.json's "logistics_price".
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class Payments {

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final List<String> PAY_TYPES = Arrays.asList("xx", "alipay", "upacp", "wxpay");
	private static final List<String> PAY_NAMES = Arrays.asList("享享币", "支付宝", "银联支付", "微信支付");

	private Payments() {
	}

	static void register(MallServer server) {
		server.route(MALL, "/mobile/control/member/myaccount.php", Payments::myAccount);
		server.route(MALL, "/mobile/control/product/confirm_order.php", Payments::preview);
		server.route(SHOP, "/mobile/control/product/confirm_order.php", Payments::submit);
		server.route(MALL, "/mobile/control/logistics/logistics_price.php", Payments::logisticsPrice);
		server.route(MALL, "/mobile/control/pay/paypass.php", Payments::checkPayPassword);
		server.route(MALL, "/mobile/control/pay/mobile_notify_order.php", Payments::notifyOrder);
		server.route(SHOP, "/mobile/control/pay/recharge.php", Payments::recharge);
		server.route(SHOP, "/mobile/control/pay/coupon.php", Payments::coupons);
	}

	/**
	 * The member's balance, as the "me" tab shows it, the number of coupons that they can use, and
	 * the recharge cards of the seed.
	 */
	static Object myAccount(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONArray seedCards = call.server.seed.getJSONArray("recharge_cards");
		JSONArray cards = new JSONArray();
		for (int i = 0; i < seedCards.length(); i++) {
			JSONObject card = seedCards.getJSONObject(i);
			String pic = call.server.image("card" + card.getString("id"));
			cards.put(new JSONObject(card.toString()).put("pic", pic).put("pic_new", pic));
		}
		return Call.ok().put("cash", money(user.balance)).put("coupon", usable(user, Double.MAX_VALUE).size()).put("card", cards);
	}

	/**
	 * confirm_order.php without act: what the checked cart rows (product_id, "id,id,") would make as
	 * an order to the member's default address, with its delivery types, the last order's delivery
	 * as the preselection and the largest coupon that fits. The gifts asked for (present_id) that the
	 * total reaches are kept on the session for the order.
	 */
	static Object preview(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONArray goods = goods(call.server, checkedRows(user, call.param("product_id")));
		JSONObject address = Addresses.defaultAddress(user);
		if (address == null) {
			throw new MallServer.Fail(13, "您尚未设置收货地址");
		}
		JSONArray prolist = new JSONArray();
		for (int i = 0; i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			prolist.put(new JSONObject().put("id", g.getString("cart_id")).put("product_id", g.getString("pid")).put("price", g.getString("price"))
					.put("num", String.valueOf(g.getInt("num"))).put("sumprice", money(g.getDouble("price") * g.getInt("num")))
					.put("market_price", call.server.product(g.getString("pid")).getString("market_price")).put("pname", g.getString("name"))
					.put("pic", g.getString("pic")));
		}
		double sum = total(goods);
		List<String> gifts = new ArrayList<>();
		for (JSONObject gift : presents(call.server, call.param("present_id"), sum)) {
			gifts.add(gift.getString("pid"));
		}
		call.session().data.put("present_id", String.join(",", gifts));
		JSONObject recently = new JSONObject().put("status", 0);
		if (!user.orders.isEmpty()) {
			JSONObject last = user.orders.get(user.orders.size() - 1);
			recently.put("status", 1).put("type", last.getInt("deliver_value")).put("time", last.getString("time_type"));
		}
		JSONObject coupon = new JSONObject().put("flag", 0);
		for (JSONObject c : usable(user, sum)) {
			if (c.getDouble("number") <= sum && (coupon.getInt("flag") == 0 || c.getDouble("number") > coupon.getDouble("number"))) {
				coupon.put("flag", 1).put("coupon_code", c.getString("coupon_code")).put("number", c.getDouble("number"));
			}
		}
		return Call.ok().put("address", fullAddress(address)).put("mobile", address.getString("mobile")).put("name", address.getString("name"))
				.put("cash", money(user.balance)).put("addr_id", address.getString("addrid")).put("sumprice", money(sum)).put("prolist", prolist)
				.put("deliver", Addresses.deliver(call.server, address)).put("recently_deliver", recently.toString()).put("coupon", coupon);
	}

	/**
	 * confirm_order.php act=order: makes the order of the checked rows (product_id) to the address
	 * consignee_id, with the delivery (deliver_type, time_type), coupon and coins (xxamount) chosen;
	 * the fee and what is left to pay are the server's own sums. pay_type "xx" pays from the balance
	 * at once, after a pay-password check on this session (paypass.php) unless the member's mode 1
	 * lets orders up to 50 go without one. The SDK types answer the SDK's order_info and leave the
	 * order unpaid until mobile_notify_order.php.
	 */
	static Object submit(Call call) throws Exception {
		if (!"order".equals(call.param("act"))) {
			throw new MallServer.Fail(1, "未知操作");
		}
		MallServer.User user = call.user();
		String payType = call.param("pay_type");
		if (!PAY_TYPES.contains(payType)) {
			throw new MallServer.Fail(1, "请选择支付方式");
		}
		JSONArray goods = goods(call.server, checkedRows(user, call.param("product_id")));
		JSONObject address = Addresses.find(user, call.param("consignee_id"));
		JSONObject deliver = Catalog.find(Addresses.deliver(call.server, address), "value", call.param("deliver_type"));
		if (deliver == null) {
			throw new MallServer.Fail(1, "请选择收货方式");
		}
		String time = "";
		String timeText = deliver.getString("desc");
		if (deliver.getInt("time_status") == 1) {
			time = call.param("time_type");
			JSONObject slot = Catalog.find(deliver.getJSONArray("time"), "index", time);
			if (time.isEmpty() || slot == null) {
				throw new MallServer.Fail(1, "请选择配送时间");
			}
			timeText = slot.getString("desc");
		}
		double goodsPrice = total(goods);
		String code = call.param("coupon_code");
		double couponValue = 0;
		if (!code.isEmpty()) {
			JSONObject c = Carts.find(usable(user, goodsPrice), "coupon_code", code);
			if (c == null) {
				throw new MallServer.Fail(1, "该优惠券不能用于本订单");
			}
			couponValue = c.getDouble("number");
		}
		double base = Math.max(0, round(goodsPrice - couponValue));
		double fee = fee(call.server, base);
		double coins;
		try {
			coins = call.param("xxamount").isEmpty() ? 0 : Double.parseDouble(call.param("xxamount"));
		} catch (NumberFormatException e) {
			coins = -1;
		}
		if (coins < 0 || coins > base || coins > user.balance) {
			throw new MallServer.Fail(1, "享享币抵用金额有误");
		}
		double sum = round(base + fee + ("ng".equals(time) ? 3 : 0));
		double payable = round(sum - coins);
		if ("xx".equals(payType)) {
			if (user.payPassword.isEmpty()) {
				throw new MallServer.Fail(1, "您尚未设置支付密码");
			}
			if ((user.payMode == 0 || base > 50) && call.session().data.remove("payPassOk") == null) {
				throw new MallServer.Fail(1, "请输入支付密码");
			}
			if (sum > user.balance) {
				throw new MallServer.Fail(1, "余额不足");
			}
		}
		String giftIds = call.session().data.getOrDefault("present_id", "");
		String id = call.server.newId();
		JSONObject order = new JSONObject().put("order_id", id).put("status", 2).put("paid", false).put("pay_type", payType)
				.put("payment", PAY_NAMES.get(PAY_TYPES.indexOf(payType))).put("goods", goods)
				.put("presents", new JSONArray(presents(call.server, giftIds, goodsPrice))).put("goods_price", money(goodsPrice))
				.put("coupon_code", code).put("coupon", money(couponValue)).put("xxamount", money(coins)).put("logistics_price", money(fee))
				.put("sumprice", money(sum)).put("payable", money(payable)).put("consignee", address.getString("name"))
				.put("consignee_mobile", address.getString("mobile")).put("consignee_address", fullAddress(address))
				.put("deliver_value", deliver.getInt("value")).put("deliver_type", deliver.getString("type")).put("time_type", time)
				.put("deliver_time", timeText).put("create_time", LocalDateTime.now().format(TIME)).put("buyer_comment", 0);
		user.orders.add(order);
		if ("xx".equals(payType)) {
			pay(call.server, user, order);
			return Call.ok().put("pay_type", payType);
		}
		return Call.ok().put("pay_type", payType).put("order_info", payInfo(payType, id, payable, "订单" + id));
	}

	/**
	 * An order turns paid: its coins (and for "xx" what is left to pay) leave the balance, its
	 * coupon is used, its goods and gifts leave the stock and its rows the cart.
	 */
	static void pay(MallServer server, MallServer.User user, JSONObject order) throws Exception {
		double take = order.getDouble("xxamount") + ("xx".equals(order.getString("pay_type")) ? order.getDouble("payable") : 0);
		if (take > user.balance + 0.001) {
			throw new MallServer.Fail(1, "余额不足");
		}
		user.balance = round(user.balance - take);
		JSONObject coupon = Carts.find(user.coupons, "coupon_code", order.getString("coupon_code"));
		if (coupon != null) {
			coupon.put("status", "2");
		}
		JSONArray goods = order.getJSONArray("goods");
		for (int i = 0; i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			JSONObject p = Catalog.find(server.seed.getJSONArray("products"), "id", g.getString("pid"));
			p.put("stock", Math.max(0, p.getInt("stock") - g.getInt("num")));
			user.cart.remove(Carts.find(user.cart, "id", g.getString("cart_id")));
		}
		JSONArray gifts = order.getJSONArray("presents");
		for (int i = 0; i < gifts.length(); i++) {
			JSONObject tier = Catalog.find(server.seed.getJSONArray("presents"), "id", gifts.getJSONObject(i).getString("pid"));
			tier.put("stock", String.valueOf(Math.max(0, tier.getInt("stock") - gifts.getJSONObject(i).getInt("num"))));
		}
		order.put("paid", true);
	}

	/**
	 * mobile_notify_order.php: the app's word, once an SDK said paid, that the member's latest order
	 * is paid: status 4 (paid), or 0 with desc when they have none.
	 */
	static Object notifyOrder(Call call) throws Exception {
		MallServer.User user = call.user();
		if (user.orders.isEmpty()) {
			return Call.ok().put("status", 0).put("desc", "没有找到您的订单");
		}
		JSONObject order = user.orders.get(user.orders.size() - 1);
		if (!order.getBoolean("paid")) {
			pay(call.server, user, order);
		}
		return Call.ok().put("status", 4);
	}

	/** paypass.php submit=check: the member's pay password; a right one lets this session pay once. */
	static Object checkPayPassword(Call call) throws Exception {
		MallServer.User user = call.user();
		if (!"check".equals(call.param("submit"))) {
			throw new MallServer.Fail(1, "未知操作");
		}
		if (user.payPassword.isEmpty()) {
			throw new MallServer.Fail(1, "您尚未设置支付密码");
		}
		if (!user.payPassword.equals(call.param("paypass"))) {
			throw new MallServer.Fail(1, "支付密码错误");
		}
		call.session().data.put("payPassOk", "1");
		return Call.ok();
	}

	/** logistics_price.php: the delivery fee by the order's amount after the coupon, min ≤ amount < max. */
	static Object logisticsPrice(Call call) throws Exception {
		return Call.ok().put("list", call.server.seed.getJSONArray("logistics_price"));
	}

	/**
	 * recharge.php: a recharge of the card id through recharge_type (alipay, upacp, wxpay), kept on
	 * the member (data "recharges": id, card, price, rebate, recharge_type, paid, create_time); the
	 * reply carries the SDK's recharge_info. Its price and rebate reach the balance only when the
	 * payment provider reports it paid, and no provider is here: it stays unpaid.
	 */
	@SuppressWarnings("unchecked")
	static Object recharge(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONObject card = Catalog.find(call.server.seed.getJSONArray("recharge_cards"), "id", call.param("id"));
		if (card == null) {
			throw new MallServer.Fail(1, "充值卡不存在");
		}
		String type = call.param("recharge_type");
		if (!PAY_TYPES.contains(type) || "xx".equals(type)) {
			throw new MallServer.Fail(1, "请选择充值方式");
		}
		String id = call.server.newId();
		((List<JSONObject>) user.data.computeIfAbsent("recharges", k -> new ArrayList<JSONObject>())).add(new JSONObject().put("id", id)
				.put("card", card.getString("id")).put("price", card.getString("price")).put("rebate", card.getString("rebate"))
				.put("recharge_type", type).put("paid", false).put("create_time", LocalDateTime.now().format(TIME)));
		return Call.ok().put("pay_type", type).put("recharge_info", payInfo(type, id, card.getDouble("price"), card.getString("title")));
	}

	/**
	 * coupon.php: all of the member's coupons; with ?show=userful, flag 1 marks those that an order
	 * of order_price can use.
	 */
	static Object coupons(Call call) throws Exception {
		MallServer.User user = call.user();
		double amount = Double.MAX_VALUE;
		if ("userful".equals(call.query.get("show"))) {
			try {
				amount = Double.parseDouble(call.param("order_price"));
			} catch (NumberFormatException e) {
				amount = 0;
			}
		}
		List<JSONObject> usable = usable(user, amount);
		JSONArray list = new JSONArray();
		for (JSONObject c : user.coupons) {
			list.put(new JSONObject().put("img", c.getString("img")).put("etime", c.getString("etime")).put("number", c.getString("number"))
					.put("coupon_code", c.getString("coupon_code")).put("flag", usable.contains(c) ? 1 : 0).put("status", status(c))
					.put("product_id", c.optString("product_id", "0")).put("coupon_type", c.optString("coupon_type", "1")));
		}
		return Call.ok().put("coupon", list).put("num", list.length());
	}

	/** A coupon's status: "1" usable, "2" used, "3" expired (also a usable one past its etime). */
	private static String status(JSONObject coupon) throws Exception {
		String status = coupon.getString("status");
		LocalDate end = LocalDate.parse(coupon.getString("etime"), DateTimeFormatter.ofPattern("yyyy.MM.dd"));
		return "1".equals(status) && end.isBefore(LocalDate.now()) ? "3" : status;
	}

	/** The member's coupons that an order of this amount can use. */
	static List<JSONObject> usable(MallServer.User user, double amount) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject c : user.coupons) {
			if ("1".equals(status(c)) && amount >= c.optDouble("min_price", 0)) {
				list.add(c);
			}
		}
		return list;
	}

	/**
	 * The cart rows that the ids ("id,id,") name: these are the checked ones, and the rows'
	 * "checked" follows. Fails when none is named or one is not in the cart.
	 */
	private static List<JSONObject> checkedRows(MallServer.User user, String ids) throws Exception {
		List<String> named = new ArrayList<>();
		List<JSONObject> rows = new ArrayList<>();
		for (String id : ids.split(",")) {
			if (!id.isEmpty()) {
				JSONObject row = Carts.find(user.cart, "id", id);
				if (row == null) {
					throw new MallServer.Fail(10010, "购物车中没有这件商品");
				}
				named.add(id);
				rows.add(row);
			}
		}
		if (rows.isEmpty()) {
			throw new MallServer.Fail(12, "您还没有选择商品");
		}
		for (JSONObject row : user.cart) {
			row.put("checked", named.contains(row.getString("id")));
		}
		return rows;
	}

	/** The goods of cart rows as an order keeps them (and "cart_id"); fails when the stock is short. */
	private static JSONArray goods(MallServer server, List<JSONObject> rows) throws Exception {
		JSONArray goods = new JSONArray();
		for (JSONObject row : rows) {
			JSONObject p = server.product(row.getString("product_id"));
			if (row.getInt("num") > p.getInt("stock")) {
				throw new MallServer.Fail(16, p.getString("name") + "库存不足");
			}
			goods.put(new JSONObject().put("pid", p.getString("id")).put("name", p.getString("name")).put("price", server.price(p.getString("id")))
					.put("num", row.getInt("num")).put("pic", p.getString("pic")).put("cart_id", row.getString("id")));
		}
		return goods;
	}

	private static double total(JSONArray goods) throws Exception {
		double sum = 0;
		for (int i = 0; i < goods.length(); i++) {
			sum += goods.getJSONObject(i).getDouble("price") * goods.getJSONObject(i).getInt("num");
		}
		return round(sum);
	}

	/** The gift tiers among the ids ("id,id,") that an order of this amount reaches, as goods. */
	private static List<JSONObject> presents(MallServer server, String ids, double amount) throws Exception {
		List<String> asked = Arrays.asList(ids.split(","));
		List<JSONObject> gifts = new ArrayList<>();
		JSONArray tiers = server.seed.getJSONArray("presents");
		for (int i = 0; i < tiers.length(); i++) {
			JSONObject t = tiers.getJSONObject(i);
			if (asked.contains(t.getString("id")) && amount >= t.getDouble("limit_price") && t.getInt("stock") > 0) {
				gifts.add(new JSONObject().put("pid", t.getString("id")).put("name", t.getString("name")).put("price", t.getString("price"))
						.put("num", t.getInt("num")).put("pic", server.image(t.getString("pic"))));
			}
		}
		return gifts;
	}

	/** The fee of the first rule with min ≤ amount < max; none: free. */
	private static double fee(MallServer server, double amount) throws Exception {
		JSONArray rules = server.seed.getJSONArray("logistics_price");
		for (int i = 0; i < rules.length(); i++) {
			JSONObject rule = rules.getJSONObject(i);
			if (amount >= rule.getDouble("min") && amount < rule.getDouble("max")) {
				return rule.getDouble("logistics_price");
			}
		}
		return 0;
	}

	private static String fullAddress(JSONObject a) throws Exception {
		return "安徽省合肥市 " + a.getJSONObject("area").getString("name") + " " + a.getJSONObject("street").getString("name") + " "
				+ a.getJSONObject("zone").getString("name") + " " + a.getString("address");
	}

	/**
	 * What the SDK of a pay type takes to pay an amount for a trade id: Alipay's order string,
	 * UnionPay's trade number, the fields of WeChat's pay request.
	 */
	private static Object payInfo(String type, String id, double amount, String subject) throws Exception {
		if ("alipay".equals(type)) {
			return "out_trade_no=\"" + id + "\"&subject=\"" + subject + "\"&total_fee=\"" + money(amount) + "\"";
		}
		String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		if ("upacp".equals(type)) {
			return stamp + id;
		}
		JSONObject req = new JSONObject().put("appid", "YOUR_WECHAT_APP_ID").put("partnerid", "1000000001").put("prepayid", "wx" + stamp + id)
				.put("noncestr", Integer.toHexString(id.hashCode() ^ stamp.hashCode())).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
				.put("package", "Sign=WXPay");
		return req.put("sign", Integer.toHexString(req.toString().hashCode()).toUpperCase(Locale.ROOT));
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}

	static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}
}
