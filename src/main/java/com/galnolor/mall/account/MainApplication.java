/*
 * Sets up process-wide services when the app starts and keeps static registries that screens
 * share. onCreate binds the device info helper to this context and registers the WeChat API. It
 * then initialises analytics and removes a cached details image folder while a flag allows it.
 * Finally it submits the device token keyed by the Android ID and configures the global image
 * loader. Static lists hold open activities and connectivity listeners, and NetworkReceiver reads
 * the listener list once registerNetworkReceiver has attached it.
 */
package com.galnolor.mall.account;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.TokenRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {
	
	public static IWXAPI wxApi;
	public static String deviceToken;
	
	private static DisplayImageOptions displayOptions;

	/**
	 * Raw list of activities added through addActivity and finished together by
	 * finishAllActivities.
	 */
	public static List activities = new ArrayList();
	
	/**
	 * Adds the activity.
	 *
	 * @param activity the activity
	 */
	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finish all activities.
	 */
	public static void finishAllActivities() {
		// Size is read once before the loop, and activities already finishing are skipped so
		// finish is not requested again.
		for (int i = 0, size = activities.size(); i < size; i++) {
			Activity activity = (Activity) activities.get(i);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
	
	/*-------------------------------------------------------
	 		网络监 测 ，Network  Reachability
	 -------------------------------------------------------*/
	
	/**网络监听列表*/
	static List listeners = new ArrayList();
	
	/**
	 * 添加网络监听器
	 * @param listener: 网络监听器 
	 */
	public static void addListener(ConnectivityListener listener) {
		// Duplicate registrations are ignored, so each listener gets one call per broadcast.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	/**
	 * 删除网络监听器
	 * @param listener: 网络监听器 
	 */
	public static void removeListener(ConnectivityListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	public static String TAG = "MainApplication";
	
	private static boolean receiverRegistered = false;
	
	private BroadcastReceiver networkReceiver = new NetworkReceiver(this);

	public MainApplication() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Bound first, because the cache path below reads the app name from DeviceInfo.
		DeviceInfo.getInstance().setContext(this);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		//sdk的使用
		TCAgent.init(this);
		
		SharedPreferences preferences = getSharedPreferences("user_info", 0);
		// Defaults to true, so the cleanup runs on first launch and again after anything clears
		// the user_info file, such as UserPrefs.clearUserInfo.
		boolean isFirst = preferences.getBoolean("is_needed_delete", true);
		Log.d(TAG, "isNeededDelete = " + isFirst);
		if (isFirst) {
			/*
			 * 第一次进来删除 详情 图片
			 */
			StringBuilder pathBuilder = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()));
			pathBuilder.append("/").append(DeviceInfo.getInstance().getAppName())
				.append("/Cache/Images/Details/");
			File file = new File(pathBuilder.toString());
			if (file.exists()) {
				// Direct children are deleted before the folder itself, because File.delete
				// removes only empty directories; listFiles gives null when the path cannot be
				// listed.
				File[] children = file.listFiles();
				if (children != null) {
					for (File child : children) {
						child.delete();
					}
				}
				file.delete();
			}
			// The flag is written even when no folder existed, so the check is skipped on later
			// launches until the flag is cleared.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("is_needed_delete", false);
			editor.commit();
		}
		
		/*
		 * 获取 hardWare.
		 */
		String aID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// The Android ID read just above identifies this device to TokenRequest.
		TokenRequest tokenRequest = new TokenRequest(aID);
		tokenRequest.saveToken(new DeviceTokenCallback(this));
		
		/**
		 * Universal Image Loader 的全局配置.
		 */
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPriority(Thread.MIN_PRIORITY + 2).threadPoolSize(3)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 MB
				.tasksProcessingOrder(QueueProcessingType.FIFO).writeDebugLogs()
				.build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 注册网络监听
	 * @param action
	 */
	public final void registerNetworkReceiver(String action) {
		// A null or empty action registers nothing and leaves the flag unchanged.
		if (!TextUtils.isEmpty(action)) {
			receiverRegistered = true;
			IntentFilter networkFilter = new IntentFilter(action);
			registerReceiver(networkReceiver, networkFilter);
		}
	}
	
	/**注销网络监听 */
	public final void unregisterNetworkReceiver() {
		// The flag avoids calling unregisterReceiver for a receiver that is not registered, which
		// Android rejects with an exception.
		if (receiverRegistered) {
			unregisterReceiver(networkReceiver);
			receiverRegistered = false;
		}
	}
	
	/**
	 * 图片的显示参数.
	 * @return 图片显示的设置
	 */
	public static DisplayImageOptions createDisplayOptions() {
		// Builds a new options object on each call and also stores it in the static field. The
		// same placeholder covers loading, empty URIs and failures, and RGB_565 uses half the
		// memory per pixel of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.img_default)
			.showImageForEmptyUri(R.drawable.img_default)
			.showImageOnFail(R.drawable.img_default)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		return displayOptions;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
