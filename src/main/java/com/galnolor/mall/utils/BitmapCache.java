/*
 * Holds one process-wide memory cache for bitmaps, sized to an eighth of the maximum heap and
 * weighed in bytes by BitmapLruCache. getInstance creates it lazily, and clearCache empties it.
 */
package com.galnolor.mall.utils;

import android.annotation.TargetApi;
import android.util.LruCache;

import com.galnolor.mall.device.DeviceInfo;

public class BitmapCache {

	/**
	 * 内存缓存，API 12及以上使用LruCache
	 */
	private LruCache cache;

	/**
	 * Bitmap单例
	 */
	private static volatile BitmapCache instance = null;

	/**
	 * 构造方法
	 */
	@TargetApi(12)
	private BitmapCache() {
		// Example: a 64 MB heap limit gives a budget of 8 MB, counted in bytes.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int maxSize = maxMemory / 8;
		if (DeviceInfo.getInstance().getSdkVersion() >= 12)
			cache = new BitmapLruCache(this, maxSize);
	}

	/**
	 * 单例工厂方法
	 * 
	 * @return 缓存实例
	 */
	public static BitmapCache getInstance() {
		if (null == instance) {
			synchronized (BitmapCache.class) {
				if (null == instance) {
					instance = new BitmapCache();
				}
			}
		}
		return instance;
	}

	/**
	 * 清除图片缓存
	 */
	public final void clearCache() {
		// This is the same version test as the constructor, so below API 12 the cache that was
		// never created is not touched.
		if (DeviceInfo.getInstance().getSdkVersion() >= 12)
			cache.evictAll();
	}
}
