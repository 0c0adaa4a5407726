/*
 * Lets the user search a list of IndexedItem entries and pick one, reporting the choice to the
 * hosting activity. setItems replaces the full list and clears the results. Each keystroke, and
 * the keyboard's done action, calls filter, which rebuilds filteredItems, sorts it and refreshes
 * the adapter, which reads filteredItems directly. onCreateView builds the view once and wires up
 * the small listener classes, each of which holds this fragment.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.IndexedItem;
import com.galnolor.mall.utils.ContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressSearchFragment extends Fragment {
	EditText searchInput;
	TextView clearButton;
	ListView resultList;
	ImageView clearIcon;
	SelectionListener host;
	ResultAdapter adapter;
	ContactComparator comparator;
	private View rootView;
	Handler handler = new Handler();
	/**
	 * Full candidate list, replaced only by setItems.
	 */
	private List allItems = new ArrayList<>();
	/**
	 * Read by list position in ResultAdapter and ResultItemClickListener, so row positions and
	 * this list's order are the same.
	 */
	List filteredItems = new ArrayList<>();
	Runnable backPressRunnable = new BackPressRunnable(this);

	protected final void filter(String query) {
		// A blank or whitespace-only query empties the results instead of matching everything.
		// Matching uses the untrimmed query, so "ab " only matches names that contain that
		// trailing space.
		if (!TextUtils.isEmpty(query.trim())) {
			filteredItems.clear();
			int i = 0;
			while (i < allItems.size()) {
				IndexedItem item = (IndexedItem) allItems.get(i);
				// Match on a substring of the name or a prefix of the value
				if ((item.name.indexOf(query.toString()) != -1) || item.value.startsWith(query.toString())) {
					filteredItems.add(item);
				}
				i++;
			}
		} else {
			filteredItems.clear();
		}
		// Sorting and notifyDataSetChanged run even when the list is empty, so clearing the query
		// also refreshes the list view.
		Collections.sort(filteredItems, comparator);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Copies the given items into allItems, and a null list leaves it empty. It then clears the
	 * current results and blanks the search box; blanking the box fires SearchTextWatcher, which
	 * calls filter with an empty string and so refreshes the list.
	 */
	public final void setItems(List itemsList) {
		allItems.clear();
		if (itemsList != null) {
			allItems.addAll(itemsList);
		}
		if (adapter != null) {
			adapter.clearItems();
		}
		if (searchInput != null) {
			searchInput.setText("");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Views and listeners are built only on the first call; later calls reuse rootView, so the
		// search text and results are kept.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_address_search, null);
			comparator = new ContactComparator();
			searchInput = (EditText) rootView.findViewById(R.id.address_search_edit);
			clearButton = (TextView) rootView.findViewById(R.id.address_search_clear);
			clearIcon = (ImageView) rootView.findViewById(R.id.address_search_clear_icon);
			resultList = (ListView) rootView.findViewById(R.id.address_search_result);
			if (getActivity() != null) {
				// The cast requires the hosting activity to implement SelectionListener.
				host = (SelectionListener) getActivity();
			}
			clearIcon.setOnClickListener(new ClearTextClickListener(this));
			adapter = new ResultAdapter(this);
			resultList.setAdapter(adapter);
			searchInput.requestFocus();
			handler.postDelayed(new ShowKeyboardTask2(this), 300L);
			clearButton.setOnClickListener(new HideKeyboardClickListener(this));
			searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
			searchInput.addTextChangedListener(new SearchTextWatcher(this));
			resultList.setOnItemClickListener(new ResultItemClickListener(this));
		}
		// The root view is reused, so it has to be detached from its old parent
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
