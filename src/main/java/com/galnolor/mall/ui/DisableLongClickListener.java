/*
 * Consumes every long press on the view it is set on, so the view's default long-press handling
 * never runs.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DisableLongClickListener implements View.OnLongClickListener
{
    final ForumFragment fragment;
    
    DisableLongClickListener(ForumFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onLongClick(View v)
    {
        return true;
    }
}
