package com.galnolor.mall.utils;

import android.graphics.Paint;

/**
 * 字符串类
 */
public final class StringUtils {
	/**
	 * 画笔
	 */
	private static Paint paint = new Paint();

	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 *            需要判断的字符串
	 * @return <b>true</b> 字符串为空 <b>false</b> 字符串不为空
	 */
	public static boolean isEmpty(String str) {
		// Only null and "" count as empty. Whitespace does not.
		if (null == str || str.equals(""))
			return true;
		else
			return false;

	}
}
