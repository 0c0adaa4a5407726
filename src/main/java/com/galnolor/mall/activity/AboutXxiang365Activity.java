package com.galnolor.mall.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.ui.NoticeFragment;

import java.io.InputStream;

/**
 * With the extra "actionFlag" ("actinfo" from the home page), shows the event notice. Otherwise
 * shows the app introduction from raw/about, and the version notice in a sliding menu opened from
 * it.
 */
public class AboutXxiang365Activity extends BaseActivity {

	private SlidingMenu menu;

	final void openNotice() {
		// Without "actionFlag" the fragment loads the version notice.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new NoticeFragment()).commit();
		menu.showMenu();
	}

	@Override
	public void onBackPressed() {
		if (menu != null && menu.isMenuShowing()) {
			menu.toggle();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Like NoticeFragment, any "actionFlag" means the event notice.
		if (getIntent().getStringExtra("actionFlag") != null) {
			setContentView(R.layout.main_3);
			getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, new NoticeFragment()).commit();
			return;
		}
		setContentView(R.layout.about_galnolor_layout);
		String about = "";
		try {
			InputStream is = getResources().openRawResource(R.raw.about);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			about = new String(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.about_text)).setText(about);
		AboutClickListener listener = new AboutClickListener(this);
		findViewById(R.id.top_bar_back_button).setOnClickListener(listener);
		findViewById(R.id.about_notice).setOnClickListener(listener);
		menu = new SlidingMenu(this);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu_frame);
	}

}
