/*
 * Supplies pager pages from prebuilt views. Each page is bound either to a shared OrderListAdapter
 * filled from items or, when showRetry is true, to the retry callback through its retry button.
 * setItems may run before or after a list page is built. refreshAdapter pushes items only once the
 * adapter, the list view and the items all exist, and instantiateItem calls it again when they do.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.galnolor.mall.R;
import com.galnolor.mall.listener.CompleteCallback;
import com.galnolor.mall.widgets.CustomListView;

import java.util.ArrayList;
import java.util.List;

public final class ProductListPagerAdapter extends PagerAdapter {

    private List pageViews = new ArrayList();
    /**
     * The list last passed to setItems; this same object is handed to setOrders.
     */
    private List items;
    private Context context;

    /**
     * The list view of the most recently instantiated list page; with several pages, only the last
     * one is kept.
     */
    private CustomListView listView;

    /**
     * Created for the first list page and shared by every list page after it.
     */
    private OrderListAdapter listAdapter;

    private Button retryButton;

    /**
     * Read when each page is instantiated, so it must be set before the pager builds its pages.
     */
    private Boolean showRetry = false;

    CompleteCallback retryListener;

    /**
     * A public Handler created with the adapter and bound to the constructing thread's looper.
     */
    public Handler handler = new Handler();

    public ProductListPagerAdapter(final Context context) {

        this.context = context;

    }

    private void refreshAdapter() {
        if (this.listAdapter != null && this.listView != null && this.items != null) {

            this.listAdapter.setOrders(this.items);
            this.listAdapter.notifyDataSetChanged();

        }
    }

    public final void clearPages() {
        this.pageViews.clear();
    }

    public final void setRetryListener(final CompleteCallback retryListener) {
        this.retryListener = retryListener;
    }

    public final void setShowRetry(final Boolean showRetry) {
        this.showRetry = showRetry;
    }

    public final void addPages(final List pages) {
        if (pages != null) {
            this.pageViews.addAll(pages);
        }
    }

    public final void setItems(final List items) {

        // A null argument clears items. refreshAdapter then does nothing, and the list adapter
        // keeps its previous orders.
        this.items = null;
        if (items != null) {
            this.items = items;
        }

        this.refreshAdapter();

    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object item) {
        container.removeView((View) item);
    }

    @Override
    public final int getCount() {
        return this.pageViews != null ? this.pageViews.size() : 0;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {

        final View page = (View) this.pageViews.get(position);

        if (!this.showRetry) {

            this.listView = (CustomListView) page.findViewById(R.id.olistview);

            if (this.listAdapter == null) {
                this.listAdapter = new OrderListAdapter(this.context);
            }

            // Pushes any items that arrived before this page's list view existed.
            this.refreshAdapter();

            // Pauses image loading while the list is flung, but not during ordinary touch
            // scrolling.
            this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
            this.listView.setAdapter(this.listAdapter);

        } else {
            this.retryButton = (Button) page.findViewById(R.id.retry_button);
            // A retry page shows no list; the button only calls the retry callback.
            this.retryButton.setOnClickListener(new RetryClickListener(this));
        }

        container.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object obj) {
        return view == obj;
    }

}
