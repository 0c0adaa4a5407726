/*
 * Shop server replacement: members, their passwords and sessions, registration and the SMS codes
 * that it "sends" (logged, and kept per phone in MallServer.smsCodes), pay passwords, customer service.
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

final class Accounts {

	private Accounts() {
	}

	static void register(MallServer server) {
		server.route(MALL, "/mobile/login.php", Accounts::login);
		server.route(SHOP, "/mobile/control/member/save_token.php", Accounts::saveToken);
		server.route(MALL, "/mobile/logout.php", Accounts::logout);
		server.route(SHOP, "/mobile/control/sms/admin_sms.php", Accounts::sendSms);
		server.route(MALL, "/mobile/reg_step1.php", Accounts::registerPhone);
		server.route(MALL, "/mobile/reg_step2.php", Accounts::registerCode);
		server.route(MALL, "/mobile/reg_step3.php", Accounts::registerPassword);
		server.route(SHOP, "/mobile/findpass1.php", Accounts::findPassword);
		server.route(SHOP, "/mobile/findpass2.php", Accounts::resetPassword);
		server.route(SHOP, "/mobile/changepass2.php", Accounts::changePassword);
		server.route(SHOP, "/mobile/changeuser.php", Accounts::changeName);
		server.route(SHOP, "/mobile/changemobile_step1.php", Accounts::verifyMobile);
		server.route(SHOP, "/mobile/changemobile_step2.php", Accounts::changeMobile);
		server.route(MALL, "/mobile/control/pay/changepaypass_step1.php", Accounts::verifyPayPassword);
		server.route(MALL, "/mobile/control/pay/changepaypass_step2.php", Accounts::setPayPassword);
		server.route(SHOP, "/mobile/control/member/service.php", Accounts::service);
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

	/** Ends the member's session; the device goes on as a guest in the same community. */
	static Object logout(Call call) throws Exception {
		MallServer.User user = call.user();
		call.server.sessions.remove(call.param("sid"));
		MallServer.Session guest = call.server.newSession();
		guest.area = user.area;
		guest.street = user.street;
		guest.zone = user.zone;
		return Call.ok().put("sid", guest.sid);
	}

	/** "Sends" a new 6-digit code to the phone: logs it and keeps it until it is used. */
	static Object sendSms(Call call) throws Exception {
		String mobile = call.param("mobile");
		if (!mobile.matches("\\d{11}")) {
			throw new MallServer.Fail(8, "手机号码格式不正确");
		}
		String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
		call.server.smsCodes.put(mobile, code);
		System.out.println("SMS to " + mobile + ": " + code);
		MallServer.Session session = call.sessionOrNew();
		session.data.put("sms", mobile);
		return Call.ok().put("sid", session.sid);
	}

	/** Fails unless the code is the one last sent to the phone, which it then uses up. */
	static void checkCode(Call call, String mobile, String code) {
		if (mobile == null || code.isEmpty() || !code.equals(call.server.smsCodes.get(mobile))) {
			throw new MallServer.Fail(6, "验证码错误");
		}
		call.server.smsCodes.remove(mobile);
	}

	/** The session's record of a passed step, or a failure that asks for that step first. */
	static String step(Call call, String key) {
		MallServer.Session session = call.session();
		String value = session == null ? null : session.data.get(key);
		if (value == null) {
			throw new MallServer.Fail(7, "请先获取并验证短信验证码");
		}
		return value;
	}

	/** Only tells whether the phone is still free; the SMS code that follows names the phone. */
	static Object registerPhone(Call call) throws Exception {
		if (call.server.findUser(call.param("mobile")) != null) {
			throw new MallServer.Fail(5, "该手机号码已注册");
		}
		return Call.ok();
	}

	/** Checks the code sent last on this session; that phone is then the one being registered. */
	static Object registerCode(Call call) throws Exception {
		String mobile = step(call, "sms");
		checkCode(call, mobile, call.param("checkword"));
		call.session().data.put("regOk", mobile);
		return Call.ok();
	}

	/** Creates the member (named by the phone) in the session's community and logs the session in. */
	static Object registerPassword(Call call) throws Exception {
		String mobile = step(call, "regOk");
		if (call.server.findUser(mobile) != null) {
			throw new MallServer.Fail(5, "该手机号码已注册");
		}
		MallServer.Session session = call.session();
		MallServer.User user = call.server.addUser(mobile, mobile, call.param("password"));
		user.area = session.area;
		user.street = session.street;
		user.zone = session.zone;
		JSONObject zone = Catalog.find(call.server.seed.getJSONArray("zones"), "id", session.zone);
		user.zoneName = zone == null ? "" : zone.getString("name");
		session.data.clear();
		session.user = user;
		return Call.ok().put("username", user.username).put("points", user.points).put("grade", user.grade);
	}

	static Object findPassword(Call call) throws Exception {
		String mobile = call.param("oldmobile");
		MallServer.User user = call.server.findUser(mobile);
		if (user == null || !user.mobile.equals(mobile)) {
			throw new MallServer.Fail(2, "该手机号码未注册");
		}
		checkCode(call, mobile, call.param("yzm1"));
		call.sessionOrNew().data.put("findpass", mobile);
		return Call.ok();
	}

	static Object resetPassword(Call call) throws Exception {
		String mobile = call.param("mobile");
		if (!mobile.equals(step(call, "findpass"))) {
			throw new MallServer.Fail(7, "请先验证手机号码");
		}
		call.server.findUser(mobile).password = call.param("newpass");
		call.session().data.remove("findpass");
		return Call.ok();
	}

	static Object changePassword(Call call) throws Exception {
		MallServer.User user = call.user();
		if (!user.password.equals(call.param("oldpass"))) {
			throw new MallServer.Fail(3, "原密码错误");
		}
		user.password = call.param("newpass");
		return Call.ok();
	}

	static Object changeName(Call call) throws Exception {
		MallServer.User user = call.user();
		String name = call.param("newname");
		MallServer.User other = call.server.findUser(name);
		if (name.isEmpty() || other != null && other != user) {
			throw new MallServer.Fail(9, "该用户名已被使用");
		}
		user.username = name;
		return Call.ok();
	}

	/** Checks the code sent to the member's own phone (before a new phone or a new pay password). */
	static Object verifyMobile(Call call) throws Exception {
		MallServer.User user = call.user();
		if (!user.mobile.equals(call.param("oldmobile"))) {
			throw new MallServer.Fail(4, "手机号码与账户绑定的号码不一致");
		}
		checkCode(call, user.mobile, call.param("yzm1"));
		call.session().data.put("mobileOk", user.mobile);
		return Call.ok();
	}

	static Object changeMobile(Call call) throws Exception {
		MallServer.User user = call.user();
		if (!user.mobile.equals(step(call, "mobileOk"))) {
			throw new MallServer.Fail(7, "请先验证原手机号码");
		}
		String mobile = call.param("newmobile");
		if (call.server.findUser(mobile) != null) {
			throw new MallServer.Fail(5, "该手机号码已注册");
		}
		checkCode(call, mobile, call.param("yzm2"));
		user.mobile = mobile;
		call.session().data.remove("mobileOk");
		return Call.ok().put("username", user.username);
	}

	static Object verifyPayPassword(Call call) throws Exception {
		MallServer.User user = call.user();
		if (user.payPassword.isEmpty() || !user.payPassword.equals(call.param("oldpaypass"))) {
			throw new MallServer.Fail(3, "原支付密码错误");
		}
		call.session().data.put("payOk", user.mobile);
		return Call.ok();
	}

	/** A pay password that is already set changes only after the old one or an SMS code was checked. */
	static Object setPayPassword(Call call) throws Exception {
		MallServer.User user = call.user();
		MallServer.Session session = call.session();
		if (!user.payPassword.isEmpty() && !session.data.containsKey("payOk") && !user.mobile.equals(session.data.get("mobileOk"))) {
			throw new MallServer.Fail(7, "请先验证原支付密码或手机号码");
		}
		String pin = call.param("newpaypass");
		if (!pin.matches("\\d{6}")) {
			throw new MallServer.Fail(8, "支付密码须为6位数字");
		}
		user.payPassword = pin;
		user.payMode = "1".equals(call.param("usepaypass")) ? 1 : 0;
		session.data.remove("payOk");
		session.data.remove("mobileOk");
		return Call.ok();
	}

	/** Customer service of the shop (seed "service"): hotline, address, QQ and hours. */
	static Object service(Call call) throws Exception {
		JSONObject service = call.server.seed.getJSONObject("service");
		return Call.ok().put("tel", service.getString("tel")).put("address", service.getString("address"))
				.put("qq", service.getString("qq")).put("service_time", service.getString("service_time"));
	}

	/** Keeps the device id that the app sends at each start. */
	static Object saveToken(Call call) throws Exception {
		call.server.deviceTokens.add(call.param("token"));
		return Call.ok();
	}
}
