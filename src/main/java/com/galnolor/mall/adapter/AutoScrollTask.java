/*
 * Moves the product banner forward one page, wrapping from the last page to the first, then queues
 * itself again through scheduleAutoScroll.
 */
package com.galnolor.mall.adapter;

final class AutoScrollTask implements Runnable {

    final ProductDetailPagerAdapter owner;

    AutoScrollTask(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.owner.bannerPager.getCurrentItem();
        // With 3 images, index 2 becomes (2 + 1) % 3 = 0.
        index = (index + 1) % this.owner.imageSliderAdapter.getCount();
        this.owner.bannerPager.setCurrentItem(index);

        this.owner.scheduleAutoScroll();
    }

}
