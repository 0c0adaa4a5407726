/*
 * Process-wide holder of device and app facts: app label, screen size, SDK and version code, and a
 * session ID kept in private preferences. A Context must be supplied through setContext before the
 * name, version and session methods run, and an Activity through setActivity before the first
 * screen-size call. App name and screen size are computed once and then cached in fields.
 */
package com.galnolor.mall.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import com.galnolor.mall.content.prefs.PrefsHolder;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.utils.StringUtils;

public class DeviceInfo {
	// 设备相关信息

	private Context context;
	private String appName = "";
	private PrefsHolder prefs = PrefsHolder.getInstance();

	private int screenWidth = 0;
	private int screenHeight = 0;
	private Activity activity;

	private static DeviceInfo instance = null;

	public static DeviceInfo getInstance() {
		if (instance == null) {
			synchronized (DeviceInfo.class) {
				instance = new DeviceInfo();
			}
		}
		return instance;
	}

	public final void setActivity(final Activity activity) {
		// A null argument fails the instanceof test, so the previously set activity is kept.
		if (activity instanceof Activity) {
			this.activity = activity;
		}
	}

	public final void setContext(final Context context) {
		this.context = context;
	}
	
	public final Activity getActivity() {
		return activity;
	}
	public final Context getContext() {
		return context;
	}

	public final String getAppName() {
		// Cached after the first lookup; the finally block takes the package label when the lookup
		// succeeded and a fixed fallback name when it failed.
		if (StringUtils.isEmpty(appName)) {
			PackageManager packageManager = null;
			ApplicationInfo applicationInfo = null;
			try {
				packageManager = context.getPackageManager();
				applicationInfo = packageManager.getApplicationInfo(
						context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (applicationInfo != null) {
					appName = (String) packageManager
							.getApplicationLabel(applicationInfo);
				} else {
					appName = "FangJiaHangQing";
				}

			}

		}
		return appName;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public final int getScreenWidth() {
		// A zero width marks the size as not yet measured; one measurement fills width and height
		// together.
		if (screenWidth == 0) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			// API 13 and later measure through Display.getSize; older versions use the deprecated
			// getWidth and getHeight.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				display.getSize(size);
				screenWidth = size.x;
				screenHeight = size.y;
			} else {
				screenWidth = display.getWidth();
				screenHeight = display.getHeight();
			}
		}
		return screenWidth;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public final int getScreenHeight() {
		// Tests screenWidth rather than screenHeight because both are filled by the same
		// measurement.
		if (screenWidth == 0) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				display.getSize(size);
				screenWidth = size.x;
				screenHeight = size.y;
			} else {
				screenWidth = display.getWidth();
				screenHeight = display.getHeight();
			}
		}
		return screenHeight;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Not cached: reads the package info on every call and passes a lookup failure to the caller.
	 */
	public final int getVersionCode() throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionCode;
	}
	
	public final String getSessionId(){
		// Returns an empty string when no session ID has been stored yet.
		SharedPreferences preferences =  context.getSharedPreferences("session", Context.MODE_PRIVATE);
		return preferences.getString("sessionID", "");
	}
	
	public final void saveSessionId(){
		// Stores the current BaseRequest.sessionId under the key getSessionId reads; commit writes
		// synchronously.
		context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("sessionID", BaseRequest.sessionId).commit();
	}

}
