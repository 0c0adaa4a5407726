/*
 * Shop server replacement: members, their passwords and sessions.
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import org.json.JSONObject;

final class Accounts {

	private Accounts() {
	}

	static void register(MallServer server) {
		server.route(MALL, "/mobile/login.php", Accounts::login);
		server.route(SHOP, "/mobile/control/member/save_token.php", Accounts::saveToken);
	}

	/** The login reply's member fields, as UserInfo reads them. */
	static JSONObject member(JSONObject reply, MallServer.User user) throws Exception {
		return reply.put("zone", user.zoneName).put("zoneid", user.zone).put("streetid", user.street).put("areaid", user.area)
				.put("payflag", user.payPassword.isEmpty() ? 0 : 1).put("username", user.username).put("usepaypass", user.payMode)
				.put("mobile", user.mobile).put("basket", user.basket).put("haveaddr", user.addresses.isEmpty() ? 0 : 1)
				.put("grade", user.grade).put("points", user.points);
	}

	static Object login(Call call) throws Exception {
		MallServer.User user = call.server.findUser(call.param("username"));
		if (user == null) {
			throw new MallServer.Fail(2, "用户名不存在");
		}
		if (!user.password.equals(call.param("password"))) {
			throw new MallServer.Fail(3, "密码错误");
		}
		MallServer.Session session = call.server.newSession();
		session.user = user;
		return member(Call.ok().put("sid", session.sid), user);
	}

	/** Keeps the device id that the app sends at each start. */
	static Object saveToken(Call call) throws Exception {
		call.server.deviceTokens.add(call.param("token"));
		return Call.ok();
	}
}
