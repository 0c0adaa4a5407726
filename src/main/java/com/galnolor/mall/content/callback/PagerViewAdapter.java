/*
 * ViewPager adapter whose pages are prebuilt View objects kept in a list; each page's key object
 * is the View itself, so instantiateItem attaches it, destroyItem detaches it and isViewFromObject
 * matches by identity.
 */
package com.galnolor.mall.content.callback;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public final class PagerViewAdapter extends PagerAdapter {
	private List views = new ArrayList();

	public final View getView(int position) {
		// Returns null instead of throwing for an out-of-range position.
		if (position >= 0 && position < getCount()) {
			return (View) views.get(position);
		} else {
			return null;
		}
	}
	
	public final void clear(){
		views.clear();
		notifyDataSetChanged();
	}

	public final void addViews(List list) {
		// A null list adds nothing, but the pager is still notified.
		if (list != null) {
			views.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		return views != null ? views.size() : 0;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view = (View) views.get(position);
        // The page fills the container in both directions; a view already attached to another
        // parent cannot be added again.
        container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
