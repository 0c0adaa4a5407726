/*
 * Hosts the address management list with a right-side sliding menu that shows one address's
 * details. Selecting a list position fills the menu fragment and opens it. Choosing an address
 * records it and asks the server to make it the delivery address. The list is requested again on
 * every onResume, and the selectAddressUI extra decides how the list fragment is built and whether
 * leaving submits the chosen address.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galnolor.mall.R;
import com.galnolor.mall.listener.AddressSelectListener;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.model.SearchResult;
import com.galnolor.mall.request.AddressRequest;
import com.galnolor.mall.ui.AddressDetailFragment;
import com.galnolor.mall.ui.AddressManageFragment;

/**
 * 触发事件  ：    准备提交订单，选择收货地址，添加地址，修改地址，删除地址
 * 界面跳转  ：    提交订单界面
 */
public class AddressActivity extends BaseActivity implements SelectionListener, AddressSelectListener {


	// ---------------- declared fields ----------------

	// address detail fragment for the side menu
	private AddressDetailFragment menuFragment = new AddressDetailFragment();
	AddressManageFragment addressFragment;
	
	private AddressRequest requestService;
	
	// local field
	AddressItem currentAddress;
	int position;
	AddressItem selectedAddress;
	SearchResult addressList;
	String selectAddressUI;
	// ---------------- declared methods ----------------
	
	private void setDefaultAddress() {// 将地址标志为默认地址
		// Does nothing until an address has been chosen through onAddressSelected.
		if (currentAddress != null) {
			requestService.selectDeliveryAddress(currentAddress.getId(), new AddressSelectCallback(this));
		}
	}

	@Override
	public void onPositionSelected(int position) {
		if (this.position != position) {
			this.position = position;
		}
		// Reads addressList, so the list must be loaded before any position is selected.
		this.selectedAddress = (AddressItem) addressList.items.get(position);
		menuFragment.showAddress(selectedAddress);
		int size = addressList.items.size();
		// If the chosen address is the default and others exist, the next item becomes pending;
		// for size 3 and position 0, item 1 is pending. Every other case clears it.
		if (selectedAddress.isDefault() && (size > 1)) {
			menuFragment.setPendingAddress((AddressItem) addressList.items.get(position + 1));
		} else if (size == 1) {
			menuFragment.setPendingAddress(null);
		} else if (!selectedAddress.isDefault() && (size > 1)){
			menuFragment.setPendingAddress(null);
		}
		slidingMenu.showMenu();// 显示侧边菜单
	}

	@Override
	public void onSelectWithText(int position, String currentPlace) {
		// update default address
		if (currentPlace != null) {
			requestService.setDefaultAddress(currentPlace, new SavePositionCallback(this));
		}
	}

	@Override
	public void onAddressSelected(AddressItem addressItem) {
		//触  发  事  件：准备提交订单， 选择收货地址
		//数据格式：地址信息格式
		  if (addressItem != null){
			  // A null item keeps the earlier choice, which is still submitted below.
			  currentAddress = addressItem;//将选择的地址附给currenAddress
		}
		setDefaultAddress();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_in, R.anim.push_right_out);
	}

	@Override
	public void onAddressChanged(String province, String city, String district) {
	}

	@Override
	public void onBackPressed() {
		// An open menu is closed, and the list is reloaded through onResume instead of leaving.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.toggle();
			onResume();
		} else {
			// Outside the full-list mode, back leaves edit mode while the title shows the
			// my-address text; otherwise it submits the chosen address before leaving.
			if (!"totalAddressList".equals(selectAddressUI)) {
				String title = addressFragment.getTitleText();
				if (title != null && title.equals(getString(R.string.title_my_addr))) {
					addressFragment.toggleEditMode();
					return;
				}
				setDefaultAddress();
			}
			super.onBackPressed();
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		
		selectAddressUI = getIntent().getStringExtra("selectAddressUI");// 获取借口信息
		if ("totalAddressList".equals(selectAddressUI)) {
			addressFragment = new AddressManageFragment();
		} else {
			// Any other value, including null, is passed to the fragment's constructor.
			addressFragment = new AddressManageFragment(selectAddressUI);// 地址管理器片段
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, addressFragment).commit();

		// 设置 侧边菜单
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		// With touch mode none the menu opens only through showMenu or toggle, not by swiping.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.menu_frame_two);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, menuFragment)
				.commit();
		
		// onResume runs after onCreate and uses this service, so it must be created here.
		requestService = new AddressRequest();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 加载地址管理界面， 回调函数 ：AddressCallback
		requestService.requestDetail(new AddressCallback(this));
	}
}
