/*
 * One request to the shop server's replacement: its host, path, query and form fields, and the
 * session that its sid names.
 */
package mallserver;

import java.util.Map;

import org.json.JSONObject;

public class Call {
	public final MallServer server;
	public final String host;
	public final String path;
	public final Map<String, String> query;
	public final Map<String, String> form;

	Call(MallServer server, String host, String path, Map<String, String> query, Map<String, String> form) {
		this.server = server;
		this.host = host;
		this.path = path;
		this.query = query;
		this.form = form;
	}

	/** A form field, else a query parameter, else "". */
	public String param(String name) {
		String value = form.get(name);
		if (value == null) {
			value = query.get(name);
		}
		return value == null ? "" : value;
	}

	/** The session that the sid names, or null. */
	public MallServer.Session session() {
		return server.sessions.get(param("sid"));
	}

	/** The session that the sid names, or a new anonymous one. */
	public MallServer.Session sessionOrNew() {
		MallServer.Session session = session();
		return session != null ? session : server.newSession();
	}

	/** The member logged in on this session; else fails with the given code ("not logged in"). */
	public MallServer.User user(int code) {
		MallServer.Session session = session();
		if (session == null || session.user == null) {
			throw new MallServer.Fail(code, "您尚未登陆");
		}
		return session.user;
	}

	public MallServer.User user() {
		return user(100);
	}

	public static JSONObject ok() throws Exception {
		return new JSONObject().put("succeed", 1);
	}
}
