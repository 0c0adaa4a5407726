/*
 * Shop server replacement: categories, product lists, search, flash sale, special areas, campaigns, recipes and notices.
 * A member's search history is MallServer.User.data "search" (newest first). Flash-sale times are
 * fixed when the server starts: each seeded sale runs from start_min to end_min minutes after that
 * ("start" and "end", ms), and every call answers against MallServer.now().
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every handler reads seed.json through call.server.seed and fills product rows through
 * call.server.product; a failure is thrown as MallServer.Fail with a code and a message, except in
 * history, which builds some error replies itself.
 */
final class Browse {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK - 1: Sunday is 1 in Calendar, so it maps to index 0.
	 */
	private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	private Browse() {
	}

	static void register(MallServer server) throws Exception {
		// One start time for all sales, taken once here, so every sale's times stay relative to
		// the same moment.
		long started = server.now();
		JSONArray sales = server.seed.getJSONArray("flash_sale");
		for (int i = 0; i < sales.length(); i++) {
			JSONObject sale = sales.getJSONObject(i);
			// Writes the absolute times into the seed objects themselves; activityProducts and
			// runs read "start" and "end" from these same objects. Example: start_min 5 and
			// end_min 65 give a sale that starts 300000 ms after startup and ends 3900000 ms after
			// it.
			sale.put("start", started + sale.getLong("start_min") * 60000).put("end", started + sale.getLong("end_min") * 60000);
		}
		server.route(SHOP, "/mobile/get_cat.php", Browse::categories);
		server.route(SHOP, "/mobile/cat.php", Browse::categoryGoods);
		server.route(MALL, "/mobile/search.php", Browse::search);
		server.route(MALL, "/mobile/control/index/search.php", Browse::history);
		server.route(MALL, "/mobile/control/index/activity_product.php", Browse::activityProducts);
		// The same handler answers on both hosts.
		server.route(SHOP, "/mobile/control/index/activity_product.php", Browse::activityProducts);
		server.route(SHOP, "/mobile/control/index/lovelife.php", Browse::recipes);
		server.route(MALL, "/mobile/control/index/new_special_area_info.php", Browse::newArea);
		server.route(MALL, "/mobile/control/activity/activity.php", Browse::campaign);
		// Both notice routes share pictures and differ only in the seed key they pass.
		server.route(MALL, "/mobile/control/activity/event_notice.php", call -> pictures(call, "event_notice"));
		server.route(MALL, "/mobile/apkdesc.php", call -> pictures(call, "apk_notice"));
	}

	/** The top categories, and their children with index = the parent's catid. */
	static Object categories(Call call) throws Exception {
		JSONArray seeded = call.server.seed.getJSONArray("categories");
		JSONArray first = new JSONArray();
		JSONArray second = new JSONArray();
		for (int i = 0; i < seeded.length(); i++) {
			JSONObject c = seeded.getJSONObject(i);
			JSONObject row = new JSONObject().put("catid", c.getString("id")).put("name", c.getString("name"))
					.put("pic", call.server.image("cat" + c.getString("id")));
			// Parent "0" marks a top category; any other parent makes the row a child, and its
			// index is that parent's id.
			if ("0".equals(c.getString("parent"))) {
				first.put(row);
			} else {
				second.put(row.put("index", c.getString("parent")));
			}
		}
		return Call.ok().put("list", new JSONObject().put("first", first).put("second", second));
	}

	/** The goods of a category and of its children. */
	static Object categoryGoods(Call call) throws Exception {
		String catid = call.param("catid");
		JSONArray seeded = call.server.seed.getJSONArray("categories");
		// An unknown catid fails with 14 before any product is scanned.
		if (Catalog.find(seeded, "id", catid) == null) {
			throw new MallServer.Fail(14, "分类不存在");
		}
		JSONArray goods = new JSONArray();
		JSONArray products = call.server.seed.getJSONArray("products");
		for (int i = 0; i < products.length(); i++) {
			String pcat = products.getJSONObject(i).getString("catid");
			// A product counts when its own category is catid or its category's parent is catid,
			// so goods two levels below catid are not listed.
			if (pcat.equals(catid) || Catalog.find(seeded, "id", pcat).getString("parent").equals(catid)) {
				goods.put(call.server.product(products.getJSONObject(i).getString("id")));
			}
		}
		// An empty category fails with 14 rather than answering an empty list.
		if (goods.length() == 0) {
			throw new MallServer.Fail(14, "该分类暂无商品");
		}
		return Call.ok().put("is_catlist", 0).put("goodslist", goods);
	}

