/*
 * Receives a file path; ImageUtils.openPicker hands it to ObtainPicActivity.
 */
package com.galnolor.mall.utils;

public interface PathCallback {
	public void onPathReady(String path);
}
