/*
 * Opens ProductDetailActivity for a tapped grid cell, passing the id of the matching entry in the
 * fragment's items as BundleKeyProductId.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnolor.mall.activity.ProductDetailActivity;

import java.util.Map;

final class ProductItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final ProductGridFragment fragment;

    ProductItemClickListener(ProductGridFragment productgridfragment)
    {
        fragment = productgridfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i must index items directly; an entry without an id value throws on toString.
        String s = ((Map)fragment.items.get(i)).get("id").toString();
        Intent intent = new Intent(fragment.getActivity(), ProductDetailActivity.class);
        intent.putExtra("BundleKeyProductId", s);
        fragment.startActivity(intent);
    }
}
