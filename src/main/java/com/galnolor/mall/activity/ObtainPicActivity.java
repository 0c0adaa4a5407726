/*
 * Gets an image path for a caller and hands it to the static PathCallback. "type" 0 (also the
 * default) starts the camera, writing to a timestamped file under temp_image on external storage.
 * Type 1 starts a content picker for images, with request code 3 on KitKat and later and 2 below.
 * onActivityResult finishes the activity, resolves the path for each request code and passes it to
 * onPathReady. setCallback must be called before this activity starts, and the callback stays set
 * until it is replaced.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.utils.ImageUtils;
import com.galnolor.mall.utils.PathCallback;
import com.galnolor.mall.utils.UriPathUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ObtainPicActivity extends BaseActivity {

	/**
	 * Static, so it is shared by every instance; while it is null, resolved paths are dropped.
	 */
	private static PathCallback callback;
	private String imageDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
	private File imageFile;

	public static void setCallback(PathCallback callback) {
		ObtainPicActivity.callback = callback;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// finish only marks the activity to close; the rest of this method still runs, and the
		// callback fires after it.
		this.finish();
		// A canceled result (0) ends here for the picker codes only; the camera code goes on, so
		// its empty file can be deleted below.
		if (resultCode == 0 && requestCode != 1) {
			return;
		}
		// The camera wrote the picture straight into imageFile through EXTRA_OUTPUT, so data is
		// not read; scanning adds the file to the media store before the path is reported.
		if (requestCode == 1 && resultCode == -1) {
			if (this.imageFile != null) {
				ImageUtils.scanMediaFile(this, this.imageFile.getAbsolutePath());
				String path = this.imageFile.getAbsolutePath();
				if (callback != null) {
					callback.onPathReady(path);
				}
			}
		} else if (requestCode == 1 && resultCode != -1) {
			ImageUtils.deleteFile(this.imageFile.getAbsolutePath());	
		} else if (requestCode == 2 && resultCode == -1) {
			// The legacy picker returns a content URI; its DATA column is read from the first row
			// to get a file path.
			String[] projection = new String[] {MediaStore.Images.ImageColumns.DATA};  
			Cursor cursor = this.managedQuery(data.getData(), projection, null, null, null);  
			if (cursor == null) {
				System.err.println("reader file field");
				return;
			}
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			cursor.moveToFirst();
			String path = cursor.getString(column_index);
			// Build.VERSION.SDK is a numeric string; the cursor is closed only below API 14, and
			// otherwise it is left to managedQuery's handling.
			String sdkVersion = Build.VERSION.SDK;
			if (Integer.parseInt(sdkVersion) < 14) {
				cursor.close();
			}
			if (callback != null) {
				callback.onPathReady(path);
			}
		} else if (requestCode == 2 && resultCode != -1) {
			// do nothing
		} else if (requestCode == 3 && resultCode == -1) {
			Uri uri = data.getData();
			String path = UriPathUtil.getPathFromUri(this, uri);
			if (callback != null) {
				callback.onPathReady(path);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Type 0 or a missing extra starts the camera; any type other than 0 or 1 starts nothing
		// and does not finish the activity.
		int type = intent.getIntExtra("type", 0);
		if (type == 0) {
			String sdStatus = Environment.getExternalStorageState(); 
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				this.finish();
				return;
			}
			// kk is the 1–24 hour field; names have one-second resolution, so two captures in the
			// same second share a name and the existing file is reused.
			String dateFormat = "yyyyMMddkkmmss";
			String fileName = DateFormat.format(dateFormat, new Date()).toString() + ".jpg";
			File path = new File(imageDir);
			if (!path.exists()) {
				path.mkdirs();
			}
			imageFile = new File(imageDir, fileName);
			if (!imageFile.exists()) {
				try {
					imageFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					this.finish();
					return;
				}
			}
			System.gc();
			Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
			// A file URI in EXTRA_OUTPUT makes the camera save the full-size picture into
			// imageFile rather than return it in the result intent.
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));  
			startActivityForResult(imageCaptureIntent, 1);
		} else if (type == 1) {
			Intent photoPickActivityIntent = new Intent(Intent.ACTION_GET_CONTENT);
	        photoPickActivityIntent.addCategory(Intent.CATEGORY_OPENABLE);
	        photoPickActivityIntent.setType("image/*");
	        photoPickActivityIntent.putExtra("return-data", true);
	        DeviceInfo.getInstance();
			if(DeviceInfo.getSdkVersion() >= Build.VERSION_CODES.KITKAT){
	        	startActivityForResult( photoPickActivityIntent, 3);
	        } else {
	        	startActivityForResult( photoPickActivityIntent, 2);
	        }
		}
	}
}
