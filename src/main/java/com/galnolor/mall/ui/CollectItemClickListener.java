/*
 * Opens the detail page of a tapped saved product. The row position indexes collectList.items
 * directly, and each item must be a Map with a non-null "pid" entry.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CollectItemClickListener implements AdapterView.OnItemClickListener {

    final CollectFragment fragment;

    CollectItemClickListener(CollectFragment collectFragment) {
        fragment = collectFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.openProduct(((Map) fragment.collectList.items.get(i)).get("pid").toString());
    }
}
