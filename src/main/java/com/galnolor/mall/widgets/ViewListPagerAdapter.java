/*
 * Pager adapter over a list of pre-built views, where each page's key object is the view itself.
 */
package com.galnolor.mall.widgets;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class ViewListPagerAdapter extends PagerAdapter {

    public ViewListPagerAdapter(EmojiPanelView onStickerPanelView, List views) {
        this.owner = onStickerPanelView;
        this.views = views;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position,
                                  Object object) {
        // The view leaves the container but stays in the list, so it can be added again when the
        // pager returns to this position.
        viewGroup.removeView((View) this.views.get(position));
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup,
                                        int position) {
        // The view must not already have a parent; removal in destroyItem allows it to be
        // re-added.
        viewGroup.addView((View) this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity check, which holds because instantiateItem returns the page view itself.
        return view == object;
    }

    final EmojiPanelView owner;
    private List views;
}
