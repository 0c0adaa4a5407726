/*
 * Category button whose title and image views are looked up in onFinishInflate, so it must come
 * from layout inflation before setInfo, refresh or setSelectItemInfo run. setInfo sets the normal
 * title colour and shows a cached defaultBitmap or has ImageLoader load the URL; setSelectItemInfo
 * sets the highlight colour and shows selectedBitmap or loads the given URL the same way. The last
 * title and URL are kept so refresh can redraw the normal state.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;

public class DoyourselfCategoryItemButton extends LinearLayout {

	/**
	 * Package-private cache slots, dropped in detachAllViewsFromParent; while null, the image is
	 * fetched from its URL instead.
	 */
	Bitmap defaultBitmap;
	Bitmap selectedBitmap;
	private ImageView imageView;
	private int index;
	String title;
	String imageUrl;
	private TextView titleView;

	public DoyourselfCategoryItemButton(Context context) {
		super(context);
	}

	public DoyourselfCategoryItemButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DoyourselfCategoryItemButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void refresh() {
		// Does nothing until setInfo has stored both values.
		if (title != null && imageUrl != null) {
			setInfo(title, imageUrl);
		}
	}

	public final void setInfo(String title, String url) {
		titleView.setTextColor(Color.parseColor("#000000"));
		titleView.setText(title);
		this.title = title;
		this.imageUrl = url;
		if (defaultBitmap != null) {
			imageView.setImageBitmap(defaultBitmap);
		} else {
			ImageLoader.getInstance().displayImage(url, imageView,
					MainApplication.createDisplayOptions(),
					new CategoryBitmapListener(this));
		}
	}


	@Override
	protected void detachAllViewsFromParent() {
		defaultBitmap = null;
		selectedBitmap = null;
		super.detachAllViewsFromParent();
	}

	public int getIndex() {
		return index;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.category_title);
		imageView = (ImageView) findViewById(R.id.category_image);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSelectItemInfo(String imgagUrl) {
		titleView.setTextColor(Color.parseColor("#ff9900"));
		if (selectedBitmap != null) {
			imageView.setImageBitmap(selectedBitmap);
		} else {
			ImageLoader.getInstance().displayImage(imgagUrl, imageView,
					MainApplication.createDisplayOptions(),
					new CategoryIconListener(this));
		}
	}
}
