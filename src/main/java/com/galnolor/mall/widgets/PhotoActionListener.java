/*
 * Tells PhotoSelectView's listener when a photo is set or removal is requested.
 */
package com.galnolor.mall.widgets;

import android.view.View;

public interface PhotoActionListener {

	public void onPhotoChanged();

	public void onPhotoRemove(View view);
}
