/*
 * Shows the user's own forum posts or replies in a WebView, with two tabs that switch between the
 * two pages. Each page URL carries the session id from BaseRequest and goes through UrlRewriter
 * before loading. The "flag" extra picks the starting tab. As a PostTarget, showDialog stores the
 * goods id, remark and reply target that the getters return, then opens a CommentDialogFragment.
 * setTopicId reloads the page and drops that dialog. The page's scripts reach this activity
 * through a JsBridge registered as "Android".
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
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

public class MyPostInfoActivity extends BaseActivity
	implements View.OnClickListener, PostTarget {
    /**
     * Tab containers and their indicator strips; resetTabColors greys all four, then the selected
     * tab's pair is painted white and orange.
     */
    private LinearLayout pointReplyTab;
    private LinearLayout ordinaryReplyTab;
    private View pointReplyIndicator;
    private View ordinaryReplyIndicator;
    WebView webView;
    ProgressBar progressBar;
    private String defaultTitle = "信息";
    /**
     * Set in onCreate only when "flag" is "myreply" or "mypost"; any other value leaves it null
     * when it is passed to UrlRewriter.rewrite.
     */
    private String pageUrl;
    private CommentDialogFragment loadingDialog;

	/**
	 * Greys every tab and indicator, so that only the pair highlighted right afterwards stands
	 * out; each tab switch calls this first.
	 */
	private void resetTabColors() {
		pointReplyTab.setBackgroundColor(Color.parseColor("#eaeaea"));
    	ordinaryReplyTab.setBackgroundColor(Color.parseColor("#eaeaea"));
    	pointReplyIndicator.setBackgroundColor(Color.parseColor("#eaeaea"));
    	ordinaryReplyIndicator.setBackgroundColor(Color.parseColor("#eaeaea"));
	}

	/**
	 * Filled by showDialog and returned by getForumId, getBoardId and getReplyTargetId; each keeps
	 * its last value until the next showDialog call.
	 */
	private String goodsId;
	private String remark;
	private String replyTo;

	@Override
	public final String getTopicId() {
		return null;
	}

	/**
	 * The argument is ignored: the page is reloaded, and the dialog is dismissed and set to null
	 * so the next showDialog builds a fresh one.
	 */
	@Override
	public final void setTopicId(String topicId) {
		webView.reload();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * The ids are stored before the dialog is shown, so the getters already return them while it
	 * is open; an undismissed dialog instance is reused.
	 */
	public final void showDialog(String goodsId, String remark, String replyTo) {
		this.goodsId = goodsId;
		this.remark = remark;
		this.replyTo = replyTo;
		if (loadingDialog == null) {
			loadingDialog = new CommentDialogFragment(1);
		}
		loadingDialog.show(getSupportFragmentManager(), "");
	}

	@Override
	public final String getForumId() {
		return goodsId;
	}

	@Override
	public final String getBoardId() {
		return remark;
	}

	@Override
	public final String getReplyTargetId() {
		return replyTo;
	}

	/**
	 * The local pageUrl in each tab branch shadows the field, so the field keeps the URL chosen in
	 * onCreate; each click reads the current session id.
	 */
	@Override
    public void onClick(View view) {
    	if (view.getId() == R.id.back_btn) {
    		finish();
    	} else if (view.getId() == R.id.mypost) {
    		resetTabColors();
    		pointReplyTab.setBackgroundColor(Color.parseColor("#ffffff"));
	    	pointReplyIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
    		String pageUrl = "http://www.mall.example/mobile/control/forum/mypost.php?sid=" + BaseRequest.sessionId;
    		webView.loadUrl(UrlRewriter.rewrite(pageUrl));
		} else if (view.getId() == R.id.myreply) {
			resetTabColors();
			ordinaryReplyTab.setBackgroundColor(Color.parseColor("#ffffff"));
			ordinaryReplyIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
			String pageUrl = "http://www.mall.example/mobile/control/forum/myreply.php?sid=" + BaseRequest.sessionId;
			webView.loadUrl(UrlRewriter.rewrite(pageUrl));
    	}
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_123wei_info);
        TextView titleView = (TextView) findViewById(R.id.textView1);
        titleView.setText(defaultTitle);
        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        pointReplyTab = (LinearLayout) findViewById(R.id.mypost);
        ordinaryReplyTab = (LinearLayout) findViewById(R.id.myreply);
        pointReplyTab.setOnClickListener(this);
        ordinaryReplyTab.setOnClickListener(this);
        pointReplyIndicator = (View) findViewById(R.id.mypost_indicator);
        ordinaryReplyIndicator = (View) findViewById(R.id.myreply_indicator);
        webView = (WebView) findViewById(R.id.my_web);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        resetTabColors();
        Intent intent = getIntent();
        // The "flag" extra must be present, since equals is called on it directly; "myreply" and
        // "mypost" select the matching tab and page.
        if (intent.getStringExtra("flag").equals("myreply")) {
        	ordinaryReplyTab.setBackgroundColor(Color.parseColor("#ffffff"));
        	ordinaryReplyIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
        	pageUrl = "http://www.mall.example/mobile/control/forum/myreply.php?sid=" + BaseRequest.sessionId;
        } else if (intent.getStringExtra("flag").equals("mypost")) {
        	pointReplyTab.setBackgroundColor(Color.parseColor("#ffffff"));
        	pointReplyIndicator.setBackgroundColor(Color.parseColor("#ff9900"));
        	pageUrl = "http://www.mall.example/mobile/control/forum/mypost.php?sid=" + BaseRequest.sessionId;
        }
        // JavaScript and the "Android" bridge are set up before the first loadUrl, so scripts on
        // that page can already call JsBridge.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(
        		new JsBridge(this), "Android");
        webView.loadUrl(UrlRewriter.rewrite(this.pageUrl));
        // The clients are installed after loadUrl is called; each is built with this activity.
        webView.setWebViewClient(new MyPostInfoWebViewClient(this));
        webView.setWebChromeClient(new MyPostInfoChromeClient(this));
        webView.setOnLongClickListener(new MyPostInfoLongClickListener(this));
        webView.setVerticalScrollBarEnabled(false);
    }
}
