/*
 * Photo slot that opens a full-screen popup with camera, album and cancel entries, each wired to
 * its own small listener class. The camera and album callbacks call setPhoto. It stores a Base64
 * copy, shows the image, switches the tag from "add" to "scale" and notifies the
 * PhotoActionListener. Once a photo is set, taps on the image do nothing. The remove button only
 * asks the listener to act, passing this view.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.utils.ImageUtils;

public final class PhotoSelectView extends LinearLayout implements View.OnClickListener {

	public PhotoSelectView(Context context, PhotoActionListener listener) {
		super(context);
		this.listener = listener;
		inflater = LayoutInflater.from(getContext());
		final View view = inflater.inflate(R.layout.view_photo_select, null);
		addView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		photoView = (ImageView) view.findViewById(R.id.photo_view);
		photoView.setTag(tagAdd);
		removeButton = (ImageView) view.findViewById(R.id.remove_button);
		photoView.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		final View popView = inflater.inflate(R.layout.view_photo_pop, null);
		albumText = (TextView) popView.findViewById(R.id.album_text);
		cameraText = (TextView) popView.findViewById(R.id.camera_text);
		cancelText = (TextView) popView.findViewById(R.id.cancel_text);
		popup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		popup.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x90000000);
		popup.setBackgroundDrawable(dw);
		popup.setOutsideTouchable(true);
		cancelText.setOnClickListener(new CancelClickListener(this));
		cameraText.setOnClickListener(new CameraClickListener(this));
		albumText.setOnClickListener(new AlbumClickListener(this));
	}

	final void setPhoto(String path) {
		// Computed from the file path first; getBitmapString returns this value.
		bitmapString = ImageUtils.compressToBase64(path);
		// Closed here because the camera and album callbacks do not close it themselves.
		popup.dismiss();
		final int width = photoView.getWidth();
		final int height = photoView.getHeight();
		// Keeps the current rendered size but replaces the params to add 15 px top and right
		// margins.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, height);
		params.setMargins(0, 15, 15, 0);
		final Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
		photoView.setImageBitmap(bitmap);
		photoView.setLayoutParams(params);
		photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// From here on, taps on the image no longer open the popup.
		photoView.setTag(tagScale);
		removeButton.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onPhotoChanged();
		}
	}

	public final String getBitmapString() {
		return bitmapString;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.photo_view) {
			// Only the empty state opens the popup.
			if (v.getTag().toString().equals(tagAdd)) {
				popup.showAtLocation(v, Gravity.FILL, 0, 0);
			}
		} else if (v.getId() == R.id.remove_button) {
			if (listener != null) {
				// This view does not clear itself; the listener receives it and decides what to
				// remove.
				listener.onPhotoRemove(this);
			}
		}
	}

	private ImageView photoView, removeButton;
	private TextView cameraText, cancelText, albumText;
	private LayoutInflater inflater;
	/**
	 * Package-visible so CancelClickListener can dismiss it.
	 */
	PopupWindow popup;
	private PhotoActionListener listener;
	private String bitmapString;
	private static String tagAdd = "add";
	private static String tagScale = "scale";
}
