package com.galnolor.mall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.adapter.SectionedListAdapter;
import com.galnolor.mall.model.FilterBuilder;
import com.galnolor.mall.model.IndexedItem;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.LocationRequest;
import com.galnolor.mall.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Delivery location chooser: area, then street, then zone, each list sorted by the pinyin of its
 * names. The confirmed choice is saved in the "position" preferences and sent to the server before
 * the main screen opens.
 */
public class LocationActivity extends BaseActivity {

	private LocationRequest locationRequest = LocationRequest.getInstance();

	private SectionedListAdapter adapter;

	private TextView areaView;

	private TextView streetView;

	private TextView zoneView;

	private View loadingView;

	private FilterBuilder locations;

	/**
	 * The level the list shows: 0 areas, 1 streets of the area, 2 zones of the street.
	 */
	private int level;

	private IndexedItem area;

	private IndexedItem street;

	private IndexedItem zone;

	final void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	static void hideLoading(LocationActivity activity) {
		activity.loadingView.setVisibility(View.GONE);
	}

	final void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * Takes the server's lists and selects the saved position where the lists hold it.
	 */
	final void matchAreaFromList(FilterBuilder filterBuilder) {
		locations = filterBuilder;
		SharedPreferences prefs = getSharedPreferences("position", 0);
		area = findItem(filterBuilder.provinceItems, prefs.getString("area", ""));
		street = area == null ? null : findItem(filterBuilder.cityItems, prefs.getString("street", ""));
		zone = street == null ? null : findItem(filterBuilder.districtItems, prefs.getString("zone", ""));
		showLevel(area == null ? 0 : street == null ? 1 : 2);
	}

	private static IndexedItem findItem(List items, String id) {
		for (Object item : items) {
			if (((IndexedItem) item).id.equals(id)) {
				return (IndexedItem) item;
			}
		}
		return null;
	}

	/**
	 * Lists the items of one level under the current choice, headed by their pinyin initials.
	 */
	final void showLevel(int newLevel) {
		if (locations == null || (newLevel > 0 && area == null) || (newLevel > 1 && street == null)) {
			return;
		}
		level = newLevel;
		List source = level == 0 ? locations.provinceItems : level == 1 ? locations.cityItems : locations.districtItems;
		String parentId = level == 0 ? null : level == 1 ? area.id : street.id;
		List shown = new ArrayList();
		for (Object object : source) {
			IndexedItem item = (IndexedItem) object;
			// A street's index is its area's id, a zone's index its street's id.
			if (parentId == null || parentId.equals(item.index)) {
				item.value = PinyinUtils.getInitial(item);
				item.label = item.value.substring(0, 1);
				shown.add(item);
			}
		}
		Collections.sort(shown, locations.helper);
		adapter.setItems(shown);
		showSelection();
	}

	private void showSelection() {
		areaView.setText(area == null ? "选择区域" : area.name);
		streetView.setText(street == null ? "选择街道" : street.name);
		zoneView.setText(zone == null ? "选择小区" : zone.name);
	}

	/**
	 * A pick clears the choices below it and moves on to the next level.
	 */
	final void pickItem(IndexedItem item) {
		if (level == 0) {
			area = item;
			street = null;
			zone = null;
			showLevel(1);
		} else if (level == 1) {
			street = item;
			zone = null;
			showLevel(2);
		} else {
			zone = item;
			showSelection();
		}
	}

	final void confirm() {
		if (zone == null) {
			Toast.makeText(this, "请选择您所在的小区", Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences.Editor editor = getSharedPreferences("position", 0).edit();
		editor.putString("area", area.id);
		editor.putString("street", street.id);
		editor.putString("zone", zone.id);
		editor.putString("zoneName", zone.name);
		editor.commit();
		locationRequest.confirmLocation(area.id, street.id, zone.id, new LocationRefreshCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_layout);
		areaView = (TextView) findViewById(R.id.district);
		streetView = (TextView) findViewById(R.id.street);
		zoneView = (TextView) findViewById(R.id.community);
		loadingView = findViewById(R.id.location_loading);
		adapter = new SectionedListAdapter(this);
		ListView listView = (ListView) findViewById(R.id.location_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LocationItemClickListener(this));
		LocationClickListener listener = new LocationClickListener(this);
		areaView.setOnClickListener(listener);
		streetView.setOnClickListener(listener);
		zoneView.setOnClickListener(listener);
		findViewById(R.id.location_confirm).setOnClickListener(listener);
		locationRequest.loadLocations(new LocationResultCallback(this), "", "186", BaseRequest.sessionId);
	}

}
