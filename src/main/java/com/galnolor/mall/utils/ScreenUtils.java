/*
 * Scales a size from a 640×1136 design to the screen by the smaller of the two ratios, then rounds
 * it. Example: a 720×1280 screen gives 1.125, so 100 becomes 113.
 */
package com.galnolor.mall.utils;

import com.galnolor.mall.device.DeviceInfo;

/**
 * 适配缩放
 */
public final class ScreenUtils {

	/**
	 * 缩放尺寸
	 * 
	 * @param x
	 *            原始尺寸
	 * @return 缩放后尺寸
	 */
	public static float scaleDimen(int x) {
		// 适配缩放系数
		float scale_x = DeviceInfo.getInstance().getScreenWidth() / 640.0f;
		float scale_y = DeviceInfo.getInstance().getScreenHeight() / 1136.0f;
		return Math.round(Math.min(scale_x, scale_y) * x);
	}
}
