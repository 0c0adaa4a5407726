/*
 * Handles loading of the second game image. On success it posts message 1 to the activity's
 * handler and gives the bitmap to the game view as its second bitmap. On failure it closes the
 * loading dialog if it is showing and toasts the error.
 */
package com.galnolor.mall.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galnolor.mall.popup.MessageToast;

final class GameSecondImageLoadListener extends SimpleImageLoadingListener {

	final GameActivtiy activity;

	GameSecondImageLoadListener(GameActivtiy gameActivtiy) {
		activity = gameActivtiy;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// Message 1 marks the second image; the first-image listener sends 0.
		activity.handler.sendEmptyMessage(1);
		activity.gameView.setBitmap2(loadedImage);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		if (activity.loadingDialog.isVisible()) {
			activity.loadingDialog.dismiss();
		}

		Throwable throwable = failReason.getCause();
		// The cause's message is preferred; with no cause, the failure type's name is shown.
		new MessageToast(activity, throwable != null ? throwable.getMessage()
				: String.valueOf(failReason.getType()));
		MessageToast.toast.show();
	}

}
