/*
 * Shop server replacement: daily sign-in, points history and mall, member grade, shake lottery and invitations.
 * Each member's points and points log (User.pointsLog) change through add(): sign-in, exchanges and
 * lottery prizes write it. The points goods with their stock, and the lottery's prizes, draw count
 * and winners, are server-wide: this object, kept in server.state under "points".
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Points {

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final MallServer server;
	/** the points goods: the seed's, with "stock" and "exchanged" kept up to date */
	public final JSONArray goods;
	/** the lottery's prizes: "name", "stock", and "points" or "coupon" ({number, min_price}) for what it gives */
	public final JSONArray prizes;
	/** draws made by all members; every lottery.every-th draw wins a prize while one is in stock */
	int draws;
	private LocalDate winDay = LocalDate.now();
	private int winsToday;

	private Points(MallServer server) throws Exception {
		this.server = server;
		goods = new JSONArray(server.seed.getJSONArray("points_goods").toString());
		prizes = new JSONArray(server.seed.getJSONObject("lottery").getJSONArray("prizes").toString());
		JSONArray log = server.seed.getJSONArray("points_log");
		for (int i = 0; i < log.length(); i++) {
			JSONObject entry = log.getJSONObject(i);
			MallServer.User user = server.findUser(entry.getString("username"));
			user.pointsLog.add(0, new JSONObject().put("id", String.valueOf(user.pointsLog.size() + 1))
					.put("desc", entry.getString("desc")).put("create_time", entry.getString("time")).put("points", entry.getInt("points")));
		}
	}

	static void register(MallServer server) throws Exception {
		Points points = new Points(server);
		server.state.put("points", points);
		server.route(MALL, "/mobile/control/member/sign.php", points::sign);
		server.route(MALL, "/mobile/control/points/points_log.php",
				call -> Call.ok().put("mypoints", call.user().points).put("list", new JSONArray(call.user().pointsLog)));
		server.route(MALL, "/mobile/control/points/points_desc.php", call -> Call.ok().put("pic", points.images("points_desc")));
		server.route(MALL, "/mobile/control/points/points_goods.php", points::goodsList);
		server.route(SHOP, "/mobile/control/points/points_goods.php", points::goodsDetail);
		server.route(MALL, "/mobile/control/points/points_order.php", points::order);
		server.route(MALL, "/mobile/control/member/grade_desc.php",
				call -> Call.ok().put("grade", call.user().grade).put("pic", points.images("grade_pics")));
		server.route(SHOP, "/mobile/lottery.php", points::lottery);
		server.route(SHOP, "/mobile/control/wechat/invite.php", points::invite);
	}

	/** Gives (or, negative, takes) a member's points and writes the entry into the points log. */
	public static void add(MallServer.User user, int points, String desc) throws Exception {
		user.points += points;
		user.pointsLog.add(0, new JSONObject().put("id", String.valueOf(user.pointsLog.size() + 1)).put("desc", desc)
				.put("create_time", LocalDateTime.now().format(TIME)).put("points", points));
	}

	/** The days a member signed in on. */
	@SuppressWarnings("unchecked")
	public static TreeSet<LocalDate> signedDays(MallServer.User user) {
		return (TreeSet<LocalDate>) user.data.computeIfAbsent("signed_days", key -> new TreeSet<LocalDate>());
	}

	/** A member's exchanges: "goodsid", "name", "points", "time", "address" (the address it goes to). */
	@SuppressWarnings("unchecked")
	public static List<JSONObject> exchanges(MallServer.User user) {
		return (List<JSONObject>) user.data.computeIfAbsent("points_exchanges", key -> new ArrayList<JSONObject>());
	}

	/** A member's lottery prizes: "name", "time". */
	@SuppressWarnings("unchecked")
	public static List<JSONObject> prizesWon(MallServer.User user) {
		return (List<JSONObject>) user.data.computeIfAbsent("lottery_prizes", key -> new ArrayList<JSONObject>());
	}

	private JSONArray images(String seedKey) throws Exception {
		JSONArray names = server.seed.getJSONArray(seedKey);
		JSONArray pics = new JSONArray();
		for (int i = 0; i < names.length(); i++) {
			pics.put(server.image(names.getString(i)));
		}
		return pics;
	}

	/** Points for the n-th day in a row (n from 1); the last step of the seed's scale holds on. */
	private int signPoints(int n) throws Exception {
		JSONArray scale = server.seed.getJSONArray("sign_points");
		return scale.getInt(Math.min(n, scale.length()) - 1);
	}

	private static int streak(TreeSet<LocalDate> days, LocalDate last) {
		int n = 0;
		while (days.contains(last.minusDays(n))) {
			n++;
		}
		return n;
	}

	/** submit=sign signs today in; else (view) the month's signed days and the points of today and tomorrow. */
	Object sign(Call call) throws Exception {
		MallServer.User user = call.user();
		TreeSet<LocalDate> days = signedDays(user);
		LocalDate today = LocalDate.now();
		if ("sign".equals(call.param("submit"))) {
			if (!days.add(today)) {
				throw new MallServer.Fail(14, "您今天已经签到过了");
			}
			add(user, signPoints(streak(days, today)), "每日签到");
			return Call.ok();
		}
		boolean signed = days.contains(today);
		int streak = signed ? streak(days, today) : streak(days, today.minusDays(1)) + 1;
		JSONArray month = new JSONArray();
		for (int day = 1; day <= today.lengthOfMonth(); day++) {
			month.put(new JSONObject().put("issigned", days.contains(today.withDayOfMonth(day)) ? 1 : 0).put("day", day));
		}
		return Call.ok().put("issigned", signed ? 1 : 0).put("current", signPoints(streak)).put("next", signPoints(streak + 1))
				.put("points", user.points).put("today", today.toString()).put("days", month);
	}

	private JSONObject findGoods(String id) throws Exception {
		return Catalog.find(goods, "goodsid", id);
	}

	Object goodsList(Call call) throws Exception {
		MallServer.User user = call.user();
		if (goods.length() == 0) {
			throw new MallServer.Fail(40, "暂无兑换商品");
		}
		JSONArray list = new JSONArray();
		for (int i = 0; i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			list.put(new JSONObject().put("goodsid", g.getString("goodsid")).put("name", g.getString("name"))
					.put("price", g.getString("price")).put("stock", g.getInt("stock")).put("points", g.getInt("points"))
					.put("logo", server.image(g.getString("pic"))));
		}
		return Call.ok().put("points", user.points).put("pointsgoods", list);
	}

	Object goodsDetail(Call call) throws Exception {
		JSONObject g = findGoods(call.param("goodsid"));
		if (g == null) {
			throw new MallServer.Fail(14, "商品不存在");
		}
		return Call.ok().put("goodsid", g.getInt("goodsid")).put("name", g.getString("name")).put("pic", server.image(g.getString("pic")))
				.put("points", g.getInt("points")).put("stock", g.getInt("stock")).put("price", Double.parseDouble(g.getString("price")))
				.put("isexchange", g.getInt("exchanged"));
	}

	/** Exchanges one of the goods for points; it goes to the member's default address. */
	Object order(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONObject g = findGoods(call.param("goodsid"));
		if (g == null) {
			throw new MallServer.Fail(26, "商品不存在");
		}
		if (user.addresses.isEmpty()) {
			throw new MallServer.Fail(26, "您尚未设置收货地址");
		}
		if (g.getInt("stock") <= 0) {
			throw new MallServer.Fail(26, "该商品已兑完");
		}
		int cost = g.getInt("points");
		if (user.points < cost) {
			throw new MallServer.Fail(36, "积分不足");
		}
		JSONObject address = user.addresses.get(0);
		for (JSONObject a : user.addresses) {
			if ("1".equals(a.optString("type"))) {
				address = a;
			}
		}
		g.put("stock", g.getInt("stock") - 1).put("exchanged", g.getInt("exchanged") + 1);
		add(user, -cost, "兑换 " + g.getString("name"));
		exchanges(user).add(new JSONObject().put("goodsid", g.getString("goodsid")).put("name", g.getString("name"))
				.put("points", cost).put("time", LocalDateTime.now().format(TIME)).put("address", address));
		return Call.ok().put("points", user.points);
	}

	/** Chances left today, after the seed's daily number at the day's start. */
	private int chancesLeft(MallServer.User user) throws Exception {
		if (!LocalDate.now().equals(user.data.get("lottery_day"))) {
			user.data.put("lottery_day", LocalDate.now());
			user.data.put("lottery_left", server.seed.getJSONObject("lottery").getInt("chances"));
		}
		return (Integer) user.data.get("lottery_left");
	}

	/** step1 (no show): winners today, my chances, the prizes in stock; show=shake (step2): one draw. */
	Object lottery(Call call) throws Exception {
		MallServer.User user = call.user();
		int left = chancesLeft(user);
		if (!LocalDate.now().equals(winDay)) {
			winDay = LocalDate.now();
			winsToday = 0;
		}
		JSONArray names = new JSONArray();
		JSONObject prize = null;
		for (int i = 0; i < prizes.length(); i++) {
			if (prizes.getJSONObject(i).getInt("stock") > 0) {
				names.put(prizes.getJSONObject(i).getString("name"));
				prize = prize == null ? prizes.getJSONObject(i) : prize;
			}
		}
		if (!"shake".equals(call.query.get("show"))) {
			if (names.length() == 0) {
				throw new MallServer.Fail(14, "暂时没有奖品");
			}
			return Call.ok().put("total", String.valueOf(winsToday)).put("count", left).put("name", names);
		}
		if (left <= 0) {
			throw new MallServer.Fail(35, "您今天的机会已用完");
		}
		user.data.put("lottery_left", left - 1);
		draws++;
		if (prize == null || draws % server.seed.getJSONObject("lottery").getInt("every") != 0) {
			throw new MallServer.Fail(34, "很遗憾，这次没有摇中");
		}
		prize.put("stock", prize.getInt("stock") - 1);
		winsToday++;
		prizesWon(user).add(new JSONObject().put("name", prize.getString("name")).put("time", LocalDateTime.now().format(TIME)));
		if (prize.has("points")) {
			add(user, prize.getInt("points"), "摇一摇中奖");
		}
		if (prize.has("coupon")) {
			JSONObject coupon = prize.getJSONObject("coupon");
			user.coupons.add(new JSONObject().put("coupon_code", "L" + server.newId()).put("number", coupon.getString("number"))
					.put("min_price", coupon.getString("min_price")).put("product_id", "0").put("coupon_type", "1").put("status", "1")
					.put("etime", LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")))
					.put("img", server.image("coupon")));
		}
		return Call.ok().put("result", prize.getString("name"));
	}

	/** The member's invitation: the code is the member's id; rewards and texts from the seed. */
	Object invite(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONObject invite = server.seed.getJSONObject("invite");
		JSONObject reply = Call.ok().put("uid", user.id);
		for (String key : new String[] { "invite_money", "invited_money", "invite_content", "friend_title", "content", "moments_title" }) {
			reply.put(key, invite.getString(key));
		}
		return reply;
	}
}
