/*
 * Drives the forum tab, its threads, posting, the user's own posts and the find-the-difference
 * game through AppDriver against its local server. Each test checks both the screens and what the
 * server recorded. Because the WebViews run no script, a test fetches the HTML that a WebView last
 * loaded and pulls the arguments of an Android.* call out of it with link. It then invokes the
 * same method on the JsBridge registered under that name. Comment boxes that the bridge opens are
 * filled and sent by comment, which clears toasts first so the next toast belongs to that submit.
 */
package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.galnolor.mall.activity.GameActivtiy;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.activity.MyPostInfoActivity;
import com.galnolor.mall.activity.ObtainPicActivity;
import com.galnolor.mall.activity.PulishPostActivity;
import com.galnolor.mall.activity.ShowPostInfoActivity;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.utils.JsBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The forum tab and its mini-game. The WebViews run no script here: a test reads the
 * page that the WebView loaded from the server and calls the bridge as the page's link would.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

	/**
	 * Built anew for every test in setUp and closed in tearDown, so no app or server state carries
	 * from one test to the next.
	 */
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	private WebView web(int id) {
		// Searches whichever activity is on top at call time, so it must run after the screen that
		// holds the WebView has opened.
		return (WebView) driver.top().findViewById(id);
	}

	private String loaded(WebView view) {
		return shadowOf(view).getLastLoadedUrl();
	}

	private String url(String hostPath) {
		// Reads the session id at call time, so after a login the expected URL carries the new id.
		// hostPath must end in "?" or "&" so that sid lands as a query parameter: "…/index.php?"
		// becomes base + "/…/index.php?sid=" + the id.
		return driver.server.base() + "/" + hostPath + "sid=" + BaseRequest.sessionId;
	}

	/** The page that the WebView shows, from the server. */
	private static String page(WebView view) throws Exception {
		// Requests the loaded URL from the test server again rather than reading the WebView, and
		// decodes the body as UTF-8.
		try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The arguments of the first bridge call Android.method(...) of the page that follows the text. */
	private static List<String> link(String html, String after, String method) {
		// An empty after matches at index 0, so the first such call on the page is taken.
		int at = html.indexOf(after);
		assertTrue(after + " not on the page", at >= 0);
		int start = html.indexOf("Android." + method + "(", at);
		// The offset 9 skips "Android." (8 characters) plus "(". The arguments run to the first
		// `)"`, which closes the call inside its double-quoted attribute. The two entities are
		// undone so quotes and ampersands inside arguments read as written.
		String args = html.substring(start + method.length() + 9, html.indexOf(")\"", start)).replace("&#39;", "'").replace("&amp;", "&");
		List<String> list = new ArrayList<>();
		// Each match is either a single-quoted string, whose backslash escapes are kept as they
		// are, or a run of digits. For 'a?b=1', 1 the list holds "a?b=1" and "1".
		Matcher m = Pattern.compile("'((?:\\\\.|[^'])*)'|(\\d+)").matcher(args);
		while (m.find()) {
			list.add(m.group(1) != null ? m.group(1) : m.group(2));
		}
		return list;
	}

	private static JsBridge bridge(WebView view) {
		// The page calls methods on the object registered as "Android", so calling them here
		// stands in for a tap on the page's link.
		return (JsBridge) shadowOf(view).getJavascriptInterface("Android");
	}

	private WebView forumTab() {
		driver.click(R.id.layout_main_tab_forum);
		return web(R.id.hot_post_web);
	}

	/** Types into the comment box that the bridge opened and sends it. */
	private EditText comment(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText edit = (EditText) dialog.findViewById(R.id.edit_main);
		edit.setText(text);
		ShadowToast.reset();
		dialog.findViewById(R.id.txt_submit).performClick();
		// An empty comment is expected to send nothing, so no toast is waited for; otherwise the
		// server's answer gets up to 5 seconds.
		driver.until(() -> AppDriver.lastToast() != null, text.isEmpty() ? 0 : 5000);
		return edit;
	}

	@Test
	public void boardsListThreadsAndAThreadOpensWithItsFloors() throws Exception {
		driver.launchToMain("demo", "123456");
		WebView forum = forumTab();
		assertEquals(url("www.shop.example/mobile/control/forum/index.php?"), loaded(forum));
		String hot = page(forum);
		assertTrue(hot.contains("热帖") && hot.contains("[置顶] 社区小游戏") && hot.contains("小区的快递柜在哪里？"));
		// Picking a board reloads the same WebView with type=2, and that page leaves out threads
		// from other boards.
		driver.clickText("美食");
		assertEquals(url("www.shop.example/mobile/control/forum/index.php?type=2&"), loaded(forum));
		String food = page(forum);
		assertTrue(food.contains("<h3>美食</h3>") && !food.contains("快递柜"));

		// The board's first thread link opens ShowPostInfoActivity, whose title tells an ordinary
		// thread from a pinned one.
		bridge(forum).showPostInfo(link(food, "", "showPostInfo").get(0));
		driver.settle();
		assertNotNull(driver.find(ShowPostInfoActivity.class));
		assertEquals("主题帖", driver.text(R.id.title));
		String thread = page(web(R.id.web_view));
		assertTrue(thread.contains("秋冬养生汤") && thread.contains("1楼 · demo") && thread.contains("小厨娘 回复 demo：记得小火慢炖哦"));
		driver.back();
		driver.clickText("热帖");
		// The hot list's first link is the pinned game thread, so this time the title reads as
		// pinned.
		bridge(forum).showPostInfo(link(page(forum), "", "showPostInfo").get(0));
		driver.settle();
		assertEquals("置顶帖", driver.text(R.id.title));
	}

	@Test
	public void followAndReplyInAThread() throws Exception {
		driver.launchToMain("demo", "123456");
		WebView forum = forumTab();
		driver.clickText("问答");
		String threadUrl = link(page(forum), "", "showPostInfo").get(0);
		bridge(forum).showPostInfo(threadUrl);
		driver.settle();
		WebView thread = web(R.id.web_view);
		// The thread page's followPost link carries the thread id as its only argument.
		String tid = link(page(thread), "", "followPost").get(0);

		bridge(thread).followPost(tid);
		driver.settle();
		// Counted before the empty submit to show that it makes no server call.
		int calls = driver.server.calls.size();
		assertEquals("我也说一句。。。", comment("").getHint().toString());
		assertEquals(calls, driver.server.calls.size());
		comment("西门也有一个");
		assertEquals("发表成功！", AppDriver.lastToast());
		String html = page(thread);
		assertTrue(html.contains("2楼 · demo") && html.contains("西门也有一个"));
		// Posting reloads the thread with fid set to the new floor, which equals the first
		// argument of that floor's own reply link.
		List<String> floor = link(html, "2楼 · demo", "replyPost");
		assertTrue(loaded(thread).endsWith("&fid=" + floor.get(0)));

		List<String> reply = link(html, "1楼 · 阿梅", "replyPost");
		// The three arguments come from the reply link under the named floor. Replying there puts
		// that author in the hint and reloads with both fid and bid.
		bridge(thread).replyPost(reply.get(0), reply.get(1), reply.get(2));
		driver.settle();
		assertEquals("回复 阿梅:", comment("谢谢").getHint().toString());
		html = page(thread);
		assertTrue(html.contains("demo 回复 阿梅：谢谢"));
		assertTrue(loaded(thread).contains("&fid=" + reply.get(0) + "&bid="));
	}

	@Test
	public void publishAPostWithAPhoto() throws Exception {
		driver.launchToMain("demo", "123456");
		WebView forum = forumTab();
		driver.click(R.id.publish_button);
		// Kept so the wait after submitting can watch it be destroyed.
		PulishPostActivity publish = driver.find(PulishPostActivity.class);
		assertNotNull(publish);
		driver.type(R.id.et_title, "番茄炒蛋");
		driver.click(R.id.tv_client_submit);
		// The dialog's second text view holds the message; content is checked before the photo.
		assertEquals("请填写帖子内容！", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1));
		driver.type(R.id.et_content, "先炒蛋再炒番茄");
		driver.click(R.id.tv_client_submit);
		assertEquals("请添加菜品图片！", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1));
		ShadowDialog.getLatestDialog().dismiss();

		driver.click(R.id.edit_photo_view);
		// The album entry of the photo popup opens ObtainPicActivity, which starts a picker intent
		// that the driver records in external.
		shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.album_text).performClick();
		driver.settle();
		ObtainPicActivity picker = driver.find(ObtainPicActivity.class);
		File photo = new File(driver.app.getCacheDir(), "dish.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Answers that last recorded intent with a file URI to a small JPEG, as a gallery would.
		shadowOf(picker).receiveResult(driver.external.get(driver.external.size() - 1), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		driver.settle();
		driver.type(R.id.describe_text, "出锅装盘");
		driver.click(R.id.tv_client_submit);
		driver.until(() -> publish.isDestroyed(), 10000);
		assertEquals("发帖成功", AppDriver.lastToast());
		// After posting, the forum shows the new post's board (type=2) instead of the hot list.
		assertEquals(url("www.shop.example/mobile/control/forum/index.php?type=2&"), loaded(forum));
		bridge(forum).showPostInfo(link(page(forum), "", "showPostInfo").get(0));
		driver.settle();
		String thread = page(web(R.id.web_view));
		assertTrue(thread.contains("<h3>番茄炒蛋</h3>") && thread.contains("美食 · demo") && thread.contains("出锅装盘"));
		// The uploaded photo is served back through photo.php, and its body must not be empty.
		Matcher img = Pattern.compile("<img src=\"([^\"]+photo.php[^\"]+)\"").matcher(thread);
		assertTrue(img.find());
		try (InputStream in = new URL(img.group(1)).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
	}

	@Test
	public void myPostsAndMyRepliesAndAnswerAReply() throws Exception {
		driver.launchToMain("demo", "123456");
		forumTab();
		driver.click(R.id.more_button);
		// The more button's popup leads to my posts; my replies is a tab of the same screen that
		// reuses one WebView.
		shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.bt_post).performClick();
		driver.settle();
		assertNotNull(driver.find(MyPostInfoActivity.class));
		WebView mine = web(R.id.my_web);
		assertEquals(url("www.mall.example/mobile/control/forum/mypost.php?"), loaded(mine));
		String posts = page(mine);
		assertTrue(posts.contains("周末跳蚤市场") && !posts.contains("秋冬养生汤"));

		driver.click(R.id.myreply);
		assertEquals(url("www.mall.example/mobile/control/forum/myreply.php?"), loaded(mine));
		String replies = page(mine);
		// Only threads that demo replied to are listed.
		assertTrue(replies.contains("秋冬养生汤") && replies.contains("看着就好喝") && !replies.contains("快递柜"));
		List<String> reply = link(replies, "小厨娘 回复 demo", "replyPost");
		bridge(mine).replyPost(reply.get(0), reply.get(1), reply.get(2));
		driver.settle();
		assertEquals("回复 小厨娘:", comment("好的").getHint().toString());
		assertEquals("发表成功！", AppDriver.lastToast());
		// Answering from my replies reloads the WebView once rather than loading a new URL.
		assertEquals(1, shadowOf(mine).getReloadInvocations());
		assertTrue(page(mine).contains("demo 回复 小厨娘：好的"));
	}

	@Test
	public void aGuestCannotPostOrPlayUntilLoggedIn() throws Exception {
		// Null credentials start the app without logging in.
		driver.launchToMain(null, null);
		WebView forum = forumTab();
		String hot = page(forum);
		bridge(forum).showPostInfo(link(hot, "", "showPostInfo").get(0));
		driver.settle();
		WebView thread = web(R.id.web_view);
		bridge(thread).followPost(link(page(thread), "", "followPost").get(0));
		driver.settle();
		// A guest's comment is refused with a toast.
		comment("路过");
		assertEquals("您尚未登陆", AppDriver.lastToast());
		driver.back();
		ShadowToast.reset();
		// Uses the hot page fetched earlier. The refusal for a guest arrives later as a toast,
		// hence the wait, and ivc_back_game then leaves the game screen.
		bridge(forum).playGame(link(hot, "", "playGame").get(0), 1);
		driver.until(() -> AppDriver.lastToast() != null, 10000);
		assertEquals("您尚未登陆", AppDriver.lastToast());
		driver.click(R.id.ivc_back_game);

		driver.click(R.id.publish_button);
		assertNotNull(driver.find(LoginActivity.class));
		driver.type(R.id.login_input_name, "demo");
		driver.type(R.id.login_input_password, "123456");
		driver.click(R.id.login_btn);
		driver.until(() -> driver.top() instanceof MainActivity, 10000);
		// After login the forum reloads the hot list with the new session id, and publishing then
		// opens the editor instead of login.
		assertEquals(url("www.shop.example/mobile/control/forum/index.php?"), loaded(forum));
		driver.click(R.id.publish_button);
		assertNotNull(driver.find(PulishPostActivity.class));
	}

	/** Opens the game from the hot list's link, as the page would, and waits for its first level. */
	private GameActivtiy play() throws Exception {
		WebView forum = forumTab();
		List<String> game = link(page(forum), "", "playGame");
		// The second argument is 1 while the coupon can still be won; after a claim the link
		// carries 0, as the win test checks.
		assertEquals("1", game.get(1));
		bridge(forum).playGame(game.get(0), Integer.parseInt(game.get(1)));
		// Waits both for the game screen and for level 1's label, which is set once the game has
		// loaded.
		driver.until(() -> driver.top() instanceof GameActivtiy && "第1关".equals(driver.text(R.id.game_level_label)), 8000);
		assertEquals("第1关", driver.text(R.id.game_level_label));
		return (GameActivtiy) driver.top();
	}

	/** Clears the shown level: on a grid of level+1 columns, taps the one different picture level times. */
	private void clearLevel(int level) {
		for (int n = 0; n < level; n++) {
			// The grid and its adapter are fetched afresh for each tap, since a tap may replace
			// the board. Every board of a level has (level+1)² tiles, so 9 for level 2.
			android.widget.GridView grid = (android.widget.GridView) driver.top().findViewById(R.id.skiing_layout);
			ListAdapter tiles = grid.getAdapter();
			assertEquals((level + 1) * (level + 1), tiles.getCount());
			for (int i = 0; i < tiles.getCount(); i++) {
				View tile = tiles.getView(i, null, grid);
				// Only the different picture has a click listener, so the first tile with one is
				// tapped. For level 3 this happens three times on 16-tile boards.
				if (tile.hasOnClickListeners()) {
					tile.performClick();
					break;
				}
			}
			driver.settle();
		}
	}

	@Test
	public void winTheGameAndSpendTheCoupon() throws Exception {
		driver.launchToMain("demo", "123456");
		play();
		assertEquals("找不同", driver.text(R.id.game_title_text));
		// Clearing levels 1, 2 and 3 with 1, 2 and 3 taps wins the whole game and the top prize.
		clearLevel(1);
		assertEquals("第2关", driver.text(R.id.game_level_label));
		clearLevel(2);
		clearLevel(3);
		assertEquals("恭喜您，通关了！", driver.text(R.id.game_result_title));
		assertEquals("最高奖赏", driver.text(R.id.game_result_subtitle));
		assertEquals("10元优惠券", driver.text(R.id.game_prize_text));
		driver.click(R.id.game_claim);
		driver.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing(), 10000);
		assertEquals("恭喜您获得10元优惠券，已放入您的优惠券", AppDriver.texts(AppDriver.lastDialog().getWindow().getDecorView()).get(1));
		// The claim is kept on the server as a single coupon whose number is "10".
		List<JSONObject> coupons = driver.server.findUser("demo").coupons;
		assertEquals(1, coupons.size());
		assertEquals("10", coupons.get(0).getString("number"));
		// The negative button closes the game and returns to the main screen.
		driver.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(driver.top() instanceof MainActivity);

		WebView forum = forumTab();
		List<String> game = link(page(forum), "", "playGame");
		assertEquals("0", game.get(1));
		// With the coupon taken, the toast comes at once and no game opens.
		bridge(forum).playGame(game.get(0), 0);
		assertEquals("券已领，明天再来玩吧！", AppDriver.lastToast());
	}

	@Test
	public void timeRunsOutThenAClearedLevelIsClaimed() throws Exception {
		driver.launchToMain("demo", "123456");
		play();
		// Moving the clock 61 seconds ends the time with no level cleared, which gives the failure
		// result without a claim button.
		driver.advance(61000);
		assertEquals("小菜鸟！", driver.text(R.id.game_result_title));
		assertEquals("加油哦！", driver.text(R.id.game_result_subtitle));
		assertEquals(View.GONE, driver.top().findViewById(R.id.game_claim).getVisibility());
		// game_start begins again at level 1.
		driver.click(R.id.game_start);
		assertEquals("第1关", driver.text(R.id.game_level_label));
		clearLevel(1);
		// One cleared level before the time runs out earns the smaller prize.
		driver.advance(61000);
		assertEquals("恭喜您！", driver.text(R.id.game_result_title));
		assertEquals("获得", driver.text(R.id.game_result_subtitle));
		assertEquals("3元优惠券", driver.text(R.id.game_prize_text));
		driver.click(R.id.game_claim);
		driver.until(() -> AppDriver.lastDialog() != null && AppDriver.lastDialog().isShowing(), 10000);
		// The positive button also closes the game screen, and the server then holds the 3 coupon.
		driver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertNull(driver.find(GameActivtiy.class));
		assertEquals("3", driver.server.findUser("demo").coupons.get(0).getString("number"));
	}
}
