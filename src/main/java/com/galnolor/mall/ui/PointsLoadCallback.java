/*
 * Handles the points log response for PointsFragment by writing straight into its fields. On code
 * 1 it appends the response lists to the all, income and expense lists, shows orderId as the
 * points total, and fills the adapter with the all list, or shows the empty view if that list is
 * empty. On code 0 with errorCode 37 it shows a total of 0 and the empty view. A null or
 * non-OrderDetail2 result changes nothing.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderDetail2;

final class PointsLoadCallback implements ResultCallback {
    final PointsFragment owner;

    PointsLoadCallback(PointsFragment pointsFragment) {
        this.owner = pointsFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int i, Object obj) {
        if (obj != null && (obj instanceof OrderDetail2)) {
            OrderDetail2 orderDetail2 = (OrderDetail2) obj;
            if (i == 1) {
                // addAll appends, so this depends on onResume clearing the lists before it starts
                // the request.
                this.owner.allRecords.addAll(orderDetail2.products);
                this.owner.incomeRecords.addAll(orderDetail2.coupons);
                this.owner.expenseRecords.addAll(orderDetail2.logistics);
                this.owner.pointsTotalText.setText(new StringBuilder(String.valueOf(orderDetail2.orderId)).toString());
                if (this.owner.allRecords.isEmpty()) {
                    this.owner.showEmptyState();
                    return;
                }
                this.owner.listView.setVisibility(View.VISIBLE);
                this.owner.emptyView.setVisibility(View.GONE);
                this.owner.adapter.clearRecords();
                this.owner.adapter.addRecords(this.owner.allRecords);
                this.owner.adapter.notifyDataSetChanged();
            }
            if (i == 0 && orderDetail2.errorCode == 37) {
                this.owner.pointsTotalText.setText("0");
                this.owner.showEmptyState();
            }
        }
    }
}
