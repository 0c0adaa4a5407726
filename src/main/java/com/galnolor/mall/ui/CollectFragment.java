/*
 * Lists the user's saved products, lets the user remove them and opens a product's detail page.
 * Each onResume starts a load through ShareRequest, whose CollectLoadCallback stores the result in
 * collectList and calls refreshCollects. Removal runs from the adapter through refreshHandler to
 * CollectHandler, which calls removeShare. RemoveCallback then drops the row and refreshes again.
 * Fields are package-private so these helper classes can update the views directly.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.CollectActivity;
import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.adapter.ProductListAdapter;
import com.galnolor.mall.model.GoodsBundle;
import com.galnolor.mall.request.ShareRequest;

public final class CollectFragment extends Fragment {
    ImageView emptyImage;
    TextView editText;
    View editButton;
    private View headerAction;
    ListView listView;
    ProductListAdapter adapter;
    GoodsBundle collectList;
    ShareRequest dataLoader;
    private View rootView;
    public Handler refreshHandler;
    /**
     * Request code used when the detail page is started for a result.
     */
    private static int requestCode = 3;

    public CollectFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The layout is inflated once and reused; later calls only detach it from its previous
        // parent.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.layout_fragment_collect, null);
            listView = (ListView) rootView.findViewById(R.id.list_view);
            emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
            editText = (TextView) rootView.findViewById(R.id.header_description);
            headerAction = rootView.findViewById(R.id.collect_back_view);
            editButton = rootView.findViewById(R.id.collect_edit_view);
        }
        ViewGroup viewgroup = (ViewGroup) rootView.getParent();
        if (viewgroup != null) {
            viewgroup.removeView(rootView);
        }
        // A new loader, adapter, handler and listeners are built on every call, replacing those of
        // earlier calls.
        dataLoader = new ShareRequest();
        adapter = new ProductListAdapter(getActivity());
        headerAction.setOnClickListener(new HeaderActionListener(this));
        editButton.setOnClickListener(new EditToggleListener(this));
        listView.setOnItemClickListener(new CollectItemClickListener(this));
        refreshHandler = new CollectHandler(this);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        dataLoader.loadShares(new CollectLoadCallback(this));
    }

    protected final void refreshCollects() {
        // collectList must be set before this runs. An empty list hides the list and the edit
        // button and shows the empty image instead.
        if (collectList.items.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        if (adapter == null && getActivity() != null) {
            adapter = new ProductListAdapter(getActivity());
        }
        // Replaces rows rather than appending them. It then gives the adapter refreshHandler so
        // its remove messages reach CollectHandler.
        adapter.clearItems();
        adapter.addItems(collectList.items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.handler = refreshHandler;
    }

    /**
     * Opens the detail page only when hosted by CollectActivity; the product id goes in the
     * BundleKeyProductId extra.
     */
    protected final void openProduct(String id) {
        if (getActivity() != null && getActivity() instanceof CollectActivity) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("BundleKeyProductId", id);
            startActivityForResult(intent, requestCode);
        }
    }
}
