/*
 * Shop server replacement: help and feedback, the app's version and its download.
 * State: server.state "feedback" (the feedback kept, oldest first: username, content and the
 * Base64 images as sent) and "apk" (the latest version, from the seed's "apk": version, code,
 * name, content, file). The download is a small placeholder file, not a signed package of the app,
 * so the app refuses to install it.
 */
package mallserver;

import static mallserver.MallServer.SHOP;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class Misc {

	private Misc() {
	}

	static void register(MallServer server) throws Exception {
		server.state.put("feedback", new ArrayList<JSONObject>());
		server.state.put("apk", new JSONObject(server.seed.getJSONObject("apk").toString()));
		server.route(SHOP, "/mobile/control/member/feedback_android.php", Misc::feedback);
		server.route(SHOP, "/mobile/aboutapk.php", Misc::aboutApk);
		server.route(SHOP, "/download/" + server.seed.getJSONObject("apk").getString("file"), Misc::download);
	}

	/** Keeps the member's feedback with its photos (img1..img5, "" for none). */
	@SuppressWarnings("unchecked")
	static Object feedback(Call call) throws Exception {
		MallServer.User user = call.user();
		if (call.param("content").trim().isEmpty()) {
			throw new MallServer.Fail(1, "请填写反馈内容");
		}
		JSONArray images = new JSONArray();
		for (int i = 1; i <= 5; i++) {
			if (!call.param("img" + i).isEmpty()) {
				images.put(call.param("img" + i));
			}
		}
		((List<JSONObject>) call.server.state.get("feedback")).add(new JSONObject().put("username", user.username)
				.put("content", call.param("content")).put("images", images));
		return Call.ok();
	}

	/** The latest version and where to download it (at this server's own base). */
	static Object aboutApk(Call call) throws Exception {
		JSONObject apk = (JSONObject) call.server.state.get("apk");
		return Call.ok().put("apkVersion", apk.getString("version")).put("apkVerCode", apk.getInt("code"))
				.put("apkName", apk.getString("name")).put("apkContent", apk.getString("content"))
				.put("apkDownloadUrl", call.server.base() + "/" + SHOP + "/download/" + apk.getString("file"));
	}

	/** The placeholder package of the latest version. */
	static Object download(Call call) throws Exception {
		JSONObject apk = (JSONObject) call.server.state.get("apk");
		return (apk.getString("name") + " " + apk.getString("version") + " (placeholder package)\n").getBytes(StandardCharsets.UTF_8);
	}
}
