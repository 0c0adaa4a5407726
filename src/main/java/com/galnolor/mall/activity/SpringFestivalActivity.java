/*
 * Shows a special-area product page. onCreate picks one of three SpecialAreaRequest2 calls from
 * the intent extras. onResult, as the ResultCallback, sets the title from the returned ShopPage
 * and swaps in a ProductGridFragment built from its background colour, background picture and
 * products.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ShopPage;
import com.galnolor.mall.request.SpecialAreaRequest2;
import com.galnolor.mall.ui.ProductGridFragment;

import java.util.Map;

public class SpringFestivalActivity extends BaseActivity implements View.OnClickListener , ResultCallback {

	private SpecialAreaRequest2 productLoader = new SpecialAreaRequest2(); 

	private TextView titleView;

	@Override
	public final void onStart2() {}

	@Override
	public final void onResult(int resutCode, Object data) {
		// Only result code 1 carrying a ShopPage is handled; anything else leaves the screen
		// unchanged. The info map must hold the name, background colour and picture keys, since
		// each value is read with toString.
		if(resutCode == 1 && data instanceof ShopPage ){
			ShopPage shopPage = ( ShopPage)data;
			Map pageInfo = shopPage.getInfo();
			titleView.setText(pageInfo.get(OrderKeys.nameKey).toString());
			String bgColor = pageInfo.get(ShopPage.BG_COLOR_KEY).toString();
			String bgPic = pageInfo.get(ShopPage.BG_PIC_KEY).toString();
			ProductGridFragment fragment = new ProductGridFragment(bgColor, bgPic,shopPage.getProducts());
			// The finishing check skips the swap once the screen is closing, and
			// commitAllowingStateLoss lets the replace run even after state has been saved.
			if (!isFinishing()) {
				getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back layout registers this listener, so any click here closes the screen.
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_springfestival);
		findViewById(R.id.back_layout).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		Intent intent = getIntent();
		String actionFlag = getIntent().getStringExtra("actionFlag");
		// An "actionFlag" extra takes priority and goes to requestAreaSubmit. Without it, a
		// non-empty "BundleKeyProductId" selects requestAreaAdvs, and an absent or empty one
		// selects requestAreas.
		if (actionFlag == null){
			String productId = intent.getStringExtra("BundleKeyProductId");
			if(!TextUtils.isEmpty(productId)){
				productLoader.requestAreaAdvs(this , productId);
			}else{
				productLoader.requestAreas(this);
			}
		}
		else {
			productLoader.requestAreaSubmit(this , actionFlag);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		productLoader = null;
	}
}
