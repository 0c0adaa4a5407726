package com.galnolor.mall;

import android.provider.Settings;

import com.galnolor.mall.account.MainApplication;

/**
 * MainApplication on a device that has an ANDROID_ID, as every Android device does (Robolectric's
 * has none), so that the launcher's start registers the device with the server.
 */
public class LaunchApplication extends MainApplication {

	@Override
	public void onCreate() {
		Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "launcher-device");
		super.onCreate();
	}
}
