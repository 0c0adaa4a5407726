/*
 * Runs on the thread that UpdateService starts. It prepares the APK directory and file, downloads
 * into them through UpdateService.downloadFile, and posts what 0 (ready to install) or what 1
 * (failure) to the service's handler. A download is reported as ready only when the archive has
 * the same package name and signatures as the installed app.
 */
package com.galnolor.mall.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

import java.io.File;
import java.util.Arrays;

final class DownloadRunnable implements Runnable {
	final UpdateService service;
	Message message;

	DownloadRunnable(UpdateService service) {
		this.service = service;
		message = new Message();
	}

	@Override
	public final void run() {
		message.what = 0;
		try {
			// With no external storage apkDir is null, so this throws and the catch below reports
			// a failure.
			if (!service.apkDir.exists())
				service.apkDir.mkdirs();

			if (!service.apkFile.exists()) {
				service.apkFile.createNewFile();
			}
			long downloadSize = service.downloadFile(service.downloadUrl, service.apkFile);
			// A zero-byte download posts nothing.
			if (downloadSize > 0) {
				if (!hasMatchingSignature(service.apkFile)) {
					message.what = 1;
				}
				service.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 1;
			service.handler.sendMessage(message);
		}
	}

	private boolean hasMatchingSignature(File apk) {
		PackageManager pm = service.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(service.getPackageName(), PackageManager.GET_SIGNATURES);
			return service.getPackageName().equals(archive.packageName)
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
};
