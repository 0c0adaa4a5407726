/*
 * Routes the app onward from its splash screen. beginStartup sends a first run to Navigation. It
 * sends the placeholder account to location confirmation or to LocationActivity, and any other
 * stored account through a login request. onLocationResult turns a response code and user info
 * into saved position and account data, then opens the advert screen, the login screen or
 * MainActivity. splashTimer runs alongside; it is cancelled wherever beginStartup leaves at once,
 * and again in onDestroy.
 */
package com.galnolor.mall.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.galnolor.mall.R;
import com.galnolor.mall.account.ConnectivityListener;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.UserInfo;
import com.galnolor.mall.request.LocationRequest;
import com.galnolor.mall.request.LoginRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.popup.MessageToast;

public class StartActivity extends BaseActivity {

	static String LOG_TAG = "StartActivity";

	SharedPreferences appPrefs;
	
	SharedPreferences positionPrefs;

	/**
	 * Request code for the login screen, matched in onActivityResult.
	 */
	private static int REQUEST_LOGIN = 1;

	LoginRequest loginRequest = new LoginRequest();

	AlertDialog dialog;
	
	StartCountdownTimer splashTimer = new StartCountdownTimer
			(this);
	
	Handler handler = new Handler(new StartHandlerCallback
		(this));

	/**
	 * Added to MainApplication in onCreate and removed in onDestroy, so it is registered only
	 * while this screen exists.
	 */
	private ConnectivityListener accountListener = new StartNetworkListener(this);

	/**
	 * This reads positionPrefs, which onCreate sets, so it must run after onCreate.
	 */
	static void beginStartup(StartActivity activity) {
		activity.splashTimer.start();
		LocationRequest locationRequest = new LocationRequest();
		activity.appPrefs = activity.getSharedPreferences("app_environment", 0);
		// A missing key counts as a first run. The flag is committed as false before leaving, so
		// the next launch skips Navigation.
		if (activity.appPrefs.getBoolean("isFirstRun", true)) {
			activity.splashTimer.cancel();
			SharedPreferences.Editor editor = activity.appPrefs.edit();
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			activity.startActivity(new Intent(activity, Navigation.class));
			activity.finish();
		} else {
			UserAccount userAccount = UserPrefs.getInstance(activity).getUserInfo();
			// placeholder account: continue with the saved position
			if (userAccount.userName.equals("Xaaaxau782348@#jlLLhf")) {
				String zoneId = activity.positionPrefs.getString("zone", "");
				String streetId = activity.positionPrefs.getString("street", "");
				String areaId = activity.positionPrefs.getString("area", "");
				Log.d(LOG_TAG, "zoneId = " + zoneId + ",streetId = " + streetId + ",areaId = " + areaId);
				// Each id defaults to "" when absent, so location is confirmed only when all three
				// were saved; otherwise the user picks one in LocationActivity.
				if (!zoneId.equals("") && !streetId.equals("") && !areaId.equals("")) {
					long startTime = System.currentTimeMillis();
					// The callback receives the activity and the time the request started.
					locationRequest.confirmLocation(areaId, streetId, zoneId, new LocationTimingCallback(activity, startTime));
				} else {
					activity.splashTimer.cancel();
					activity.startActivity(new Intent(activity, LocationActivity.class));
					activity.finish();
				}
			} else {
				long startTime = System.currentTimeMillis();
				activity.loginRequest.login(userAccount.userName, userAccount.password,
						new LoginTimingCallback(activity, startTime));
			}
		}
	}
	
	final void navigateToMain() {
		startActivity(new Intent(StartActivity.this, MainActivity.class));
		finish();
	}

	static void openSystemSettings(StartActivity activity) {
		activity.startActivity(new Intent("android.settings.SETTINGS"));
	}
	
	protected final void navigateToAdvertise() {
		startActivity(new Intent(StartActivity.this, AdvertiseStartActivity.class));
		finish();
		overridePendingTransition(R.anim.start_animation, R.anim.start_animation);
	}

	/**
	 * Code 1 saves the result and opens the advert screen, 0 opens the login screen for a result,
	 * and -1 opens MainActivity; any other code does nothing.
	 */
	protected final void onLocationResult(int responseCode, UserInfo userInfo) {
		if (responseCode == 1) {
			RequestManager.getInstance().running = true;
			String streetId = userInfo.streetId;
			String zoneId = userInfo.zoneId;
			String areaId = userInfo.areaId;
			String zone = userInfo.zone;
			// "zone" holds the zone id and "zoneName" holds its label; these are the keys
			// beginStartup reads from positionPrefs on the next launch.
			SharedPreferences.Editor editor = getSharedPreferences("position", 0).edit();
			editor.putString("street", streetId);
			editor.putString("zone", zoneId);
			editor.putString("area", areaId);
			editor.putString("zoneName", zone);
			editor.commit();
			UserAccount userAccount = UserPrefs.getInstance(this).getUserInfo();
			userAccount.payPsdFlag = userInfo.payFlag;
			userAccount.noNeedPayPsd = userInfo.usePayPass;
			userAccount.level = userInfo.grade;
			userAccount.points = userInfo.points;
			userAccount.address = userInfo.haveAddr;
			userAccount.basket = userInfo.basket;
			userAccount.sessionId = userInfo.sid;
			// Points of 1 set the flag and 0 clears it; any other value, such as 5, keeps the
			// stored flag.
			if (userInfo.points == 1) {
				userAccount.pointsFlag = true;
			} else if (userInfo.points == 0) {
				userAccount.pointsFlag = false;
			}
			UserPrefs.getInstance(this).saveUserInfo(userAccount);
			navigateToAdvertise();
		} else if (responseCode == 0) {
			startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
			new MessageToast(StartActivity.this, "用户名或密码已修改，请重新登陆");
			MessageToast.centerToast();
			MessageToast.toast.show();
		} else if (responseCode == -1) {
			navigateToMain();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK goes to the advert screen; a cancelled or any other result goes to
		// MainActivity.
		if (requestCode == REQUEST_LOGIN) {
			if (resultCode == Activity.RESULT_OK) {
				navigateToAdvertise();
			} else {
				navigateToMain();
			}
		}
	}

	/**
	 * Left empty, so back does nothing on the splash screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);

		View contentView = findViewById(R.id.splash);
		// Immersive sticky mode hides both the status bar and the navigation bar, with content
		// laid out as if they were absent. StartFullscreenListener is handed the view to react to
		// visibility changes.
		contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		contentView.setOnSystemUiVisibilityChangeListener(new StartFullscreenListener(this, contentView));
		appPrefs = getSharedPreferences("app_environment", 0);
		positionPrefs = getSharedPreferences("position", Context.MODE_PRIVATE);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		dialog = builder.create();
		MainApplication.addListener(accountListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		((MainApplication)DeviceInfo.getInstance().getContext())
				.registerNetworkReceiver(ConnectivityManager
						.CONNECTIVITY_ACTION);
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled here too, which covers exits where beginStartup did not cancel
		// it.
		MainApplication.removeListener(accountListener);
		splashTimer.cancel();
		super.onDestroy();
	}

}
