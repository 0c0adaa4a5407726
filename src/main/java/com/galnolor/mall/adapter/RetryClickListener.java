/*
 * When the retry button is tapped, calls onComplete on the pager adapter's retry callback, and
 * does nothing if no callback was set.
 */
package com.galnolor.mall.adapter;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final ProductListPagerAdapter adapter;

    RetryClickListener(final ProductListPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        if (this.adapter.retryListener != null) {
            this.adapter.retryListener.onComplete();
        }
    }

}
