/*
 * Records the image container's measured width as imageSize before every draw, and returns true so
 * drawing goes ahead.
 */
package com.galnolor.mall.ui;

import android.view.ViewTreeObserver;

final class MeasureWidthListener implements ViewTreeObserver.OnPreDrawListener {
	final HousePublishFragment owner;

	MeasureWidthListener(HousePublishFragment agent) {
		owner = agent;
	}

	@Override
	public final boolean onPreDraw() {
		owner.imageSize = owner.imageContainer.getMeasuredWidth();
		return true;
	}
}
