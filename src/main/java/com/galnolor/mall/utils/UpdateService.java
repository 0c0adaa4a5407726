/*
 * Downloads an update APK in the background and reports progress and the result in status-bar
 * notification 0. onStartCommand sets the file paths, URL and notification, then starts a
 * DownloadRunnable thread, which calls downloadFile and posts the outcome to handler.
 * UpdateHandler then launches the installer or shows the failure. These package-private fields are
 * the state shared by those three classes, so onStartCommand must run before downloadFile, which
 * uses notification and notificationManager.
 */
package com.galnolor.mall.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
	// 下载的地址
	String downloadUrl;

	// 文件保存地址
	File apkDir, apkFile;

	// 使用PendingIntent可以将一个Activity伪装成Notification
	PendingIntent pendingIntent = null;

	// 需要跳转的界面
	Intent updateIntent = null;

	// 状态栏管理
	NotificationManager notificationManager = null;

	// 状态栏
	Notification notification = null;

	// 处理下载结果
	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);

	// 文件下载
	public final long downloadFile(String url, File apkFile) throws Exception {
		HttpURLConnection connection = null;
		InputStream is = null;
		FileOutputStream os = null;
		long total = 0;
		try {
			URL web_url = null;
			int totalSize = 0;
			int record = 0;

			web_url = new URL(url);

			connection = (HttpURLConnection) web_url.openConnection();

			// Asks for an uncompressed body so that Content-Length counts the same bytes that are
			// read, which the percentage depends on.
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.setRequestProperty("User-Agent", "PacificHttpClient");

			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);

			totalSize = connection.getContentLength();

			// Only a 404 is turned into an exception here, and that exception goes on to
			// DownloadRunnable. Other error codes make getInputStream throw an IOException, which
			// is caught below.
			if (connection.getResponseCode() == 404)
				throw new Exception("fail!");

			is = connection.getInputStream();
			// Overwrites any earlier file from the start.
			os = new FileOutputStream(apkFile, false);
			byte buffer[] = new byte[1024 * 4]; // 4K size buffer
			int length;

			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
				total += length;
				Log.i("test", total + ":totalSize");
				Log.i("test", totalSize + ":updateTotalSize");
				// Notifies on the first chunk, then whenever the percentage exceeds record + 10,
				// raising record by 10 each time. Example: record is 10 after the first chunk, so
				// the next update comes at 21%, then at 31%. A jump from 15% to 60% is caught up
				// one step per chunk.
				if (record == 0 || (int) (total * 100 / totalSize) - 10 > record) {
					record += 10;
					notification.setLatestEventInfo(this, "正在下载", (int) (total * 100 / totalSize) + "%", pendingIntent);
					notificationManager.notify(0, notification);
				}
			}
		} catch (IOException e) {
			// Read failures post the failure code here and still return the bytes written so far.
			Message m = new Message();
			m.what = 1;
			handler.sendMessage(m);
		} finally {
			if (connection != null)
				connection.disconnect();
			if (is != null)
				is.close();
			if (os != null)
				os.close();
		}
		return total;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return new UpdateBinder(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Without mounted storage the paths keep their earlier values, which are null on a fresh
		// instance.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 如果有SD卡
			apkDir = new File(Environment.getExternalStorageDirectory().getPath() + "/download");
			// 外部存储
			apkFile = new File(apkDir.getPath(), "StartActivity.apk");
		}

		// 获取下载地址
		downloadUrl = intent.getStringExtra("updateurl");

		// 获得通知管理器
		notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

		// 实例化状态栏
		notification = new Notification();

		// 实例化intent
		updateIntent = new Intent(this, MainActivity.class);

		// 当手指点击它时，所请求的intent被发射
		pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
		updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// 通知图标
		notification.icon = R.drawable.ic_notify_update;

		// 显示在状态栏的标志
		notification.tickerText = "开始下载";

		// 展开Notification时的View
		notification.setLatestEventInfo(this, "示例商城", "0%", pendingIntent);

		// 点击通知栏所响应的事件
		notification.contentIntent = pendingIntent;

		// 把通知项发送给状态栏显示
		notificationManager.notify(0, notification);

		// 创建新线程下载
		new Thread(new DownloadRunnable(this)).start();

		// Not started again once its process is killed: a restart would come with no intent to name
		// the download.
		return START_NOT_STICKY;
	}

}
