/*
 * Opens the help and feedback screen from the no-data row's help button, starting it from the
 * adapter's activity with a right-in, left-out slide.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.R;

final class HelpClickListener implements View.OnClickListener {
    final AfterSaleListAdapter adapter;

    HelpClickListener(AfterSaleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // 转跳到帮助页面
        Intent intent = new Intent(adapter.activity, HelpAndFeedBackActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
