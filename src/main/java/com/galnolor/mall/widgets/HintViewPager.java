/*
 * RelativeLayout that creates its own ViewPager filling the parent plus a horizontal row of
 * indicator dots centred at the bottom. setAdapter installs an adapter and, for more than one
 * page, rebuilds one dot per page and highlights the first. Swipes arrive through onPageSelected,
 * while setCurrentItem and setCurrentItemNoSmooth change the page directly; each path highlights
 * the matching dot and reports the index to the IndexCallback, if one is set.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnolor.mall.R;

import java.util.ArrayList;

public class HintViewPager extends RelativeLayout implements OnPageChangeListener {

	private ViewPager viewPager;
	private LinearLayout dotsLayout;
	/**
	 * One ImageView per page in page order, mirroring the children of dotsLayout, so a dot's index
	 * equals its page index.
	 */
	private ArrayList dots;
	private IndexCallback listener;

	public HintViewPager(Context context) {
		super(context);
		dots = new ArrayList();
		initViews();
	}

	public HintViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		dots = new ArrayList();
		initViews();
	}

	private void initViews() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		viewPager = new ViewPager(getContext());
		viewPager.setOnPageChangeListener(this);
		addView(viewPager, params);
		LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				getContext().getResources().getDimensionPixelSize(R.dimen.doyourself_viewpager_dot_height));
		dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		dotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		dotsLayout = new LinearLayout(getContext());
		dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(dotsLayout, dotParams);
	}

	private void setDotsSelected(int index) {
		// With no dots, as with a single page or no adapter, this does nothing; otherwise index
		// must be below the dot count.
		if (dots != null && dots.size() > 0) {
			ImageView selected = (ImageView) dots.get(index);
			if (selected != null) {
				setDotsSelected(selected);
			}
		}
	}

	private void setDotsSelected(ImageView view) {
		for (Object selected : dots) {
			ImageView image = (ImageView) selected;
			// Identity comparison, so only the chosen dot gets the highlighted drawable and every
			// other dot is reset to the plain one.
			if (image != view) {
				image.setImageResource(R.drawable.doyourself_viewpager_dot);
			} else {
				image.setImageResource(R.drawable.doyourself_viewpager_dot_highlighted);
			}
		}
	}

	public PagerAdapter getAdapter() {
		return viewPager != null ? viewPager.getAdapter() : null;
	}

	public int getCurrentItem() {
		return viewPager != null ? viewPager.getCurrentItem() : 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (listener != null) {
			listener.onIndexSelected(position);
		}
		setDotsSelected(position);
	}

	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		// A null adapter, or below a count of one or less, returns before dotsLayout is cleared,
		// so dots built for an earlier adapter are kept.
		if (getAdapter() == null) {
			return;
		}
		getAdapter().notifyDataSetChanged();
		if (getAdapter().getCount() <= 1) {
			return;
		}
		dotsLayout.removeAllViews();
		dots.clear();
		int count = getAdapter().getCount();
		// -2 is WRAP_CONTENT; one params object with equal side margins from the dot-margin
		// dimension is shared by all dots.
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-2, -2);
		params.leftMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.doyourself_viewpager_dot_margin);
		params.rightMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.doyourself_viewpager_dot_margin);
		for (int i=0; i<count; i++) {
			ImageView view = new ImageView(this.getContext());
			view.setImageResource(R.drawable.doyourself_viewpager_dot);
			dotsLayout.addView(view, params);
			if (!dots.contains(view)) {
				dots.add(view);
			}
		}
		setDotsSelected(0);
	}

	public void setCurrentItem(int index) {
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
			setDotsSelected(index);
			if (listener != null) {
				listener.onIndexSelected(index);
			}
		}
	}

	public final void setCurrentItemNoSmooth(int index) {
		if (viewPager != null) {
			// false switches pages without the scroll animation; dots and listener update as in
			// setCurrentItem.
			viewPager.setCurrentItem(index, false);
			setDotsSelected(index);
			if (listener != null) {
				listener.onIndexSelected(index);
			}
		}
	}

	public void setOnPageSelectedListener(IndexCallback l) {
		listener = l;
	}
}
