/*
 * Backs a pager with a caller-supplied list of fragments, one page per entry in list order.
 */
package com.galnolor.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class PageAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;

    public PageAdapter(FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages; the list is kept by reference, so later changes to it show
        // up in getCount.
        if (this.fragments == null)
            return 0;
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
