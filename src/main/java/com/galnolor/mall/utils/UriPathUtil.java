package com.galnolor.mall.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri that a picker returns into a file path. From KitKat on the picker may return a
 * document Uri of the media provider ("image:12"), which is looked up in the image table by id.
 */
public final class UriPathUtil {

	/**
	 * Returns null when the Uri names no file that can be found.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (!"content".equalsIgnoreCase(uri.getScheme())) {
			return null;
		}
		if (DocumentsContract.isDocumentUri(context, uri)
				&& "com.android.providers.media.documents".equals(uri.getAuthority())) {
			// 文档ID形如 "image:12"
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					MediaStore.Images.Media._ID + "=?", new String[] { split[split.length - 1] });
		}
		return queryDataColumn(context, uri, null, null);
	}

	private static String queryDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, selection,
				selectionArgs, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			return null;
		} finally {
			cursor.close();
		}
	}
}
