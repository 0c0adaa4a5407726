/*
 * District data comes from the shared LocationRequest: onResume uses its cached locations when
 * present and otherwise starts a load with ZonesCallback. The list fragment fills the content
 * area. Selecting a position fills the search fragment with the same district items and opens the
 * right-side menu. A completed province and city choice ends the screen, and Back closes an open
 * menu before leaving.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.model.FilterBuilder;
import com.galnolor.mall.request.BaseRequest;
import com.galnolor.mall.request.LocationRequest;
import com.galnolor.mall.ui.AddressSearchFragment;
import com.galnolor.mall.ui.CityListFragment;

/**
 * Lets the user pick a district. A right-side sliding menu holds the search list, and the built
 * address is returned to the caller.
 */
public class ZonesListActivity extends BaseActivity implements
		SelectionListener {

	/**
	 * Result code set together with the address; callers compare against this field.
	 */
	public static int resultCode = 4386;

	CityListFragment listFragment;
	FilterBuilder zoneInfo;

	private LocationRequest dataManager = LocationRequest.getInstance();

	AddressSearchFragment menuFragment;

	protected final void showZoneInfo() {
		// succeed 1 fills the city list; with succeed 0, only error code 11 shows a toast, and
		// every other outcome is silent.
		if (zoneInfo.succeed == 1) {
			listFragment.setCities(zoneInfo.districtItems);
		} else if (zoneInfo.succeed == 0) {

			if (zoneInfo.errorCode == 11) {
				Toast.makeText(this, R.string.emptyarea, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public final void onPositionSelected(int position) {
		if (slidingMenu != null && zoneInfo != null) {
			menuFragment.setItems(zoneInfo.districtItems);
		}
		// The search fragment is put into the menu container on every selection, replacing
		// whatever is already there.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu, menuFragment).commit();
		slidingMenu.showMenu();
	}

	@Override
	public final void onSelectWithText(int position, String content) {

	}

	@Override
	public final void onAddressChanged(String province, String city,
			String country) {
		// Province and city must both be non-null to finish; country may be null and is passed
		// through to buildFilter, which needs zoneInfo already loaded.
		if (province != null && city != null) {
			// go back
			Intent intent = new Intent();
			AddressItem data = zoneInfo.buildFilter(province, city, country);
			intent.putExtra("addressdetaildata", data);
			setResult(resultCode, intent);
			finish();
		}
	}

	SlidingMenu slidingMenu;

	@Override
	public void onBackPressed() {
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.toggle();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_slidingmenu);
		FragmentManager fm = getSupportFragmentManager();

		listFragment = new CityListFragment();
		menuFragment = new AddressSearchFragment();
		fm.beginTransaction().replace(R.id.content, listFragment).commit();

		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		// With TOUCHMODE_NONE the menu cannot be swiped open, so it opens only through showMenu.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.layout_filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		listFragment = null;
		menuFragment = null;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Cached locations are reused on every resume, so no new request is sent once the data is
		// cached.
		if (dataManager.locations != null) {
			zoneInfo = dataManager.locations;
			showZoneInfo();
		} else {
			dataManager.loadLocations(new ZonesCallback(this), "",
					"186", BaseRequest.sessionId);
		}
	}
}