	/** The goods whose name holds the keyword (spaces and case aside). */
	static Object search(Call call) throws Exception {
		// Spaces are removed and case is folded on both sides, so "Red Apple" matches a name that
		// holds "redapple".
		String keyword = call.param("keyword").replace(" ", "").toLowerCase();
		JSONArray goods = new JSONArray();
		JSONArray products = call.server.seed.getJSONArray("products");
		// An empty keyword, or one made only of spaces, skips the loop and so fails with 14.
		for (int i = 0; i < products.length() && !keyword.isEmpty(); i++) {
			if (products.getJSONObject(i).getString("name").replace(" ", "").toLowerCase().contains(keyword)) {
				goods.put(call.server.product(products.getJSONObject(i).getString("id")));
			}
		}
		if (goods.length() == 0) {
			throw new MallServer.Fail(14, "没有找到相关商品");
		}
		return Call.ok().put("goodslist", goods).put("index", "0").put("total", String.valueOf(goods.length()));
	}

	/** search.php: act=gain lists the member's history; ?show=save adds a keyword; ?show=clear empties it. */
	@SuppressWarnings("unchecked")
	static Object history(Call call) throws Exception {
		MallServer.Session session = call.session();
		String show = call.query.get("show");
		if (session == null || session.user == null) {
			// A guest that only asks for the list gets a success with num 0; a guest asking to
			// save or clear gets error_code 100.
			if (show == null) {
				return Call.ok().put("num", 0);
			}
			return new JSONObject().put("succeed", 0).put("error_code", 100).put("error_desc", "请先登录").put("desc", "请先登录");
		}
		// The list is created on first use and kept in the member's data, so later calls change
		// the same list.
		List<String> history = (List<String>) session.user.data.computeIfAbsent("search", k -> new ArrayList<String>());
		String desc = "";
		if ("save".equals(show)) {
			String keyword = call.param("keyword").trim();
			if (keyword.isEmpty()) {
				return new JSONObject().put("succeed", 0).put("error_code", 1).put("error_desc", "请输入搜索名").put("desc", "请输入搜索名");
			}
			// Removing first and then inserting at 0 moves a repeated keyword to the front instead
			// of storing it twice.
			history.remove(keyword);
			history.add(0, keyword);
			// Caps the history at 10 by dropping the oldest: a full list of 10 plus a new keyword
			// has 11 entries, and index 10 is removed.
			while (history.size() > 10) {
				history.remove(10);
			}
			desc = "已保存搜索记录";
		} else if ("clear".equals(show)) {
			history.clear();
			desc = "已清空搜索记录";
		}
		// Any other show value, including none, only lists the history.
		return Call.ok().put("desc", desc).put("num", history.size()).put("keyword", new JSONArray(history));
	}

	/** activity_product.php: type=promote27 (submit iscurrent / iscoming), type=new, type=local. */
	static Object activityProducts(Call call) throws Exception {
		JSONObject seed = call.server.seed;
		String type = call.param("type");
		if ("new".equals(type) || "local".equals(type)) {
			String key = "new".equals(type) ? "new_products" : "local_products";
			JSONArray ids = seed.getJSONArray(key);
			JSONArray list = new JSONArray();
			for (int i = 0; i < ids.length(); i++) {
				list.put(call.server.product(ids.getString(i)));
			}
			if (list.length() == 0) {
				throw new MallServer.Fail(14, "暂无商品");
			}
			// The reply key follows the type: new_sale for "new", local_sale for "local".
			return Call.ok().put("new".equals(type) ? "new_sale" : "local_sale", list);
		}
		if (!"promote27".equals(type)) {
			throw new MallServer.Fail(1, "未知活动类型");
		}
		// Any submit other than iscurrent is answered as iscoming.
		boolean current = "iscurrent".equals(call.param("submit"));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = call.server.now();
		JSONArray sales = seed.getJSONArray("flash_sale");
		JSONArray list = new JSONArray();
		for (int i = 0; i < sales.length(); i++) {
			JSONObject sale = sales.getJSONObject(i);
			long start = sale.getLong("start");
			long end = sale.getLong("end");
			// Current sales are the running ones, and coming sales are those whose start lies
			// ahead, so a sale that has ended appears in neither list. Example: a sale from minute
			// 0 to minute 60, asked at minute 30, is current only.
			if (current ? runs(sale, now) : now < start) {
				JSONObject p = call.server.product(sale.getString("id"));
				// Amount and sales are sent as strings, and the three times as yyyy-MM-dd HH:mm:ss
				// in the server's default time zone.
				list.put(p.put("promote_price", sale.getString("promote_price")).put("amount", String.valueOf(sale.getInt("amount")))
						.put("sales", String.valueOf(sale.getInt("sales"))).put("limit_amount", sale.getString("limit_amount"))
						.put("limit_stime", format.format(new Date(start))).put("limit_etime", format.format(new Date(end)))
						.put("now_time", format.format(new Date(now))));
			}
		}
		if (list.length() == 0) {
			// An empty list fails with 41, and the message tells which list was empty.
			throw new MallServer.Fail(41, current ? "当前没有抢购活动" : "暂无即将开始的抢购");
		}
		return Call.ok().put("length", list.length()).put("product", list);
	}

