/*
 * Opens the product list for one menu row. It reads the list under MenuData.cookmethodKey from
 * that row's map and passes it to the hosting DoYourSelfActitvity. Nothing happens when the
 * fragment is detached or hosted by another activity. The position is fixed when getView builds
 * the row and is looked up in the fragment's items at tap time.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.DoYourSelfActitvity;
import com.galnolor.mall.model.MenuData;

import java.util.List;
import java.util.Map;

final class DoYourSelfClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    private final int position;

    DoYourSelfClickListener(ProductAdapter productAdapter, int position) {
        this.adapter = productAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if ((this.adapter.fragment.getActivity() != null)
                && ((this.adapter.fragment.getActivity() instanceof DoYourSelfActitvity))) {
            DoYourSelfActitvity doYourSelfActitvity = (DoYourSelfActitvity) this.adapter.fragment
                    .getActivity();
            Map menu = (Map) this.adapter.fragment.items.get(this.position);
            List list = (List) menu.get(MenuData.cookmethodKey);
            doYourSelfActitvity.showProductList(list);
        }
    }
}
