/*
 * Handles the download result on the thread that created UpdateService, since the Handler is built
 * without a Looper argument. what 0 starts the package installer for the APK and turns
 * notification 0 into a tap-to-install entry. what 1 shows a failure on that same notification,
 * and any other code only calls stopService.
 */
package com.galnolor.mall.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
	final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Uri uri = Uri.fromFile(service.apkFile);
			// 安装程序
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(installIntent);

			// Replaces the service's pendingIntent so that tapping the notification opens the
			// installer instead of MainActivity.
			service.pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);

			service.notification.defaults = Notification.DEFAULT_SOUND;
			service.notification.setLatestEventInfo(service, "示例商城", "下载完成,点击安装。", service.pendingIntent);
			service.notificationManager.notify(0, service.notification);
			service.stopService(service.updateIntent);
			break;
		case 1:
			service.notification.setLatestEventInfo(service, "示例商城", "下载失败", service.pendingIntent);
			service.notificationManager.notify(0, service.notification);
			break;
		default:
			service.stopService(service.updateIntent);
		}
	}
}
