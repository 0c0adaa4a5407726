package com.galnolor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.galnolor.mall.activity.ObtainPicActivity;
import com.galnolor.mall.device.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class ImageUtils {

	/**
	 * Returns a subsampling factor that brings the longer side near WIDTH while keeping the aspect
	 * ratio. For 4000x3000 with 600, the target is 600x450, both ratios round to 7, and 7 is
	 * returned. An image that already fits returns 1.
	 */
	private static int calculateInSampleSize(
			BitmapFactory.Options options, int WIDTH) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		final int REQHEIGHT;
		final int REQWIDTH;
		if (height > width) {
			REQHEIGHT = WIDTH;
			REQWIDTH = WIDTH * width / height;
		} else {
			REQHEIGHT = WIDTH * height / width;
			REQWIDTH = WIDTH;
		}

		if (height > REQHEIGHT || width > REQWIDTH) {
			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ (float) REQHEIGHT);
			final int widthRatio = Math.round((float) width
					/ (float) REQWIDTH);
			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Returns null if the file cannot be opened. The result is about 200 px on the long side.
	 */
	public static Bitmap decodeSampledBitmap(String pathName) {
		FileInputStream fileInputStream = null;
		Bitmap bitmap = null;
		try {
			fileInputStream = new FileInputStream(pathName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return bitmap;
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);

		// Calculate inSampleSize
		options.inSampleSize = ImageUtils.calculateInSampleSize(options, 200);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		// RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Pixels come from the stream opened above. It is still at offset 0 because decodeFile
		// opened the file by path.
		bitmap = BitmapFactory.decodeStream(fileInputStream, null,
				options);
		return bitmap;
	}

	/**
	 * 图片刷新到相册
	 **/
	public static void scanMediaFile(Context context, String path) {
		// Asks the media scanner to index the file so it appears in the gallery.
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	public static void openPicker(PathCallback pathCallback, int type) {
		Activity activity = DeviceInfo.getInstance().getActivity();
		Intent intent = new Intent(activity.getApplicationContext(),
				ObtainPicActivity.class);
		// The callback is handed over before the activity starts. "type" is passed through
		// unchanged.
		ObtainPicActivity.setCallback(pathCallback);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	/**
	 * @param path
	 *            所读图片的路径
	 **/
	public static String compressToBase64(String path) {

		// Decodes to about 600 px on the long side, re-encodes as JPEG quality 40, and returns
		// Base64. The DEFAULT flag inserts line breaks. A file that can't be opened gives "", which
		// the callers send as no image.
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = ImageUtils.calculateInSampleSize(options,
				600);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = BitmapFactory
				.decodeStream(fileInputStream, null, options);

		// 将图片压缩到数组中
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);

		// 创建的单独的一个字节数组
		byte[] appicon = baos.toByteArray();
		// 当bitmap被成功转化后，通知java垃圾回收
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
			System.gc();
		}
		// 利用Base64将我们的字节数组转换成String
		String imageString = Base64.encodeToString(appicon, Base64.DEFAULT);
		return imageString;
	}

	/**
	 * A missing file is ignored, and the result of delete is not checked.
	 */
	public static void deleteFile(String path) {
		File file = new File(path);
		if (file.exists())
			file.delete();
	}
}
