/*
 * Grid cell for one category: after inflation it finds its image and caption views, and
 * setCategoryInfo fills them from a map's name and pic entries.
 */
package com.galnolor.mall.content.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;

import java.util.Map;

public class CategoryGridItemView extends LinearLayout {

	private ImageView imageView;
	private TextView textView;

	public CategoryGridItemView(Context context) {
		super(context);
	}

	public CategoryGridItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public CategoryGridItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs once the XML children exist; setCategoryInfo relies on both fields set here, so
		// calling it earlier reaches null views.
		imageView = (ImageView) findViewById(R.id.category_image);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		textView = (TextView) findViewById(R.id.category_text);

	}
	public void setCategoryInfo(Map map){
		// Both map values are cast to String, so a non-string value throws ClassCastException.
		textView.setText((String) map.get("name"));
		// The picture is fetched and shown asynchronously by Universal Image Loader.
		ImageLoader.getInstance().displayImage((String) map.get("pic"), imageView, MainApplication.createDisplayOptions());
	}

}
