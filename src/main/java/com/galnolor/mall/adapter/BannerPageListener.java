/*
 * Loads a banner image only when its page is selected. The index from the banner pager picks both
 * the slider's ImageView and the picMoreList URL, and Universal Image Loader draws the URL into
 * that view.
 */
package com.galnolor.mall.adapter;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.widgets.IndexCallback;

final class BannerPageListener implements IndexCallback {

    final ProductDetailPagerAdapter owner;

    BannerPageListener(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndexSelected(final int index) {
        // createImageViews makes one view per picMoreList entry, in the same order, so index i in
        // one list matches index i in the other.
        ImageView image = (ImageView) this.owner.imageSliderAdapter.getView(index);
        ImageLoader.getInstance().displayImage(
                (String) this.owner.product.picMoreList.get(index), image,
                MainApplication.createDisplayOptions());

    }

}
