package com.galnolor.mall.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.Record;
import com.galnolor.mall.request.AboutApkRequest;
import com.galnolor.mall.ui.ImageListFragment;
import com.galnolor.mall.ui.MainTabFragment;
import com.galnolor.mall.utils.UpdateService;

/**
 * Main screen: MainTabFragment's five tabs. The extra "IntentTOCARTPOSITION" picks the tab to show
 * (0 home, 2 cart). A sliding menu, opened only from code, holds the member-grade page. Back
 * closes the menu, then asks for a second press within two seconds before leaving.
 */
public class MainActivity extends BaseActivity implements SelectionListener {

	private MainTabFragment mainTab;

	private SlidingMenu menu;

	/**
	 * Tab asked for by the last intent, applied once the tab fragment has its views; -1 for none.
	 */
	private int tabPosition = -1;

	private boolean exitPending;

	private Handler handler = new Handler(new MainMessageCallback(this));

	static void resetExitPending(MainActivity activity) {
		activity.exitPending = false;
	}

	/**
	 * Offers the update when the server names a newer version code than the installed one.
	 */
	final void checkVersionUpdate(Record record) {
		int versionCode;
		try {
			versionCode = DeviceInfo.getInstance().getVersionCode();
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		if (record.count > versionCode) {
			new AlertDialog.Builder(this).setTitle("发现新版本 " + record.title)
					.setMessage(record.date)
					.setPositiveButton("立即更新", new MainDialogListener(this, record.code))
					.setNegativeButton("以后再说", new DismissDialogListener(this)).show();
		}
	}

	final void startUpdateService(String url) {
		Intent intent = new Intent(this, UpdateService.class);
		intent.putExtra("updateurl", url);
		startService(intent);
	}

	public final void openMenu() {
		ImageListFragment gradeFragment = new ImageListFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, gradeFragment).commit();
		// The page loads its images when marked visible.
		gradeFragment.setUserVisibleHint(true);
		menu.showMenu();
	}

	@Override
	public final void onPositionSelected(int position) {
		mainTab.selectTab(position);
	}

	@Override
	public final void onSelectWithText(int position, String text) {
		// The text is the forum board that the forum tab opens on.
		mainTab.setUrl(text);
		mainTab.selectTab(position);
	}

	@Override
	public final void onAddressChanged(String province, String city, String district) {
	}

	@Override
	public void onBackPressed() {
		if (menu.isMenuShowing()) {
			menu.toggle();
		} else if (exitPending) {
			finish();
		} else {
			exitPending = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessageDelayed(0, 2000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mainTab = new MainTabFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content, mainTab).commit();
		menu = new SlidingMenu(this);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu_frame);
		tabPosition = getIntent().getIntExtra("IntentTOCARTPOSITION", -1);

		SharedPreferences pushPrefs = getSharedPreferences("push_message", 0);
		if (!pushPrefs.getBoolean("push_message_status", false)) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("是否开启消息推送？")
					.setPositiveButton("开启", new PushEnableDialogListener(this, pushPrefs))
					.setNegativeButton("取消", new DismissDialogListener(this)).show();
		}
		new AboutApkRequest().requestAboutApk(new MainDataCallback(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		tabPosition = intent.getIntExtra("IntentTOCARTPOSITION", -1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The tab fragment shows home whenever it builds its views, so the asked-for tab is
		// selected after that.
		if (tabPosition != -1 && mainTab.getView() != null) {
			mainTab.selectTab(tabPosition);
			tabPosition = -1;
		}
	}

}
