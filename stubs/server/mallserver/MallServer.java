/*
 * Replacement of the shop server (www.mall.example, www.shop.example), which can't be had here.
 * Plain JDK HttpServer on a loopback port; state in memory; catalogue from seed.json beside this
 * file, read at start. The app reaches it through the system property mall.server, which rewrites
 * http(s)://HOST/path?q to <mall.server>/HOST/path?q, so routes are keyed by HOST/path.
 * Every reply is computed from the request and the state.
 */
package mallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallServer {

	public static final String MALL = "www.mall.example";
	public static final String SHOP = "www.shop.example";

	/** A route answers a JSONObject (sent as JSON), a String (HTML) or a byte[] (a file). */
	public interface Route {
		Object handle(Call call) throws Exception;
	}

	/** Thrown by a route to answer {"succeed":0,"error_code":code,"error_desc":desc}. */
	public static class Fail extends RuntimeException {
		final int code;

		public Fail(int code, String desc) {
			super(desc);
			this.code = code;
		}
	}

	public static class User {
		public final String id;
		public String username;
		public String mobile;
		public String password;
		public String payPassword = "";
		/** 0: ask the pay password always; 1: only above 50 yuan */
		public int payMode = 0;
		public double balance;
		public int points;
		/** points log, newest first: "id", "desc", "create_time" (yyyy-MM-dd HH:mm:ss), "points" (int: + income, - expense); write it through Points.add */
		public final List<JSONObject> pointsLog = new ArrayList<>();
		public String grade = "普通会员";
		public int basket;
		public String area = "";
		public String street = "";
		public String zone = "";
		public String zoneName = "";
		/**
		 * delivery addresses, as the address list sends them (Addresses): "addrid", "name",
		 * "mobile", "address" (detail line), "area"/"street"/"zone" ({id, name}), "type" ("1" for
		 * the default one, which every non-empty list has, else "0")
		 */
		public final List<JSONObject> addresses = new ArrayList<>();
		/**
		 * cart rows, oldest first: "id" (row id, digits), "product_id", "num" (int), "checked"
		 * (boolean; rows start checked, as the cart screen shows them; the cart calls don't carry
		 * the check boxes: the cart ids that confirm_order sends name the checked rows)
		 */
		public final List<JSONObject> cart = new ArrayList<>();
		/** favourites, oldest first: "id" (row id, digits), "pid" (product id) */
		public final List<JSONObject> favourites = new ArrayList<>();
		/**
		 * coupons, oldest first (the forum game gives them): "coupon_code", "number" (yuan, digits),
		 * "min_price" (order amount that it needs, digits), "etime" (yyyy.MM.dd), "status" ("1"
		 * usable, "2" used, "3" expired), "product_id" ("0": any), "coupon_type", "img" (URL)
		 */
		public final List<JSONObject> coupons = new ArrayList<>();
		/**
		 * orders, oldest first (Payments makes them from the checked cart rows): "order_id" (digits),
		 * "status" (int, the app's codes: 0 cancelled, 2 awaiting delivery, 3 shipping, 4 done; 2 when
		 * made), "paid" (boolean: false when made; Payments.pay turns it true, taking the coins and, for
		 * "xx", the payable from the balance, using the coupon, taking stock and the cart rows; an SDK
		 * payment that never ends paid leaves an unpaid attempt: the app has no status for an unpaid
		 * order, nor a way to pay one later), "pay_type" ("xx", "alipay", "upacp", "wxpay"), "payment" (its name),
		 * "goods" [{pid, name, price, num (int), pic, cart_id (the cart row ordered)}], "presents"
		 * (gifts: pid, name, price, num, pic), "goods_price", "coupon_code" ("" none), "coupon", "xxamount" (coins),
		 * "logistics_price", "sumprice" (goods − coupon + fee, + 3 for slot "ng"), "payable" (sumprice − coins): money
		 * as "0.00" strings; "consignee", "consignee_mobile", "consignee_address" (full text),
		 * "deliver_value" (int), "deliver_type" (its name), "time_type" (slot index, "" none),
		 * "deliver_time" (slot text), "create_time" (yyyy-MM-dd HH:mm:ss), "buyer_comment" (int 0)
		 */
		public final List<JSONObject> orders = new ArrayList<>();
		/** other per-member state that the areas keep (cart, favourites, orders, ...) */
		public final Map<String, Object> data = new HashMap<>();

		User(String id) {
			this.id = id;
		}
	}

	public static class Session {
		public final String sid;
		public User user;
		public String area = "";
		public String street = "";
		public String zone = "";
		/** steps that this session has passed (the phone being registered, a verified phone, ...) */
		public final Map<String, String> data = new HashMap<>();

		Session(String sid) {
			this.sid = sid;
		}
	}

	public final JSONObject seed;
	public final Map<String, User> users = new LinkedHashMap<>();
	public final Map<String, Session> sessions = new HashMap<>();
	/** the SMS codes that the server "sent", per phone */
	public final Map<String, String> smsCodes = new HashMap<>();
	/** the device ids that the app registered */
	public final List<String> deviceTokens = new ArrayList<>();
	/** every call received, as "HOST/path?query" */
	public final List<String> calls = new ArrayList<>();
	/** state of the areas (carts, orders, posts, ...), by name */
	public final Map<String, Object> state = new HashMap<>();

	/** milliseconds that now() adds to the real time (a test sets it to ask for a later moment's answers) */
	public volatile long clockShift;

	private final Map<String, Route> routes = new HashMap<>();
	private final AtomicInteger inFlight = new AtomicInteger();
	private volatile long lastActivity;
	private HttpServer http;
	private int nextId = 1000;

	MallServer() throws Exception {
		try (InputStream in = MallServer.class.getResourceAsStream("seed.json")) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		JSONArray seedUsers = seed.optJSONArray("users");
		for (int i = 0; seedUsers != null && i < seedUsers.length(); i++) {
			JSONObject u = seedUsers.getJSONObject(i);
			User user = addUser(u.getString("username"), u.getString("mobile"), u.getString("password"));
			user.payPassword = u.optString("pay_password", "");
			user.balance = u.optDouble("balance", 0);
			user.points = u.optInt("points", 0);
			user.grade = u.optString("grade", user.grade);
			user.area = u.optString("area");
			user.street = u.optString("street");
			user.zone = u.optString("zone");
			user.zoneName = u.optString("zone_name");
		}
		Catalog.register(this);
		Accounts.register(this);
		Browse.register(this);
		Carts.register(this);
		Payments.register(this);
		Orders.register(this);
		Addresses.register(this);
		Points.register(this);
		Forum.register(this);
		Misc.register(this);
	}

	/** Starts the server on 127.0.0.1; port 0 takes a free port. */
	public static MallServer start(int port) throws Exception {
		MallServer server = new MallServer();
		server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.http.createContext("/", server::serve);
		server.http.setExecutor(Executors.newFixedThreadPool(4));
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	/** http://127.0.0.1:PORT, the value of mall.server */
	public String base() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void route(String host, String path, Route route) {
		routes.put(host + path, route);
	}

	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	public synchronized User addUser(String username, String mobile, String password) {
		User user = new User(newId());
		user.username = username;
		user.mobile = mobile;
		user.password = password;
		users.put(user.id, user);
		return user;
	}

	/** the member whose user name or mobile is the given name, or null */
	public synchronized User findUser(String name) {
		for (User user : users.values()) {
			if (user.username.equals(name) || user.mobile.equals(name)) {
				return user;
			}
		}
		return null;
	}

	public synchronized Session newSession() {
		Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
		sessions.put(session.sid, session);
		return session;
	}

	/** The SMS code last sent to a phone. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** A URL at this server for an image named in the seed; it serves a placeholder PNG. */
	public String image(String name) {
		return base() + "/" + SHOP + "/img/" + name + ".png";
	}

	/** The seed product with the given id, in the superset of keys that every product list reads. */
	public JSONObject product(String id) throws Exception {
		JSONArray products = seed.getJSONArray("products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject p = products.getJSONObject(i);
			if (p.getString("id").equals(id)) {
				String pic = image("p" + id);
				JSONObject o = new JSONObject();
				o.put("id", id).put("pid", id).put("product_id", id).put("goodsid", id);
				o.put("name", p.getString("name")).put("pname", p.getString("name")).put("title", p.getString("name"));
				o.put("price", p.getString("price")).put("market_price", p.getString("market_price"));
				o.put("promote_price", p.optString("promote_price", p.getString("price")));
				o.put("pic", pic).put("image", pic).put("logo", pic);
				o.put("member_name", p.getString("origin")).put("origin", p.getString("origin"));
				o.put("stock", p.getInt("stock")).put("flag", 1).put("spec", p.optString("spec", ""));
				o.put("sales", p.optInt("sales", 0)).put("catid", p.getString("catid"));
				return o;
			}
		}
		throw new Fail(14, "商品不存在");
	}

	/** A product's current price: the promote price while a flash sale of it runs, else its own. */
	public String price(String id) throws Exception {
		JSONArray sales = seed.getJSONArray("flash_sale");
		for (int i = 0; i < sales.length(); i++) {
			JSONObject sale = sales.getJSONObject(i);
			if (sale.getString("id").equals(id) && Browse.runs(sale, now())) {
				return sale.getString("promote_price");
			}
		}
		return product(id).getString("price");
	}

	/** This server's clock, in whole seconds: the real time plus clockShift. */
	public long now() {
		return (System.currentTimeMillis() + clockShift) / 1000 * 1000;
	}

	/** True when no call is being answered and none began or ended in the last ms milliseconds. */
	public boolean quietFor(long ms) {
		return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity >= ms;
	}

	private void serve(HttpExchange exchange) {
		inFlight.incrementAndGet();
		lastActivity = System.currentTimeMillis();
		try {
			answer(exchange);
		} finally {
			lastActivity = System.currentTimeMillis();
			inFlight.decrementAndGet();
		}
	}

	private void answer(HttpExchange exchange) {
		try {
			String raw = exchange.getRequestURI().getRawPath();
			String query = exchange.getRequestURI().getRawQuery();
			int slash = raw.indexOf('/', 1);
			String host = slash > 0 ? raw.substring(1, slash) : "";
			String path = slash > 0 ? raw.substring(slash) : raw;
			byte[] body = exchange.getRequestBody().readAllBytes();
			Call call = new Call(this, host, path, parse(query), parse(new String(body, StandardCharsets.UTF_8)));
			Object reply;
			synchronized (this) {
				calls.add(host + path + (query == null ? "" : "?" + query));
			}
			if (path.startsWith("/img/")) {
				reply = placeholderPng(path);
			} else {
				Route route = routes.get(host + path);
				if (route == null) {
					send(exchange, 404, "text/plain", ("no route " + host + path).getBytes(StandardCharsets.UTF_8));
					return;
				}
				try {
					synchronized (this) {
						reply = route.handle(call);
					}
				} catch (Fail fail) {
					reply = new JSONObject().put("succeed", 0).put("error_code", fail.code).put("error_desc", fail.getMessage());
				}
			}
			if (reply instanceof byte[]) {
				send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", (byte[]) reply);
			} else if (reply instanceof String) {
				send(exchange, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> parse(String encoded) throws Exception {
		Map<String, String> map = new LinkedHashMap<>();
		if (encoded == null || encoded.isEmpty()) {
			return map;
		}
		for (String pair : encoded.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			map.put(key, value);
		}
		return map;
	}

	/** A solid square in a colour taken from the image's name, so that images tell apart. */
	private static byte[] placeholderPng(String path) throws Exception {
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		float hue = (path.hashCode() & 0xffff) / 65535f;
		int rgb = Color.HSBtoRGB(hue, 0.45f, 0.9f);
		for (int y = 0; y < 120; y++) {
			for (int x = 0; x < 120; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
