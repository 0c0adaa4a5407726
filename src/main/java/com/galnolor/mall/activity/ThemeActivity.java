/*
 * Loads the theme named by the "themeid" intent extra and renders it, acting as its own result
 * callback for the loader. On code 1 with a ThemeDetail payload it sets the title and puts a
 * product grid into the content area. The grid is built from the theme's colour, picture and
 * product list. On code 0 it toasts the error description.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ThemeDetail;
import com.galnolor.mall.request.ThemeLoader;
import com.galnolor.mall.ui.ProductGridFragment;

import java.util.Map;

public class ThemeActivity extends BaseActivity implements ResultCallback {

	private TextView themeNameView;

	@Override
	public final void onStart2() {

	}

	@Override
	public final void onResult(int i, Object object) {
		if (i == 1) {
			if (object instanceof ThemeDetail) {
				ThemeDetail themeDetail = (ThemeDetail) object;

				Map<String, Object> initMap = themeDetail.themeInfo;
				// themename, bgcolor and themepic must each be present and non-null in themeInfo,
				// because toString is called on each value directly.
				String themeName = initMap.get("themename").toString();
				themeNameView.setText(themeName);
				String bgcolor = initMap.get("bgcolor").toString();
				String imageUrl = initMap.get("themepic").toString();

				// No fragment is added when the activity is finishing. Allowing state loss lets
				// the commit go through if the result arrives after state was saved.
				if (!isFinishing()) {
					ProductGridFragment productGridFragment = new ProductGridFragment(
							bgcolor, imageUrl, themeDetail.productList);
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.theme_content, productGridFragment)
							.commitAllowingStateLoss();
				}
			}
		} else if (i == 0) {
			if (object instanceof ThemeDetail) {
				ThemeDetail themeDetail = (ThemeDetail) object;
				Toast.makeText(this, themeDetail.errorDesc, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_layout);
		View backView = findViewById(R.id.theme_back);
		backView.setOnClickListener(new ThemeFinishListener(this));

		themeNameView = (TextView) findViewById(R.id.theme_title);

		Intent intent = getIntent();
		String themeid = intent.getStringExtra("themeid");

		ThemeLoader themeLoader = new ThemeLoader();
		themeLoader.loadTheme(themeid, this);
	}
}
