/*
 * Applies a successful ItemGroup result to HousePublishFragment. Its items become imageUrls and
 * its label becomes rentTypeText, and then the fragment's handler is asked to show the images.
 */
package com.galnolor.mall.ui;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ItemGroup;

final class UserInfoCallback implements ResultCallback {
	final HousePublishFragment userInfoFragment;
	UserInfoCallback(HousePublishFragment fragment) {
		userInfoFragment = fragment;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1 && result != null && result instanceof ItemGroup) {
			ItemGroup itemGroup = (ItemGroup) result;
			userInfoFragment.imageUrls = itemGroup.items;
			userInfoFragment.rentTypeText = itemGroup.label;
			// timeSlots is updated only when a label is present. Otherwise it keeps its
			// earlier value.
			if (userInfoFragment.rentTypeText != null) {
				userInfoFragment.timeSlots = HousePublishFragment.buildTimeSlotsFrom(userInfoFragment.rentTypeText);
			}
			// handleMessage is called directly instead of sending the message, so the update runs
			// at once on the thread delivering this result, not through the handler's queue.
			Message reloadMsg = new Message();
            reloadMsg.what = HousePublishFragment.MSG_SHOW_IMAGES;
            userInfoFragment.handler.handleMessage(reloadMsg);
		}
	}
}
