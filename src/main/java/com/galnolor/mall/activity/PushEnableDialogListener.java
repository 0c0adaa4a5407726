/*
 * Acts only on the positive button: it stores push_message_status as true and then enables the
 * push agent. Other buttons change nothing.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.umeng.message.PushAgent;

final class PushEnableDialogListener implements
		DialogInterface.OnClickListener {

	final MainActivity activity;

	PushEnableDialogListener(MainActivity mainActivity, SharedPreferences sp) {
		activity = mainActivity;
		preferences = sp;
	}

	private final SharedPreferences preferences;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// commit writes synchronously, so the status is saved before push is enabled.
			preferences.edit().putBoolean("push_message_status", true).commit();
			// 设置PushAgent为可接受推送消息的状态
			PushAgent.getInstance(activity).enable();
		}
	}

}
