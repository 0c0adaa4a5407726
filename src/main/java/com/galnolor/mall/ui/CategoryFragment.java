/*
 * Shows the category list, with a search field that opens a separate search screen. onCreateView
 * inflates the layout once and records the inflater, screen width and density that CategoryAdapter
 * uses for layout. It then fills the list from the first source available: the fragment's cached
 * HomeData, the CategoryRequest singleton's data, or an asynchronous load whose listener caches
 * and shows the result.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.HomeData;
import com.galnolor.mall.request.CategoryRequest;

public final class CategoryFragment extends Fragment {

	private View rootView;

	private CategoryRequest dataStore = CategoryRequest.getInstance();
	HomeData category;
	private ListView listView;
	LinearLayout.LayoutParams itemParams;
	/**
	 * Screen width from DeviceInfo, from which CategoryAdapter derives cell margins.
	 */
	int itemCount;
	float density;
	LayoutInflater inflater;

	/**
	 * Builds a fresh adapter from the category list and its subcategory index on each call. It
	 * uses listView, so it is valid only after onCreateView.
	 */
	void showCategory(HomeData catData) {
		CategoryAdapter cAdapter = new CategoryAdapter(this,
				catData.indexedCats,
				catData.keyIndex);
		listView.setAdapter(cAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.categoryfragment, null);
			this.inflater = inflater;
			listView = (ListView) rootView.findViewById(R.id.category_list);
			View scannerView = rootView.findViewById(R.id.scanner_view);
			scannerView.setVisibility(View.GONE);
			EditText searchFun = (EditText) rootView.findViewById(R.id.search_button);
			searchFun.setOnTouchListener(new SearchOpenListener(this));

			itemCount = DeviceInfo.getInstance().getScreenWidth();
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			density = dm.density;
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		if (category != null) {
			showCategory(category);
		} else if (dataStore.categoryData != null) {
			category = dataStore.categoryData;
			showCategory(category);
		} else {
			// Nothing is shown until CategoryDataListener receives a successful result.
			dataStore.loadAll(new CategoryDataListener(this));
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// listView is assigned in onCreateView, which runs before onResume.
		listView.requestFocus();
	}
}
