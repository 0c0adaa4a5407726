/*
 * Requests special-area data through SpecialAreaRequest and fills the screen when the result comes
 * back through ResultCallback. For a type 1 TextPairInfo, firstText becomes the title, secondText
 * is loaded as a banner image into a list header, and entries feed a NewAreaListAdapter.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.TextPairInfo;
import com.galnolor.mall.request.SpecialAreaRequest;

public class NewAreaActivity extends BaseActivity implements ResultCallback {
	private TextView titleView;
	private ListView  listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_specialarea);
		View backView = findViewById(R.id.back_btn);
		backView.setOnClickListener(new NewAreaBackListener(this));
		titleView = (TextView) findViewById(R.id.textView1);
		listView = (ListView) findViewById(R.id.sale_list);
		SpecialAreaRequest request = new SpecialAreaRequest();
		// With no "actionFlag" extra, a single area is loaded for the BundleKeyProductId extra;
		// with any value, loadSpecialAreas runs and the value itself is not read.
		String type = getIntent().getStringExtra("actionFlag");
		if (type == null) {
			String productId = getIntent().getStringExtra("BundleKeyProductId");
			request.loadSpecialArea(productId, this);
		} else {
			request.loadSpecialAreas(this);
		}
	}

	@Override
	public final void onStart2() {
		
	}
	
	@Override
	public final void onResult(int type, Object object) {
		// Any other type, or any other object class, is ignored and leaves the screen as it is.
		if (type == 1 && object instanceof TextPairInfo) {
			TextPairInfo info = (TextPairInfo) object;
			titleView.setText(info.firstText);
			ImageView image = new ImageView(this);
			// The header is the full screen width and half as tall: for example, a width of 1080
			// gives 1080 by 540, and FIT_XY stretches the image to fill it.
			int width = DeviceInfo.getInstance().getScreenWidth();
			AbsListView.LayoutParams params = 
					new AbsListView.LayoutParams(width, width / 2);
			image.setLayoutParams(params);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			String url = info.secondText;
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(url, image, MainApplication.createDisplayOptions());
			// The header is added before setAdapter, an order older platform versions require;
			// each matching result adds another header.
			listView.addHeaderView(image);
			NewAreaListAdapter adapter = new NewAreaListAdapter(this);
			adapter.setItems(info.entries);
			listView.setAdapter(adapter);
		}
	}
}
