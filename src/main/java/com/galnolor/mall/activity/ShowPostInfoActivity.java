/*
 * Displays a forum post in a WebView loaded from the "url" intent extra with the session id
 * appended, and exposes a JsBridge to the page's scripts. As a PostTarget it holds the ids stored
 * by showTidDialog and showReplyDialog, each of which opens a CommentDialogFragment. When
 * setTopicId receives a value, it reloads the page with that value appended and dismisses
 * whichever dialog is pending. Which dialog is pending, along with its ids, is written to the
 * saved-instance bundle and read back when the activity is recreated.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.UrlRewriter;
import com.galnolor.mall.ui.CommentDialogFragment;
import com.galnolor.mall.utils.JsBridge;
import com.galnolor.mall.widgets.PostTarget;

public class ShowPostInfoActivity extends BaseActivity implements PostTarget {

	WebView webView;

	ProgressBar progressBar;

	private String url;

	private LinearLayout backLayout;

	private TextView titleView;

	/**
	 * Non-null only while a topic dialog is pending; setTopicId and onSaveInstanceState test this
	 * to pick the URL form and the state to save.
	 */
	private CommentDialogFragment tidDialog;

	private CommentDialogFragment replyDialog;
	
	private String tid;
	
	private String fid;
	
	private String bid;
	
	private String postName;
	
	/**
	 * These are the values stored under the "state" key, so onRestoreInstanceState knows which
	 * dialog's ids to read back.
	 */
	private static String followState = "follow";
	
	private static String replyState = "reply";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_post);
		url = getIntent().getStringExtra("url");
		titleView = (TextView) findViewById(R.id.title);
		// The intent must carry a "url" extra. A URL containing "top=1" gets the pinned-post
		// title, and any other URL gets the topic-post title.
		if(url.contains("top=1")){
			titleView.setText("置顶帖");
		}
		else{
			titleView.setText("主题帖");
		}
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(new ShowPostInfoCloseListener(this));
		webView = (WebView) findViewById(R.id.web_view);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsBridge(this),
				"Android");
		// The sid is joined with "&", so the incoming URL is expected to already hold a query
		// string.
		webView.loadUrl(UrlRewriter.rewrite(url + "&sid=" + BaseRequest.sessionId));
		webView.setWebViewClient(new ShowPostInfoWebViewClient(this));
		webView.setWebChromeClient(new ShowPostInfoChromeClient(this));
		webView.setOnLongClickListener(new ShowPostInfoLongClickListener(this));
		// 设置无滚动条
		webView.setVerticalScrollBarEnabled(false);
	}

	@Override
	public final String getTopicId() {
		return tid;
	}

	@Override
	public final String getForumId() {
		return fid;
	}

	@Override
	public final String getBoardId() {
		return bid;
	}

	/**
	 * The value is appended as fid when a topic dialog is pending, or as bid after the stored fid
	 * when a reply dialog is pending. For example, with url "…?tid=5", a reply dialog, fid "3" and
	 * value "9", the page loads "…?tid=5&fid=3&bid=9".
	 */
	@Override
	public final void setTopicId(final String forumId) {
		if (tidDialog != null) {
			webView.loadUrl(UrlRewriter.rewrite(url + "&fid=" + forumId));
			tidDialog.dismiss();
			// Clearing the field marks nothing as pending, so the next show builds a new fragment.
			tidDialog = null;
		}
		if (replyDialog != null) {
			webView.loadUrl(UrlRewriter.rewrite(url + "&fid=" + fid + "&bid=" + forumId));
			replyDialog.dismiss();
			replyDialog = null;
		}
	}

	public final void showTidDialog(String tid) {
		this.tid = tid;
		if (tidDialog == null) {
			tidDialog = new CommentDialogFragment(0);
		}
		tidDialog.show(getSupportFragmentManager(), "");
	}

	public final void showReplyDialog(String fid, String bid, String postName) {
		this.fid = fid;
		this.bid = bid;
		this.postName = postName;
		if (replyDialog == null) {
			replyDialog = new CommentDialogFragment(1);
		}
		replyDialog.show(getSupportFragmentManager(), "");
	}
	
	@Override
	public final String getReplyTargetId(){
		return postName;
	}
	
	/**
	 * If both dialogs are pending, the reply branch runs second and overwrites "state", so only
	 * the reply ids are restored.
	 */
	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		if (tidDialog != null) {
			state.putString("state", followState);
			state.putString("tid", tid);
		}
		if (replyDialog != null) {
			state.putString("state", replyState);
			state.putString("fid", fid);
			state.putString("bid", bid);
			state.putString("name", postName);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// Only the fragment objects are recreated, so setTopicId's null checks hold again; nothing
		// here shows them.
		super.onRestoreInstanceState(state);
		if (state != null) {
			String tag = state.getString("state");
			if (followState.equals(tag)) {
				tid = state.getString("tid");
				if (tidDialog == null) {
					tidDialog = new CommentDialogFragment(0);
				}
			} else if (replyState.equals(tag)) {
				fid = state.getString("fid");
				bid = state.getString("bid");
				postName = state.getString("name");
				if (replyDialog == null) {
					replyDialog = new CommentDialogFragment(1);
				}
			}
		}
	}

}
