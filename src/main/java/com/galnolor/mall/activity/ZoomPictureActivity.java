/*
 * Shows the bitmap passed as the "bitmap" parcelable extra in an image view; with no bitmap, the
 * view keeps its layout default. Clicks on the image are handled by ZoomCloseListener.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.galnolor.mall.R;

public class ZoomPictureActivity extends BaseActivity {
	private ImageView imageView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoompicture_layout);
		
		Intent intent = getIntent();
		Bitmap bitmap = (Bitmap) intent.getParcelableExtra("bitmap");

		imageView = (ImageView) findViewById(R.id.image_view);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}

		imageView.setOnClickListener(new ZoomCloseListener(this));
	}

}
