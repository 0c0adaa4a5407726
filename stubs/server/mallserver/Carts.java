/*
 * Shop server replacement: product detail, evaluations, favourites, the cart and its gifts.
 * A member's cart and favourites are MallServer.User.cart and .favourites; evaluations are kept
 * per product in server.state ("evaluations"), seeded from seed.json.
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Carts {

	private Carts() {
	}

	static void register(MallServer server) throws Exception {
		Map<String, List<JSONObject>> evaluations = new HashMap<>();
		JSONObject seeded = server.seed.getJSONObject("evaluations");
		for (Iterator<String> pids = seeded.keys(); pids.hasNext();) {
			String pid = pids.next();
			JSONArray list = seeded.getJSONArray(pid);
			for (int i = 0; i < list.length(); i++) {
				evaluations.computeIfAbsent(pid, k -> new ArrayList<>()).add(list.getJSONObject(i));
			}
		}
		server.state.put("evaluations", evaluations);
		server.route(MALL, "/mobile/control/product/detail.php", Carts::detail);
		// comment.php also takes a member's evaluation of an ordered product (submit): that is the
		// orders area's. Its route for this path, registered after this one, must hand
		// show=evaluation to Carts.evaluations(call) and add each new evaluation to
		// Carts.evaluationsOf(server, pid).
		server.route(SHOP, "/mobile/control/product/comment.php", Carts::evaluations);
		server.route(SHOP, "/mobile/control/product/share.php", Carts::favourites);
		server.route(SHOP, "/mobile/control/product/cart.php", Carts::cart);
		server.route(MALL, "/mobile/control/product/present.php", Carts::presents);
	}

	static Object detail(Call call) throws Exception {
		String id = call.param("id");
		JSONObject p = call.server.product(id);
		JSONArray more = new JSONArray().put(p.getString("pic")).put(call.server.image("p" + id + "_2")).put(call.server.image("p" + id + "_3"));
		JSONArray desc = new JSONArray().put(call.server.image("p" + id + "_d1")).put(call.server.image("p" + id + "_d2"));
		String text = call.server.seed.getJSONObject("descriptions").optString(id, p.getString("name") + "，产地" + p.getString("origin") + "，新鲜直供。");
		return Call.ok().put("id", id).put("name", p.getString("name")).put("price", call.server.price(id)).put("detail", text)
				.put("member_name", p.getString("origin")).put("pic", p.getString("pic")).put("market_price", p.getString("market_price"))
				.put("weight", p.getString("spec")).put("pic_more_length", more.length()).put("pic_desc_length", desc.length())
				.put("desc", text).put("sales", String.valueOf(p.getInt("sales"))).put("delivery", call.server.seed.getString("delivery"))
				.put("pic_more", more).put("pic_desc", desc);
	}

	/** The evaluations of a product, oldest first: {username, stars ("0".."5"), content, uptime, reply}. */
	@SuppressWarnings("unchecked")
	static List<JSONObject> evaluationsOf(MallServer server, String pid) {
		return ((Map<String, List<JSONObject>>) server.state.get("evaluations")).computeIfAbsent(pid, k -> new ArrayList<>());
	}

	static Object evaluations(Call call) throws Exception {
		if (!"evaluation".equals(call.query.get("show"))) {
			throw new MallServer.Fail(1, "评价提交未开放");
		}
		List<JSONObject> list = evaluationsOf(call.server, call.param("pid"));
		if (list.isEmpty()) {
			throw new MallServer.Fail(14, "该商品暂无评价");
		}
		return Call.ok().put("total", list.size()).put("list", new JSONArray(list));
	}

	/** share.php: a member's favourites; ?show=add (pid) and ?show=remove (row id) answer the new list. */
	static Object favourites(Call call) throws Exception {
		MallServer.User user = call.user(101);
		String show = call.query.get("show");
		if ("add".equals(show)) {
			String pid = call.server.product(call.param("pid")).getString("id");
			if (find(user.favourites, "pid", pid) == null) {
				user.favourites.add(new JSONObject().put("id", call.server.newId()).put("pid", pid));
			}
		} else if ("remove".equals(show)) {
			JSONObject row = find(user.favourites, "id", call.param("id"));
			if (row == null) {
				throw new MallServer.Fail(10011, "该商品已不在收藏中");
			}
			user.favourites.remove(row);
		}
		JSONArray list = new JSONArray();
		for (JSONObject row : user.favourites) {
			JSONObject p = call.server.product(row.getString("pid"));
			list.put(new JSONObject().put("id", row.getString("id")).put("pid", p.getString("id")).put("pname", p.getString("name"))
					.put("price", p.getString("price")).put("image", p.getString("pic")).put("member_name", p.getString("origin")));
		}
		return Call.ok().put("list", list).put("total", String.valueOf(list.length()));
	}

	/** cart.php: ?show=receive lists the cart; no show adds (id = product, nums); update and remove take the row id. */
	static Object cart(Call call) throws Exception {
		String show = call.query.get("show");
		if ("receive".equals(show)) {
			MallServer.User user = call.user(10009);
			JSONArray rows = new JSONArray();
			for (JSONObject row : user.cart) {
				JSONObject p = call.server.product(row.getString("product_id"));
				rows.put(new JSONObject().put("id", row.getString("id")).put("product_id", p.getString("id")).put("price", call.server.price(p.getString("id")))
						.put("market_price", p.getString("market_price")).put("pname", p.getString("name"))
						.put("num", String.valueOf(row.getInt("num"))).put("pic", p.getString("pic")));
			}
			String count = String.valueOf(rows.length());
			return Call.ok().put("length", count).put("index", "0").put("total", count).put("cart", rows);
		}
		MallServer.User user = call.user(101);
		if (show == null) {
			JSONObject p = call.server.product(call.param("id"));
			int nums = quantity(call.param("nums"));
			JSONObject row = find(user.cart, "product_id", p.getString("id"));
			int num = (row == null ? 0 : row.getInt("num")) + nums;
			stock(p, num);
			if (row == null) {
				row = new JSONObject().put("id", call.server.newId()).put("product_id", p.getString("id")).put("checked", true);
				user.cart.add(row);
			}
			row.put("num", num);
			return Call.ok().put("id", row.getString("id")).put("num", String.valueOf(row.getInt("num")));
		}
		JSONObject row = find(user.cart, "id", call.param("id"));
		if (row == null) {
			throw new MallServer.Fail(10010, "购物车中没有这件商品");
		}
		if ("update".equals(show)) {
			int num = quantity(call.param("num"));
			stock(call.server.product(row.getString("product_id")), num);
			row.put("num", num);
			return Call.ok().put("id", row.getString("id")).put("num", String.valueOf(num));
		}
		if ("remove".equals(show)) {
			user.cart.remove(row);
			return Call.ok().put("id", row.getString("id")).put("num", "0");
		}
		throw new MallServer.Fail(1, "未知操作");
	}

	private static int quantity(String text) {
		if (!text.matches("[0-9]{1,9}") || Integer.parseInt(text) < 1) {
			throw new MallServer.Fail(12, "购买数量有误");
		}
		return Integer.parseInt(text);
	}

	private static void stock(JSONObject product, int wanted) throws Exception {
		if (wanted > product.getInt("stock")) {
			throw new MallServer.Fail(16, "库存不足");
		}
	}

	/** present.php: the gift tiers, cheapest limit first. */
	static Object presents(Call call) throws Exception {
		JSONArray seeded = call.server.seed.getJSONArray("presents");
		List<JSONObject> tiers = new ArrayList<>();
		for (int i = 0; i < seeded.length(); i++) {
			JSONObject t = seeded.getJSONObject(i);
			tiers.add(new JSONObject(t.toString()).put("pic", call.server.image(t.getString("pic"))));
		}
		tiers.sort((a, b) -> Double.compare(a.optDouble("limit_price"), b.optDouble("limit_price")));
		return Call.ok().put("present", new JSONArray(tiers));
	}

	static JSONObject find(List<JSONObject> rows, String key, String value) {
		for (JSONObject row : rows) {
			if (row.optString(key).equals(value)) {
				return row;
			}
		}
		return null;
	}
}
