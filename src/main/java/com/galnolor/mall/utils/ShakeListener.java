/*
 * Called by ShakeDetector when an accelerometer change counts as a shake.
 */
package com.galnolor.mall.utils;

public interface ShakeListener {
	/**
	 * 当捕捉到设备晃动时的事件处理方法
	 */
	public void onShake();
}
