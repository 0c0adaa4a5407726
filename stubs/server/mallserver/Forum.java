/*
 * Shop server replacement: the forum's posts and replies, its HTML pages and its mini-game.
 * Boards 2..5 and the seed posts and games come from seed.json ("forum_boards", "forum_posts",
 * "forum_games"). The pages' links call the app's window.Android bridge (showPostInfo, followPost,
 * replyPost, playGame); the URLs that they hand to the app keep the shop's host, which the app
 * rewrites like its own. Uploaded photos are kept and served at this server's own base.
 */
package mallserver;

import static mallserver.MallServer.MALL;
import static mallserver.MallServer.SHOP;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Forum {

	static final String THREAD = "http://" + SHOP + "/mobile/control/forum/thread.php?tid=";

	/** A thread ("帖子") on a board, with its floors ("跟帖"). */
	static final class Post {
		String tid;
		int type;
		boolean top;
		String title;
		String content;
		Author author;
		String time;
		/** photo URL and its description, in pairs */
		final List<String[]> photos = new ArrayList<>();
		final List<Floor> floors = new ArrayList<>();
	}

	/** A floor under a thread, with the replies ("回复") to it and within it. */
	static final class Floor {
		String fid;
		Post post;
		Author author;
		String content;
		String time;
		final List<String> photos = new ArrayList<>();
		final List<Reply> replies = new ArrayList<>();
	}

	static final class Reply {
		String bid;
		Author author;
		String replyTo;
		String content;
		String time;
	}

	/** Who wrote an item: the member (null for a name that is no member) and the name shown. */
	static final class Author {
		final MallServer.User user;
		final String name;

		Author(MallServer.User user, String name) {
			this.user = user;
			this.name = name;
		}

		boolean is(MallServer.User other) {
			return user != null && user == other;
		}
	}

	final MallServer server;
	final Map<Integer, String> boards = new HashMap<>();
	final List<Post> posts = new ArrayList<>();
	/** uploaded photos by id */
	final Map<String, byte[]> photos = new HashMap<>();
	/** the day on which a member last claimed a game's prize, by "userId/gameId" */
	final Map<String, String> claims = new HashMap<>();

	private Forum(MallServer server) throws Exception {
		this.server = server;
		JSONArray seedBoards = server.seed.getJSONArray("forum_boards");
		for (int i = 0; i < seedBoards.length(); i++) {
			boards.put(seedBoards.getJSONObject(i).getInt("type"), seedBoards.getJSONObject(i).getString("name"));
		}
		JSONArray seedPosts = server.seed.getJSONArray("forum_posts");
		for (int i = 0; i < seedPosts.length(); i++) {
			JSONObject p = seedPosts.getJSONObject(i);
			Post post = new Post();
			post.tid = server.newId();
			post.type = p.getInt("type");
			post.top = p.optBoolean("top");
			post.title = p.getString("title");
			post.content = p.getString("content");
			post.author = author(p.getString("author"));
			post.time = p.getString("time");
			JSONArray pics = p.optJSONArray("photos");
			for (int j = 0; pics != null && j < pics.length(); j++) {
				post.photos.add(new String[] {server.image(pics.getJSONObject(j).getString("pic")), pics.getJSONObject(j).getString("des")});
			}
			JSONArray floors = p.optJSONArray("floors");
			for (int j = 0; floors != null && j < floors.length(); j++) {
				JSONObject f = floors.getJSONObject(j);
				Floor floor = floor(post, author(f.getString("author")), f.getString("content"), f.getString("time"));
				JSONArray replies = f.optJSONArray("replies");
				for (int k = 0; replies != null && k < replies.length(); k++) {
					JSONObject r = replies.getJSONObject(k);
					reply(floor, author(r.getString("author")), r.getString("reply_to"), r.getString("content"), r.getString("time"));
				}
			}
			posts.add(post);
		}
	}

	private Author author(String name) {
		return new Author(server.findUser(name), name);
	}

	private Floor floor(Post post, Author author, String content, String time) {
		Floor floor = new Floor();
		floor.fid = server.newId();
		floor.post = post;
		floor.author = author;
		floor.content = content;
		floor.time = time;
		post.floors.add(floor);
		return floor;
	}

	private Reply reply(Floor floor, Author author, String replyTo, String content, String time) {
		Reply reply = new Reply();
		reply.bid = server.newId();
		reply.author = author;
		reply.replyTo = replyTo;
		reply.content = content;
		reply.time = time;
		floor.replies.add(reply);
		return reply;
	}

	static void register(MallServer server) {
		server.route(SHOP, "/mobile/control/forum/index.php", call -> of(call).board(call));
		server.route(SHOP, "/mobile/control/forum/thread.php", call -> of(call).thread(call));
		server.route(MALL, "/mobile/control/forum/mypost.php", call -> of(call).myPosts(call));
		server.route(MALL, "/mobile/control/forum/myreply.php", call -> of(call).myReplies(call));
		server.route(SHOP, "/mobile/control/forum/photo.php", call -> of(call).photo(call.param("id")));
		server.route(SHOP, "/mobile/control/forum/post.php", call -> of(call).publish(call));
		server.route(SHOP, "/mobile/control/forum/follow.php", keyed("fid", call -> of(call).follow(call)));
		server.route(SHOP, "/mobile/control/forum/reply.php", keyed("bid", call -> of(call).reply(call)));
		server.route(SHOP, "/mobile/control/game/start.php", call -> of(call).startGame(call));
		server.route(SHOP, "/mobile/control/game/over.php", call -> of(call).overGame(call));
	}

	/** The forum's state (server.state "forum"), made from the seed at the first call, once the server has its address. */
	static Forum of(Call call) throws Exception {
		Forum forum = (Forum) call.server.state.get("forum");
		if (forum == null) {
			forum = new Forum(call.server);
			call.server.state.put("forum", forum);
		}
		return forum;
	}

	/** The app reads the new floor's or reply's id before it looks at succeed: a failure carries it too. */
	static MallServer.Route keyed(String key, MallServer.Route route) {
		return call -> {
			try {
				return route.handle(call);
			} catch (MallServer.Fail fail) {
				return new JSONObject().put("succeed", 0).put(key, "").put("error_code", fail.code).put("error_desc", fail.getMessage());
			}
		};
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}

	/** The post that a tid names; else fails. */
	Post post(String tid) {
		for (Post post : posts) {
			if (post.tid.equals(tid)) {
				return post;
			}
		}
		throw new MallServer.Fail(14, "帖子不存在");
	}

	Floor floor(String fid) {
		for (Post post : posts) {
			for (Floor floor : post.floors) {
				if (floor.fid.equals(fid)) {
					return floor;
				}
			}
		}
		throw new MallServer.Fail(14, "该楼层不存在");
	}

	Object photo(String id) {
		byte[] bytes = photos.get(id);
		if (bytes == null) {
			throw new MallServer.Fail(14, "图片不存在");
		}
		return bytes;
	}

	/** Keeps the Base64 photos of a JSON array string; returns their URLs. */
	List<String> keepPhotos(String images) throws Exception {
		List<String> urls = new ArrayList<>();
		JSONArray array = images.isEmpty() ? new JSONArray() : new JSONArray(images);
		for (int i = 0; i < array.length(); i++) {
			String id = server.newId();
			photos.put(id, Base64.getMimeDecoder().decode(array.getString(i)));
			urls.add(server.base() + "/" + SHOP + "/mobile/control/forum/photo.php?id=" + id);
		}
		return urls;
	}

	/** post.php: a new thread on board type (2..5) with its photos and their descriptions. */
	Object publish(Call call) throws Exception {
		MallServer.User user = call.user();
		String content = call.param("content").trim();
		if (content.isEmpty()) {
			throw new MallServer.Fail(14, "请填写帖子内容！");
		}
		int type = call.param("type").matches("\\d") ? Integer.parseInt(call.param("type")) : 0;
		if (!boards.containsKey(type)) {
			throw new MallServer.Fail(14, "板块不存在");
		}
		Post post = new Post();
		post.tid = server.newId();
		post.type = type;
		post.title = call.param("title").trim().isEmpty() ? content.substring(0, Math.min(16, content.length())) : call.param("title").trim();
		post.content = call.param("content");
		post.author = new Author(user, user.username);
		post.time = now();
		List<String> urls = keepPhotos(call.param("image"));
		JSONArray des = call.param("des").isEmpty() ? new JSONArray() : new JSONArray(call.param("des"));
		for (int i = 0; i < urls.size(); i++) {
			post.photos.add(new String[] {urls.get(i), des.optString(i, "")});
		}
		posts.add(post);
		return Call.ok().put("tid", post.tid);
	}

	/** follow.php: a new floor under thread tid, with text or photos. */
	Object follow(Call call) throws Exception {
		MallServer.User user = call.user();
		Post post = post(call.param("tid"));
		List<String> urls = keepPhotos(call.param("image"));
		if (call.param("content").trim().isEmpty() && urls.isEmpty()) {
			throw new MallServer.Fail(14, "请填写内容");
		}
		Floor floor = floor(post, new Author(user, user.username), call.param("content"), now());
		floor.photos.addAll(urls);
		return Call.ok().put("fid", floor.fid);
	}

	/** reply.php: a reply in floor fid, to the floor's author or (bid) to one of its replies. */
	Object reply(Call call) throws Exception {
		MallServer.User user = call.user();
		Floor floor = floor(call.param("fid"));
		String to = floor.author.name;
		String bid = call.param("bid");
		if (!bid.isEmpty() && !bid.equals("0")) {
			to = null;
			for (Reply reply : floor.replies) {
				if (reply.bid.equals(bid)) {
					to = reply.author.name;
				}
			}
			if (to == null) {
				throw new MallServer.Fail(14, "该回复不存在");
			}
		}
		if (call.param("content").trim().isEmpty()) {
			throw new MallServer.Fail(14, "请填写内容");
		}
		return Call.ok().put("bid", reply(floor, new Author(user, user.username), to, call.param("content"), now()).bid);
	}

	// ---- pages ----

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")
				.replace("\n", "<br>");
	}

	/** A string argument of a bridge call inside an href. */
	static String arg(String text) {
		return "'" + esc(text.replace("\\", "\\\\").replace("'", "\\'")) + "'";
	}

	static String page(String title, CharSequence body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:0;background:#f2f2f2;color:#333}"
				+ "h3{margin:0;padding:10px;background:#fff}.item{background:#fff;margin:6px 0;padding:10px}"
				+ ".meta{color:#888;font-size:12px}a{color:#e8452c;text-decoration:none}img{max-width:100%}"
				+ ".reply{background:#f7f7f7;margin:4px 0 0 12px;padding:6px}</style></head><body><h3>" + esc(title) + "</h3>"
				+ body + "</body></html>";
	}

	/** A thread's row in a list: its title (a link to the thread), board, author, time and floor count. */
	String row(Post post) {
		String url = THREAD + post.tid + (post.top ? "&top=1" : "");
		return "<div class=\"item\"><a href=\"javascript:Android.showPostInfo(" + arg(url) + ")\">" + (post.top ? "[置顶] " : "")
				+ esc(post.title) + "</a><div class=\"meta\">" + esc(boards.get(post.type)) + " · " + esc(post.author.name) + " · "
				+ post.time + " · " + post.floors.size() + "跟帖</div></div>";
	}

	/** The games on a board (all of them on the hot list), each a link that starts it, unless claimed today. */
	String games(MallServer.User user, int type) throws Exception {
		StringBuilder html = new StringBuilder();
		JSONArray games = server.seed.getJSONArray("forum_games");
		for (int i = 0; i < games.length(); i++) {
			JSONObject game = games.getJSONObject(i);
			if (type == 0 || game.getInt("type") == type) {
				int state = user != null && LocalDate.now().toString().equals(claims.get(user.id + "/" + game.getString("id"))) ? 0 : 1;
				html.append("<div class=\"item\"><a href=\"javascript:Android.playGame(").append(arg(game.getString("id"))).append(",")
						.append(state).append(")\">").append(esc(game.getString("name"))).append("：过关赢优惠券</a></div>");
			}
		}
		return html.toString();
	}

	static MallServer.User viewer(Call call) {
		MallServer.Session session = call.session();
		return session == null ? null : session.user;
	}

	/** index.php: a board's threads (type 2..5), pinned first then newest; without type the hot list of every board. */
	Object board(Call call) throws Exception {
		int type = call.param("type").isEmpty() ? 0 : call.param("type").matches("\\d") ? Integer.parseInt(call.param("type")) : -1;
		if (type != 0 && !boards.containsKey(type)) {
			return page("社区", "<div class=\"item\">板块不存在</div>");
		}
		List<Post> list = new ArrayList<>();
		for (Post post : posts) {
			if (type == 0 || post.type == type) {
				list.add(0, post);
			}
		}
		list.sort(type == 0 ? Comparator.comparing((Post p) -> !p.top).thenComparing(p -> -p.floors.size())
				: Comparator.comparing((Post p) -> !p.top));
		StringBuilder html = new StringBuilder(games(viewer(call), type));
		for (Post post : list) {
			html.append(row(post));
		}
		if (list.isEmpty()) {
			html.append("<div class=\"item\">暂无帖子</div>");
		}
		return page(type == 0 ? "热帖" : boards.get(type), html);
	}

	/** A floor with its replies; the links answer the floor's author or a reply's author. */
	String floorHtml(Floor floor, int number) {
		StringBuilder html = new StringBuilder("<div class=\"item\" id=\"f" + floor.fid + "\"><div class=\"meta\">"
				+ (number > 0 ? number + "楼 · " : "") + esc(floor.author.name) + " · " + floor.time + "</div>" + esc(floor.content));
		for (String url : floor.photos) {
			html.append("<img src=\"").append(esc(url)).append("\">");
		}
		html.append(" <a href=\"javascript:Android.replyPost(").append(arg(floor.fid)).append(",'0',").append(arg(floor.author.name))
				.append(")\">回复</a>");
		for (Reply reply : floor.replies) {
			html.append("<div class=\"reply\" id=\"b").append(reply.bid).append("\">").append(esc(reply.author.name)).append(" 回复 ")
					.append(esc(reply.replyTo)).append("：").append(esc(reply.content)).append(" <span class=\"meta\">").append(reply.time)
					.append("</span> <a href=\"javascript:Android.replyPost(").append(arg(floor.fid)).append(",").append(arg(reply.bid))
					.append(",").append(arg(reply.author.name)).append(")\">回复</a></div>");
		}
		return html.append("</div>").toString();
	}

	/** thread.php: a thread with its photos and floors; fid/bid scroll to a new floor or reply. */
	Object thread(Call call) throws Exception {
		Post post;
		try {
			post = post(call.param("tid"));
		} catch (MallServer.Fail fail) {
			return page("主题帖", "<div class=\"item\">" + fail.getMessage() + "</div>");
		}
		StringBuilder html = new StringBuilder("<div class=\"item\"><div class=\"meta\">" + esc(boards.get(post.type)) + " · "
				+ esc(post.author.name) + " · " + post.time + "</div><p>" + esc(post.content) + "</p>");
		for (String[] photo : post.photos) {
			html.append("<img src=\"").append(esc(photo[0])).append("\"><p>").append(esc(photo[1])).append("</p>");
		}
		html.append("<a href=\"javascript:Android.followPost(").append(arg(post.tid)).append(")\">跟帖</a></div>");
		for (int i = 0; i < post.floors.size(); i++) {
			html.append(floorHtml(post.floors.get(i), i + 1));
		}
		String anchor = !call.param("bid").isEmpty() ? "b" + call.param("bid") : !call.param("fid").isEmpty() ? "f" + call.param("fid") : "";
		if (!anchor.isEmpty()) {
			html.append("<script>location.hash=").append(arg(anchor)).append(";</script>");
		}
		return page(post.title, html);
	}

	/** mypost.php: the threads that the session's member started, newest first. */
	Object myPosts(Call call) throws Exception {
		MallServer.User user = viewer(call);
		if (user == null) {
			return page("我的帖子", "<div class=\"item\">请先登录</div>");
		}
		StringBuilder html = new StringBuilder();
		for (int i = posts.size() - 1; i >= 0; i--) {
			if (posts.get(i).author.is(user)) {
				html.append(row(posts.get(i)));
			}
		}
		return page("我的帖子", html.length() == 0 ? "<div class=\"item\">暂无帖子</div>" : html);
	}

	/** myreply.php: the floors that the member wrote or replied in, under their threads' titles. */
	Object myReplies(Call call) throws Exception {
		MallServer.User user = viewer(call);
		if (user == null) {
			return page("我的回复", "<div class=\"item\">请先登录</div>");
		}
		StringBuilder html = new StringBuilder();
		for (int i = posts.size() - 1; i >= 0; i--) {
			for (Floor floor : posts.get(i).floors) {
				boolean mine = floor.author.is(user);
				for (Reply reply : floor.replies) {
					mine |= reply.author.is(user);
				}
				if (mine) {
					html.append(row(floor.post)).append(floorHtml(floor, 0));
				}
			}
		}
		return page("我的回复", html.length() == 0 ? "<div class=\"item\">暂无回复</div>" : html);
	}

	// ---- the mini-game ----

	JSONObject game(String id) throws Exception {
		JSONObject game = Catalog.find(server.seed.getJSONArray("forum_games"), "id", id);
		if (game == null) {
			throw new MallServer.Fail(14, "游戏不存在");
		}
		return game;
	}

	/** start.php: the game's two pictures, its name and the reward of each level (1..N). */
	Object startGame(Call call) throws Exception {
		call.user();
		JSONObject game = game(call.param("gameid"));
		JSONArray rewards = new JSONArray();
		JSONArray seedRewards = game.getJSONArray("rewards");
		for (int i = 0; i < seedRewards.length(); i++) {
			rewards.put(new JSONObject().put("level", i + 1).put("reward_desc", seedRewards.getJSONObject(i).getString("reward_desc")));
		}
		return Call.ok().put("image1", server.image(game.getString("image1"))).put("image2", server.image(game.getString("image2")))
				.put("name", game.getString("name")).put("reward", rewards);
	}

	/** over.php: gives the member the coupon of the levels cleared, once a day per game. */
	Object overGame(Call call) throws Exception {
		MallServer.User user = call.user();
		JSONObject game = game(call.param("gameid"));
		JSONArray rewards = game.getJSONArray("rewards");
		int level = call.param("level").matches("\\d+") ? Integer.parseInt(call.param("level")) : 0;
		if (level < 1 || level > rewards.length()) {
			throw new MallServer.Fail(14, "没有可领取的奖励");
		}
		String today = LocalDate.now().toString();
		if (today.equals(claims.get(user.id + "/" + game.getString("id")))) {
			throw new MallServer.Fail(15, "券已领，明天再来玩吧！");
		}
		claims.put(user.id + "/" + game.getString("id"), today);
		JSONObject reward = rewards.getJSONObject(level - 1);
		user.coupons.add(new JSONObject().put("coupon_code", "G" + server.newId()).put("number", reward.getString("number"))
				.put("min_price", reward.getString("min_price")).put("product_id", "0").put("coupon_type", "1").put("status", "1")
				.put("etime", LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")))
				.put("img", server.image("coupon")));
		return Call.ok().put("desc", "恭喜您获得" + reward.getString("reward_desc") + "，已放入您的优惠券");
	}
}
