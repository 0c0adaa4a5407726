/*
 * Shows a city picker: a list of IndexedItem entries shown through SectionedListAdapter, a letter
 * side bar that jumps the list, a locate row and a progress bar. Callers push data with setCities
 * and toggle the spinner with setLoading. Taps on a row or on the locate row go to the activity
 * through SelectionListener. Widgets are looked up only on first inflation, so setCities and
 * setLoading rely on onCreateView having run.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.SectionedListAdapter;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.widgets.SideBar;

import java.util.ArrayList;
import java.util.List;

public final class CityListFragment extends Fragment {
	private View rootView;
	SelectionListener pickListener;
	TextView locateView;
	SectionedListAdapter adapter;
	ListView listView;
	
	ProgressBar progressBar;
	SideBar sideBar;
	
	/**
	 * cities is the fragment's own list. setCities replaces its contents rather than keeping the
	 * caller's list, so later edits to that list do not show here.
	 */
	List cities = new ArrayList();
	public final void setCities(List newCities) {
		cities.clear();
		cities.addAll(newCities);
		
		if (newCities != null) {
			if (adapter == null) {
				adapter = new SectionedListAdapter(getActivity());
			}
			// The adapter is set on the list again on every call before the new items are handed
			// to it.
			listView.setAdapter(adapter);
			adapter.setItems(cities);
		}
	}
	
	public final void setLoading(boolean isLoading) {
		progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	    // Lookups and listeners are set only on first inflation. Later calls return the cached
	    // view unchanged.
	    if (rootView == null) {
	        rootView = inflater.inflate(R.layout.fragment_city_pick, null);
	        ((TextView) rootView.findViewById(R.id.text_screen_title)).setText(R.string.title_pick_city);
	        rootView.findViewById(R.id.action_back).setVisibility(View.INVISIBLE);
	        
	        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_city);
	        
	        sideBar = (SideBar) rootView.findViewById(R.id.sidebar);
	        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
	        adapter = new SectionedListAdapter(getActivity());
	        
	        locateView = (TextView) rootView.findViewById(R.id.text_locate_result);
	        locateView.setOnClickListener(new LocateClickListener(this));
	        
	        listView = (ListView) rootView.findViewById(R.id.list_cities);
	        listView.setOnItemClickListener(new CityItemClickListener(this));
	        
	        if (pickListener == null && getActivity() != null) {
				pickListener = (SelectionListener)getActivity();
			}
	    }
	    
	    ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeAllViews();
		}
	    
	    return rootView;
	}
}
