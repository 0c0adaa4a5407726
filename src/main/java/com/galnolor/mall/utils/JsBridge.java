/*
 * Holds the methods that the page in a WebView calls from JavaScript, and each one turns into an
 * Activity call on the stored context. The post actions act only when that context is one of the
 * post screens, while playGame and showPostInfo start new screens.
 */
package com.galnolor.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.galnolor.mall.activity.GameActivtiy;
import com.galnolor.mall.activity.MyPostInfoActivity;
import com.galnolor.mall.activity.ShowPostInfoActivity;
import com.galnolor.mall.popup.MessageToast;

/**
 * JavaScript回调函数
 */
public final class JsBridge {
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 */
	public JsBridge(final Context ctx) {
		this.context = ctx;
	}

	/**
	 * 关注帖子
	 * 
	 * @param tid
	 *            帖子ID
	 */
	@JavascriptInterface
	public final void followPost(final String tid) {
		// With any other context the call is ignored.
		if (context instanceof ShowPostInfoActivity) {
			((ShowPostInfoActivity) context).showTidDialog(tid);
		}
	}

	/**
	 * 网页调用此函数玩游戏
	 * 
	 * @param gameId
	 *            游戏ID
	 * @param state
	 *            游戏状态
	 */
	@JavascriptInterface
	public final void playGame(final String gameId, final int state) {
		// State 0 shows a toast instead of starting the game. Any other value opens GameActivtiy
		// with the game id under the "gameid" extra.
		if (0 == state) {
			new MessageToast(context, "券已领，明天再来玩吧！");
			MessageToast.toast.show();
		} else {
			Intent intent = new Intent(context, GameActivtiy.class);
			intent.putExtra("gameid", gameId);
			this.context.startActivity(intent);	
		}
	}

	/**
	 * 回复帖子
	 */
	@JavascriptInterface
	public final void replyPost(final String tid, final String boardId, final String fid) {
		// The two checks are independent, so a context of neither type makes this a no-op.
		if (context instanceof ShowPostInfoActivity) {
			((ShowPostInfoActivity) context).showReplyDialog(tid, boardId, fid);
		}
		if (context instanceof MyPostInfoActivity) {
			((MyPostInfoActivity) context).showDialog(tid, boardId, fid);
		}
	}

	/**
	 * 显示帖子信息
	 * 
	 * @param url
	 *            帖子地址
	 */
	@JavascriptInterface
	public final void showPostInfo(final String url) {
		// The URL is passed to ShowPostInfoActivity as the "url" extra.
		Intent intent = new Intent(context, ShowPostInfoActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
