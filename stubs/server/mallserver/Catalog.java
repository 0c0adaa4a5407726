/*
 * Shop server replacement: the delivery communities, the home page's ads, special areas and
 * promotion tile, computed from seed.json.
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import org.json.JSONArray;
import org.json.JSONObject;

final class Catalog {

	private Catalog() {
	}

	static void register(MallServer server) {
		server.route(MALL, "/mobile/location.php", Catalog::location);
		server.route(SHOP, "/mobile/control/index/start_advs.php", Catalog::startAd);
		server.route(SHOP, "/mobile/control/index/advs.php", Catalog::advs);
		server.route(SHOP, "/mobile/control/index/special_area_all.php", Catalog::themeAds);
		server.route(MALL, "/mobile/control/index/getProInfo.php", call -> Call.ok().put("pic", server.image(server.seed.getString("promotion_pic"))));
		server.route(SHOP, "/mobile/control/index/special_area.php", call -> specialArea(call, "key", call.param("submit")));
		server.route(SHOP, "/mobile/control/index/special_area_advs.php", call -> specialArea(call, "id", call.param("special_areaid")));
	}

	/** ?show=get lists area, street and zone; else confirms the chosen community on the session. */
	static Object location(Call call) throws Exception {
		JSONObject seed = call.server.seed;
		if ("get".equals(call.query.get("show"))) {
			return Call.ok().put("sid", call.sessionOrNew().sid).put("area", seed.getJSONArray("areas"))
					.put("street", seed.getJSONArray("streets")).put("zone", seed.getJSONArray("zones"));
		}
		JSONObject zone = find(seed.getJSONArray("zones"), "id", call.param("zoneid"));
		JSONObject street = find(seed.getJSONArray("streets"), "id", call.param("streetid"));
		if (zone == null || street == null || !zone.getString("index").equals(street.getString("id"))
				|| !street.getString("index").equals(call.param("areaid"))) {
			throw new MallServer.Fail(11, "所选小区不在配送范围内");
		}
		MallServer.Session session = call.sessionOrNew();
		session.area = call.param("areaid");
		session.street = street.getString("id");
		session.zone = zone.getString("id");
		if (session.user != null) {
			session.user.area = session.area;
			session.user.street = session.street;
			session.user.zone = session.zone;
			session.user.zoneName = zone.getString("name");
		}
		return Call.ok().put("sid", session.sid);
	}

	/** The start-up ad that the seed names; without one the app goes straight on. */
	static Object startAd(Call call) throws Exception {
		String pic = call.server.seed.optString("start_ad");
		if (pic.isEmpty()) {
			throw new MallServer.Fail(14, "暂无启动广告");
		}
		return Call.ok().put("pic", call.server.image(pic));
	}

	static JSONObject find(JSONArray array, String key, String value) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).optString(key).equals(value)) {
				return array.getJSONObject(i);
			}
		}
		return null;
	}

	static Object advs(Call call) throws Exception {
		JSONArray seedAds = call.server.seed.getJSONArray("advs");
		JSONArray advs = new JSONArray();
		for (int i = 0; i < seedAds.length(); i++) {
			JSONObject ad = seedAds.getJSONObject(i);
			advs.put(new JSONObject().put("pic", call.server.image(ad.getString("pic")))
					.put("catid", ad.optInt("catid")).put("product_id", ad.optInt("product_id"))
					.put("special_areaid", ad.optInt("special_areaid")).put("activityid", ad.optInt("activityid"))
					.put("forumtype", ad.optInt("forumtype")));
		}
		if (advs.length() == 0) {
			throw new MallServer.Fail(14, "目前没有广告推送");
		}
		return Call.ok().put("advs", advs);
	}

	static Object themeAds(Call call) throws Exception {
		JSONArray seedAds = call.server.seed.getJSONArray("theme_ads");
		JSONArray ads = new JSONArray();
		for (int i = 0; i < seedAds.length(); i++) {
			JSONObject ad = seedAds.getJSONObject(i);
			ads.put(new JSONObject(ad.toString()).put("adv_pic", call.server.image(ad.getString("adv_pic"))));
		}
		return Call.ok().put("theme_ad", ads);
	}

	/** A special area page, chosen by its key (submit) or its id; step2 lists the first one. */
	static Object specialArea(Call call, String by, String value) throws Exception {
		JSONArray areas = call.server.seed.getJSONArray("special_areas");
		JSONObject area = "step2".equals(value) ? areas.getJSONObject(0) : find(areas, by, value);
		if (area == null) {
			throw new MallServer.Fail(14, "专区不存在");
		}
		JSONArray ids = area.getJSONArray("products");
		JSONArray products = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			products.put(call.server.product(ids.getString(i)));
		}
		return Call.ok().put("name", area.getString("name")).put("bgpic_new", call.server.image("area" + area.getString("id")))
				.put("bgcolor", area.getString("bgcolor")).put("length", products.length()).put("product", products)
				.put("logo", call.server.image("logo" + area.getString("id")));
	}
}
