/*
 * LRU cache that weighs each entry by its bitmap's byte count, so the maxSize passed in by
 * BitmapCache is a budget in bytes.
 */
package com.galnolor.mall.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 按Bitmap字节数计算大小的LRU缓存
 */
final class BitmapLruCache extends LruCache {

	/**
	 * 图片缓存对象
	 */
	final BitmapCache owner;

	/**
	 * @param owner
	 *            图片缓存对象
	 * @param maxSize
	 *            最大尺寸
	 */
	BitmapLruCache(final BitmapCache owner, final int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected final int sizeOf(Object key, Object value) {
		// 计算Bitmap的缓存尺寸
		Bitmap bitmap = (Bitmap) value;
		// A null value counts as zero bytes.
		if (bitmap != null) {
			return bitmap.getByteCount();
		} else {
			return 0;
		}
	}
}
