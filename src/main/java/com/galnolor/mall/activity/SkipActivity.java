/*
 * Screen that starts a SkipLoader load when created, handing itself to the loader through a
 * callback.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import com.galnolor.mall.loader.SkipLoader;

public class SkipActivity extends BaseActivity {

	SkipLoader loader = new SkipLoader();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the base setup, so the callback receives an already initialized activity.
		loader.load(new LoadCallback(this));
	}
	
	
	
}
