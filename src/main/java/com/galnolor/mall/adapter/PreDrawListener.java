/*
 * Lets every pending draw of the description image list go ahead, by returning true and doing
 * nothing else.
 */
package com.galnolor.mall.adapter;

import android.view.ViewTreeObserver;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ProductDetailPagerAdapter owner;

    PreDrawListener(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        return true;
    }

}
