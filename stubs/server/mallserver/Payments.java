/*
 * Shop server replacement: order confirmation, delivery and logistics fees, pay password, order payment, recharge, coupons and the balance.
 */
package mallserver;

import static mallserver.MallServer.MALL;

import org.json.JSONArray;
import org.json.JSONObject;

final class Payments {

	private Payments() {
	}

	static void register(MallServer server) {
		server.route(MALL, "/mobile/control/member/myaccount.php", Payments::myAccount);
	}

	/**
	 * The member's balance, as the "me" tab shows it, and the recharge cards of the seed. The
	 * checkout issue extends this reply with the member's coupons (none are kept yet).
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
		return Call.ok().put("cash", String.format(java.util.Locale.ROOT, "%.2f", user.balance)).put("coupon", 0).put("card", cards);
	}
}
