/*
 * Loads the user's invite data from the server when the screen is created, then either fills the
 * invite texts or shows an error view in its place. The request's callback holds this activity
 * together with a transparent dialog fragment. The share button opens a bottom dialog whose rows
 * both call setShareOption, which builds a WeChat text message from the stored invite map and
 * sends it to a chat or to Moments.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.model.InviteInfo;
import com.galnolor.mall.request.InviteRequest;
import com.galnolor.mall.ui.BottomDialogFragment;
import com.galnolor.mall.ui.TransparentDialogFragment;

import java.util.Map;

/**
 * Shows the user's invite code, the rewards and the rules from the server, and shares the
 * invitation to a WeChat friend or to Moments.
 */
public class InviteFriendsActivity extends BaseActivity {

	/**
	 * Set only by onInviteInfo; setShareOption reads its map, so sharing works only after the
	 * invite reply has arrived.
	 */
	private InviteInfo inviteInfo;

	private View inviteView;

	private View errorView;

	/**
	 * String concatenation turns a missing map value into "null". For example, invite amounts 5
	 * and 3 give the line 每邀请一位好友注册，您得5元，好友得3元.
	 */
	static void onInviteInfo(InviteFriendsActivity activity, InviteInfo info) {
		activity.inviteInfo = info;
		Map values = info.info;
		((TextView) activity.findViewById(R.id.invite_money)).setText("每邀请一位好友注册，您得"
				+ values.get(InviteInfo.inviteMoneyKey) + "元，好友得" + values.get(InviteInfo.invitedMoneyKey) + "元");
		((TextView) activity.findViewById(R.id.my_invite_code)).setText("我的邀请码：" + values.get(InviteInfo.uidKey));
		((TextView) activity.findViewById(R.id.rule_text)).setText((String) values.get(InviteInfo.inviteContentKey));
		// Both visibilities are set each time, so exactly one of the two views shows after a
		// reply.
		activity.errorView.setVisibility(View.GONE);
		activity.inviteView.setVisibility(View.VISIBLE);
	}

	/**
	 * The reverse of onInviteInfo: hides the invite content and shows the error view.
	 */
	static void onInviteFailed(InviteFriendsActivity activity) {
		activity.inviteView.setVisibility(View.GONE);
		activity.errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends the invitation through WeChat: true to Moments, false to a friend's chat, each with its
	 * own title. The bottom dialog's second row (Moments) calls onFirst, its first row onSecond.
	 */
	static void setShareOption(InviteFriendsActivity activity, boolean toMoments) {
		Map values = activity.inviteInfo.info;
		String title = (String) values.get(toMoments ? InviteInfo.momentsTitleKey : InviteInfo.friendTitleKey);
		// With title T, content C and code U the text is "T\nC\n邀请码：U". It is used both as the
		// message body and as its description.
		String text = title + "\n" + values.get(InviteInfo.contentKey) + "\n邀请码：" + values.get(InviteInfo.uidKey);
		WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
		message.title = title;
		message.description = text;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = message;
		// WXSceneTimeline posts to Moments, and WXSceneSession sends to a single chat.
		req.scene = toMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		// A failure toast appears only when sendReq returns false; on a true return nothing is
		// shown here.
		if (!MainApplication.wxApi.sendReq(req)) {
			Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	final void openShareDialog() {
		BottomDialogFragment dialog = new BottomDialogFragment();
		dialog.setListener(new InviteShareListener(this, dialog));
		dialog.show(getSupportFragmentManager(), "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_friends_layout);
		inviteView = findViewById(R.id.invite_view);
		errorView = findViewById(R.id.error_text);
		InviteClickListener listener = new InviteClickListener(this);
		findViewById(R.id.top_bar_back_button).setOnClickListener(listener);
		findViewById(R.id.share_text).setOnClickListener(listener);
		// The request is sent from onCreate, so each new instance of the activity fetches the
		// invite data again.
		new InviteRequest().requestInvite(new InviteFriendsCallback(this, new TransparentDialogFragment()));
	}

}
