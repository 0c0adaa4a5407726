/*
 * Makes the children of a ViewGroup act as a single choice. On click it shows the R.id.checkbox
 * view of the child at index, hides that view in every other child, and then passes the
 * AddressItem to ItemAdapter's selectionListener.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galnolor.mall.R;
import com.galnolor.mall.model.AddressItem;

final class ChildSelectListener implements View.OnClickListener {
    private final AddressItem item;
    private final int index;
    private final ViewGroup parent;

    final ItemAdapter outer;

    ChildSelectListener(ItemAdapter itemAdapter, ViewGroup viewGroup, int index, AddressItem addressItem) {
        this.outer = itemAdapter;
        this.parent = viewGroup;
        this.index = index;
        this.item = addressItem;
    }

    @Override
    public final void onClick(View arg0) {
        int childCount = this.parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // If index is past the last child, every check mark is hidden but the listener is
            // still called.
            if (i == index) {
                View check = child.findViewById(R.id.checkbox);
                check.setVisibility(View.VISIBLE);
            } else {
                View check = child.findViewById(R.id.checkbox);
                // INVISIBLE rather than GONE keeps each row's space, so rows do not shift when the
                // choice moves.
                check.setVisibility(View.INVISIBLE);
            }
        }
        outer.selectionListener.onAddressSelected(item);
    }
}
