/*
 * Shop server replacement: a member's delivery addresses (MallServer.User.addresses), the delivery
 * options for a chosen address, and the basket installation booking (装笼 预约安装).
 */
package mallserver;

import static mallserver.MallServer.SHOP;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class Addresses {

	/** the most addresses a member may keep, as the app's add button allows */
	static final int LIMIT = 10;
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

	private Addresses() {
	}

	static void register(MallServer server) {
		server.route(SHOP, "/mobile/control/address/address.php", Addresses::address);
		server.route(SHOP, "/mobile/control/product/delivery.php", Addresses::delivery);
		server.route(SHOP, "/mobile/control/member/pre_basket.php", Addresses::basket);
	}

	static Object address(Call call) throws Exception {
		MallServer.User user = call.user();
		List<JSONObject> list = user.addresses;
		switch (call.param("submit")) {
		case "detail_new":
			if (list.isEmpty()) {
				throw new MallServer.Fail(13, "您还没有收货地址");
			}
			// the default first: the app takes the row after the default as the next default
			JSONObject first = defaultAddress(user);
			JSONArray rows = new JSONArray().put(first);
			for (JSONObject a : list) {
				if (a != first) {
					rows.put(a);
				}
			}
			return Call.ok().put("list", rows);
		case "add_new":
			if (list.size() >= LIMIT) {
				throw new MallServer.Fail(1, "已超过地址上限");
			}
			JSONObject added = fill(call, new JSONObject().put("addrid", call.server.newId()).put("type", list.isEmpty() ? "1" : "0"));
			list.add(added);
			if ("1".equals(added.getString("type"))) {
				locate(user, added);
			}
			return Call.ok();
		case "update_new":
			fill(call, find(user, call.param("addrid")));
			return Call.ok();
		case "set_default":
			JSONObject chosen = find(user, call.param("addrid"));
			for (JSONObject a : list) {
				a.put("type", a == chosen ? "1" : "0");
			}
			locate(user, chosen);
			return Call.ok();
		case "delete":
			JSONObject removed = find(user, call.param("addrid"));
			list.remove(removed);
			if ("1".equals(removed.getString("type")) && !list.isEmpty()) {
				JSONObject next = null;
				for (JSONObject a : list) {
					if (a.getString("addrid").equals(call.param("nextaddrid"))) {
						next = a;
					}
				}
				next = next != null ? next : list.get(0);
				next.put("type", "1");
				locate(user, next);
			}
			return Call.ok().put("haveaddr", list.isEmpty() ? 0 : 1);
		default:
			throw new MallServer.Fail(1, "未知操作");
		}
	}

	/** The member's address with this addrid; fails when there is none. */
	static JSONObject find(MallServer.User user, String addrid) throws Exception {
		for (JSONObject a : user.addresses) {
			if (a.getString("addrid").equals(addrid)) {
				return a;
			}
		}
		throw new MallServer.Fail(14, "地址不存在");
	}

	/** The member's default address, or null when they have none. */
	static JSONObject defaultAddress(MallServer.User user) throws Exception {
		for (JSONObject a : user.addresses) {
			if ("1".equals(a.getString("type"))) {
				return a;
			}
		}
		return null;
	}

	/** Checks the consignee, mobile, community and detail line of the call and puts them in a. */
	private static JSONObject fill(Call call, JSONObject a) throws Exception {
		String name = call.param("name").trim();
		String address = call.param("address").trim();
		if (name.isEmpty() || name.length() > 16) {
			throw new MallServer.Fail(1, "收货人姓名有误");
		}
		if (!call.param("mobile").matches("[0-9]{11}")) {
			throw new MallServer.Fail(1, "手机号不正确");
		}
		if (address.length() < 5 || address.length() > 60) {
			throw new MallServer.Fail(1, "详细地址，请输入5-60个字符");
		}
		JSONObject[] zone = zone(call);
		return a.put("name", name).put("mobile", call.param("mobile")).put("address", address)
				.put("area", ref(zone[0])).put("street", ref(zone[1])).put("zone", ref(zone[2]));
	}

	/** The area, street and zone that areaid, streetid and zoneid name, if they belong together. */
	private static JSONObject[] zone(Call call) throws Exception {
		JSONObject seed = call.server.seed;
		JSONObject area = Catalog.find(seed.getJSONArray("areas"), "id", call.param("areaid"));
		JSONObject street = Catalog.find(seed.getJSONArray("streets"), "id", call.param("streetid"));
		JSONObject zone = Catalog.find(seed.getJSONArray("zones"), "id", call.param("zoneid"));
		if (area == null || street == null || zone == null || !zone.getString("index").equals(street.getString("id"))
				|| !street.getString("index").equals(area.getString("id"))) {
			throw new MallServer.Fail(11, "所选小区不在配送范围内");
		}
		return new JSONObject[] {area, street, zone};
	}

	private static JSONObject ref(JSONObject place) throws Exception {
		return new JSONObject().put("id", place.getString("id")).put("name", place.getString("name"));
	}

	/** The default address is also the member's community, as the app keeps it in "position". */
	private static void locate(MallServer.User user, JSONObject a) throws Exception {
		user.area = a.getJSONObject("area").getString("id");
		user.street = a.getJSONObject("street").getString("id");
		user.zone = a.getJSONObject("zone").getString("id");
		user.zoneName = a.getJSONObject("zone").getString("name");
	}

	/** Checkout's "deliver to this address": the delivery types that reach it. */
	static Object delivery(Call call) throws Exception {
		JSONObject a = find(call.user(), call.param("addr_id"));
		return Call.ok().put("deliver", deliver(call.server, a));
	}

	/**
	 * The delivery types of seed.json's "deliver" for an address, as checkout reads them
	 * ({desc, type, value, time_status, time[{index, desc}]}); pick-up is at the address's community.
	 */
	static JSONArray deliver(MallServer server, JSONObject address) throws Exception {
		JSONArray types = server.seed.getJSONArray("deliver");
		JSONArray deliver = new JSONArray();
		for (int i = 0; i < types.length(); i++) {
			JSONObject t = types.getJSONObject(i);
			JSONObject d = new JSONObject().put("type", t.getString("type")).put("value", t.getInt("value"));
			if (t.has("time")) {
				d.put("desc", t.getString("desc")).put("time_status", 1).put("time", t.getJSONArray("time"));
			} else {
				d.put("desc", address.getJSONObject("zone").getString("name") + t.getString("desc")).put("time_status", 0);
			}
			deliver.put(d);
		}
		return deliver;
	}

	/**
	 * basket_detail: the sample photos and today's date (yyyy-M-d), from which the app offers the
	 * half days of the next seven days; show=install books the installation, once per member.
	 */
	static Object basket(Call call) throws Exception {
		MallServer.User user = call.user(101);
		LocalDate today = LocalDate.now();
		if (!"install".equals(call.query.get("show"))) {
			JSONArray pics = new JSONArray();
			JSONArray names = call.server.seed.getJSONArray("basket_pics");
			for (int i = 0; i < names.length(); i++) {
				pics.put(call.server.image(names.getString(i)));
			}
			return Call.ok().put("pics", pics).put("now_time", today.format(DAY));
		}
		if (user.data.containsKey("basket_booking")) {
			throw new MallServer.Fail(1, "您已预约安装");
		}
		if (call.param("username").trim().isEmpty() || !call.param("mobile").matches("[0-9]{11}")
				|| call.param("address").trim().isEmpty()) {
			throw new MallServer.Fail(1, "请填写联系人、手机号和详细地址");
		}
		JSONObject[] zone = zone(call);
		LocalDate day;
		try {
			day = LocalDate.parse(call.param("date"), DAY);
		} catch (Exception e) {
			day = today;
		}
		if (!day.isAfter(today) || day.isAfter(today.plusDays(7)) || !call.param("time").matches("上午|下午")) {
			throw new MallServer.Fail(1, "请选择未来7天内的预约时间");
		}
		if (!call.param("house_type").matches("[12]")) {
			throw new MallServer.Fail(1, "请选择房屋产权");
		}
		user.data.put("basket_booking", new JSONObject().put("username", call.param("username").trim())
				.put("mobile", call.param("mobile")).put("area", ref(zone[0])).put("street", ref(zone[1])).put("zone", ref(zone[2]))
				.put("address", call.param("address").trim()).put("house_type", Integer.parseInt(call.param("house_type")))
				.put("date", call.param("date")).put("time", call.param("time")));
		return Call.ok();
	}
}