	/** Whether a flash sale runs at this moment. */
	static boolean runs(JSONObject sale, long now) throws Exception {
		// The interval is half-open: at exactly the end time the sale no longer runs.
		return sale.getLong("start") <= now && now < sale.getLong("end");
	}

	/** lovelife.php: the menus of the category, one a day from today, with their goods and cooking steps. */
	static Object recipes(Call call) throws Exception {
		JSONArray seeded = call.server.seed.getJSONArray("recipes");
		JSONArray menus = new JSONArray();
		// Starts at today; it moves on only after a matching recipe, so the menus shown get
		// consecutive days whatever lies between them in the seed.
		Calendar day = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i < seeded.length(); i++) {
			JSONObject r = seeded.getJSONObject(i);
			// A recipe must match both mcatid and mtype.
			if (!r.getString("mcatid").equals(call.param("mcatid")) || !r.getString("mtype").equals(call.param("mtype"))) {
				continue;
			}
			JSONArray goods = new JSONArray();
			for (int g = 0; g < r.getJSONArray("goods").length(); g++) {
				goods.put(call.server.product(r.getJSONArray("goods").getString(g)));
			}
			JSONArray pics = new JSONArray();
			// steps gives the number of step pictures: 3 gives menu<id>_step1 to menu<id>_step3.
			for (int s = 1; s <= r.getInt("steps"); s++) {
				pics.put(call.server.image("menu" + r.getString("id") + "_step" + s));
			}
			menus.put(new JSONObject().put("id", r.getString("id")).put("menuname", r.getString("name"))
					.put("menupic", call.server.image("menu" + r.getString("id")))
					.put("times", format.format(day.getTime()) + " " + WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1])
					.put("goods", goods).put("product", goods).put("cookmethod", new JSONObject().put("length", pics.length()).put("pics", pics)));
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		if (menus.length() == 0) {
			throw new MallServer.Fail(14, "暂无菜谱");
		}
		return Call.ok().put("menu", menus);
	}

	/** new_special_area_info.php: the area of type=2 (营养生鲜) or the area with the id. */
	static Object newArea(Call call) throws Exception {
		JSONArray areas = call.server.seed.getJSONArray("new_areas");
		// An empty id picks the area by its type; otherwise the id decides, and the type is
		// ignored.
		JSONObject area = call.param("id").isEmpty() ? Catalog.find(areas, "type", call.param("type")) : Catalog.find(areas, "id", call.param("id"));
		if (area == null) {
			throw new MallServer.Fail(14, "专区不存在");
		}
		JSONArray items = area.getJSONArray("items");
		JSONArray products = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject p = call.server.product(items.getJSONObject(i).getString("id"));
			products.put(new JSONObject().put("product_id", p.getString("id")).put("title", p.getString("name"))
					.put("pic", p.getString("pic")).put("reason", items.getJSONObject(i).getString("reason")));
		}
		return Call.ok().put("name", area.getString("name")).put("length", products.length()).put("product", products)
				.put("desc", call.server.image("newarea" + area.getString("id")));
	}

	/** activity.php: the campaign's poster and what a tap on it does (type 1 recharge, 2 product pid). */
	static Object campaign(Call call) throws Exception {
		JSONObject c = Catalog.find(call.server.seed.getJSONArray("campaigns"), "id", call.param("activityid"));
		if (c == null) {
			throw new MallServer.Fail(14, "活动已结束");
		}
		// A campaign without pid answers pid "0".
		return Call.ok().put("pic", call.server.image("campaign" + c.getString("id"))).put("activityid", c.getString("id"))
				.put("type", c.getString("type")).put("pid", c.optString("pid", "0"));
	}

	/** event_notice.php and apkdesc.php (submit=apk_pic): the notice's pictures. */
	static Object pictures(Call call, String key) throws Exception {
		JSONArray names = call.server.seed.getJSONArray(key);
		JSONArray pics = new JSONArray();
		for (int i = 0; i < names.length(); i++) {
			pics.put(call.server.image(names.getString(i)));
		}
		return Call.ok().put("pic", pics);
	}
}
