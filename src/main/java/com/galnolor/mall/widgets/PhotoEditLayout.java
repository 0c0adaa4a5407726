/*
 * Editable photo item with an image slot, a description field, an index label and a category
 * label, plus a full-screen popup for choosing a picture source. The image view's tag holds the
 * state. "add" means empty, so a tap opens the popup. "scale" means a photo is loaded, so a tap
 * opens ZoomPictureActivity. Picker callbacks call setPhoto, which switches to "scale" only if
 * decoding succeeds; the remove button switches back to "add". getContentInfo returns content only
 * in the "scale" state, and the action button reports this item's index to the hosting context.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.ZoomPictureActivity;
import com.galnolor.mall.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

public final class PhotoEditLayout extends LinearLayout implements View.OnClickListener {

	public PhotoEditLayout(Context context) {
		super(context);
		// The listener comes only from a context that implements OnIndexChangedListener; otherwise
		// action clicks do nothing.
		if (context instanceof OnIndexChangedListener) {
			listener = (OnIndexChangedListener) context;
		}
		inflater = LayoutInflater.from(getContext());
		final View view = inflater.inflate(R.layout.view_photo_edit, null);
		addView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		describeEdit = (EditText) view.findViewById(R.id.describe_text);
		indexText = (TextView) view.findViewById(R.id.index_text);
		categoryText = (TextView) view.findViewById(R.id.category_text);
		photoView = (ImageView) view.findViewById(R.id.edit_photo_view);
		actionView = (ImageView) view.findViewById(R.id.action_view);
		resetButton = (ImageView) view.findViewById(R.id.remove_button);
		photoView.setOnClickListener(this);
		actionView.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		// Starts in the empty state, so the first tap on the image opens the picker popup.
		photoView.setTag(tagAdd);
		final View popView = inflater.inflate(R.layout.view_photo_pop, null);
		albumText = (TextView) popView.findViewById(R.id.album_text);
		cameraText = (TextView) popView.findViewById(R.id.camera_text);
		cancelText = (TextView) popView.findViewById(R.id.cancel_text);
		albumText.setOnClickListener(this);
		cameraText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		popup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		// Focusable, with a background and outside touch enabled, so touching outside the content
		// can dismiss it.
		popup.setFocusable(true);
		// Semi-transparent black overlay; the leading 0x90 byte is the alpha.
		ColorDrawable dw = new ColorDrawable(0x90000000);
		popup.setBackgroundDrawable(dw);
		popup.setOutsideTouchable(true);
	}

	final void setPhoto(String path) {
		// Recorded before any check, so getContentInfo compresses whatever path was passed last.
		photoPath = path;
		if (!TextUtils.isEmpty(path)) {
			// Width is used for both sides to make the image square; before layout has run this
			// width is 0.
			final int width = photoView.getWidth();
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, width);
			params.setMargins(0, 10, 10, 0);
			final Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
			// If decoding returns null, the image, tag and remove button stay as they were.
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
				photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				photoView.setLayoutParams(params);
				resetButton.setVisibility(View.VISIBLE);
				photoView.setTag(tagScale);
			}
		}
	}

	/**
	 * True for any tag other than "scale", for example "add".
	 */
	public final boolean hasNoPhoto() {
		return photoView.getTag().toString().equals(tagAdd)
				|| !photoView.getTag().toString().equals(tagScale);
	}

	/**
	 * Returns null while empty. Otherwise it returns the description under KEY_DESCRIBE and the
	 * photo file compressed to a Base64 string under KEY_BITMAP.
	 */
	public final Map getContentInfo() {
		Map map = null;
		if (photoView.getTag().toString().equals(tagScale)) {
			map = new HashMap();
			map.put(KEY_DESCRIBE, describeEdit.getEditableText().toString());
			map.put(KEY_BITMAP, ImageUtils.compressToBase64(photoPath));
		}
		return map;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.edit_photo_view) {
			if (photoView.getTag().toString().equals(tagAdd)) {
				// Gravity.FILL with zero offsets places the full-window popup over the whole
				// screen.
				popup.showAtLocation(v, Gravity.FILL, 0, 0);
			} else if (photoView.getTag().toString().equals(tagScale)) {
				Intent intent = new Intent(getContext(), ZoomPictureActivity.class);
				Drawable drawable = photoView.getDrawable();
				// Only a BitmapDrawable can supply the "bitmap" extra; with any other drawable the
				// zoom screen starts without one.
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable bd = (BitmapDrawable) drawable;
					bd.getBitmap();
					intent.putExtra("bitmap", bd.getBitmap());
				}
				getContext().startActivity(intent);
			}
		} else if (v.getId() == R.id.action_view) {
			if (listener != null) {
				listener.onIndexChanged(itemId);
			}
		} else if (v.getId() == R.id.remove_button) {
			// Placeholder image and the "add" tag make hasNoPhoto true and getContentInfo return
			// null again.
			photoView.setImageResource(R.drawable.order_sale_after_submit_add);
			resetButton.setVisibility(View.GONE);
			photoView.setTag(tagAdd);
		} else if (v.getId() == R.id.cancel_text) {
			popup.dismiss();
		} else if (v.getId() == R.id.camera_text) {
			// The callbacks dismiss the popup once a path arrives; mode 0 here and 1 for the album
			// entry.
			ImageUtils.openPicker(new PhotoEditCameraCallback(this), 0);
		} else if (v.getId() == R.id.album_text) {
			ImageUtils.openPicker(new PhotoEditAlbumCallback(this), 1);
		}
	}

	public final void setCategory(String string) {
		categoryText.setText(string);
	}

	/**
	 * Stores the zero-based index but shows it one-based; for example, index 0 is displayed as
	 * "1".
	 */
	public final void setItemId(int index) {
		this.itemId = index;
		indexText.setText(String.valueOf(index + 1));
	}

	/**
	 * Package-visible so the picker callbacks can dismiss it.
	 */
	PopupWindow popup;
	private EditText describeEdit;
	private TextView indexText, categoryText;
	private ImageView photoView, actionView, resetButton;
	private TextView cameraText, cancelText, albumText;
	private OnIndexChangedListener listener;
	/**
	 * Tag values marking the image view's empty and loaded states.
	 */
	private static String tagAdd = "add";
	private static String tagScale = "scale";
	private LayoutInflater inflater;
	private String photoPath;
	/**
	 * Map keys written by getContentInfo.
	 */
	public static String KEY_DESCRIBE = "describe_text";
	public static String KEY_BITMAP = "bitmap_string";
	private int itemId;
}
