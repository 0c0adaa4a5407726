/*
 * Screen for creating a delivery address, or editing one passed in the intent. The region fields
 * come from the edited address, or for a new address from the saved position preferences. Either
 * source can be replaced by the result of the zones picker. Saving checks name, phone and detail
 * text, showing a centred toast and stopping at the first failure. It then sends an add or an
 * update request through AddressRequest.
 */
package com.galnolor.mall.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.popup.MessageToast;
import com.galnolor.mall.request.AddressRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAddress extends BaseActivity implements View.OnClickListener {

	private SharedPreferences positionPrefs;
	private TextView titleText;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * onActivityResult accepts only results that carry this request code.
	 */
	static int REQUEST_ADDRESS = 8721;
	TextView areaText, streetText, zoneText;
	
	/**
	 * The codes are what gets sent to the server; the name fields are only displayed.
	 */
	String areaCode, streetCode, zoneCode;
	private String areaName, streetName, zoneName;
	
	AddressItem editingAddress;
	private EditText nameEdit, phoneEdit, detailEdit;
	private String phoneRegex;
	private Pattern phonePattern;
	private Matcher phoneMatcher;
	private Button saveButton;
	private AddressRequest addressService;
	
	/**是第一次添加地址？*/
	int addressFlag;
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_in, R.anim.push_right_out);
	};
	@Override
	@SuppressLint("ClickableViewAccessibility")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_receiver_layout);
		
		// Defaults to -1 when the extra is missing; only the value 13 changes how a new address is
		// saved.
		addressFlag = getIntent().getIntExtra("addresshasorno", -1);
		
		saveButton = (Button) findViewById(R.id.addat_save);
		saveButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.add_ship_title);
		findViewById(R.id.add_ship_close).setOnClickListener(new AddAddressCloseListener(this));
		
		nameEdit = (EditText) findViewById(R.id.add_addr_name);
		phoneEdit = (EditText) findViewById(R.id.add_addr_phnum);
		detailEdit = (EditText) findViewById(R.id.add_addr_detail);
		
		areaText = (TextView) findViewById(R.id.buy_total_area);
		streetText = (TextView) findViewById(R.id.buy_total_street);
		zoneText = (TextView) findViewById(R.id.zones_text_show);
		
		addressService = new AddressRequest();
		positionPrefs = getSharedPreferences("position", 0);
		prefsEditor = positionPrefs.edit();
		
		/*
		 * 编辑地址的情况 ：
		 */
		editingAddress = (AddressItem) getIntent().getSerializableExtra("addressdetaildata");
		// Edit mode keeps the layout's own title; only the new-address branch sets one.
		if (editingAddress != null) {
			areaText.setText(editingAddress.getAreaName());
			areaCode = editingAddress.getArea();
			streetText.setText(editingAddress.getStreetName());
			streetCode = editingAddress.getStreet();
			zoneText.setText(editingAddress.getZoneName());
			zoneCode = editingAddress.getZone();
			
			detailEdit.setText(editingAddress.getAddress());
			nameEdit.setText(editingAddress.getName());
			phoneEdit.setText(editingAddress.getMobile());
		}
		
		/*
		 * 新建地址的情况 ：
		 */
		if (editingAddress == null) {
			titleText.setText(R.string.title_new_addr);
			
			// Each value is an empty string when no position was saved, and empty codes are then
			// sent unless the picker supplies new ones.
			areaName = positionPrefs.getString("areaName", "");
			streetName = positionPrefs.getString("streetName", "");;
			zoneName = positionPrefs.getString("zoneName", "");;
			
			areaCode = positionPrefs.getString("area", "");
			streetCode = positionPrefs.getString("street", "");;
			zoneCode = positionPrefs.getString("zone", "");;
			
			areaText.setText(areaName);
			streetText.setText(streetName);
			zoneText.setText(zoneName);
		}
		zoneText.setOnClickListener(new OpenZonesClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result must match ZonesListActivity.resultCode and carry an address; otherwise the
		// current region is kept.
		if ((requestCode == REQUEST_ADDRESS) && (resultCode == ZonesListActivity.resultCode) && (data != null)) {
			AddressItem address = (AddressItem) data.getSerializableExtra("addressdetaildata");
			if (address != null) {
				areaName = address.getAreaName();
				streetName = address.getStreetName();
				zoneName = address.getZoneName();
								
				areaCode = address.getArea();
				streetCode = address.getStreet();
				zoneCode = address.getZone();
				
				areaText.setText(areaName);
				streetText.setText(streetName);
				zoneText.setText(zoneName);				
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addat_save:	// 添加地址
			// Name and phone are trimmed only for the emptiness test, so their untrimmed text is
			// measured and sent. The detail text is trimmed before all of its checks.
			String name = nameEdit.getText().toString();
			String phoneNum = phoneEdit.getText().toString();
			String detail = detailEdit.getText().toString().trim();
			
			//为添加地址临界条件做筛查
			if (TextUtils.isEmpty(name.trim())) {
				new MessageToast(this, "\u6536\u8d27\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			} else if (name.length() > 16) {
				new MessageToast(this, "\u6536\u8d27\u4eba\u59d3\u540d\u6709\u70b9\u957f");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			}
			//空的筛查
			if (TextUtils.isEmpty(phoneNum.trim())) {
				new MessageToast(this, "\u6536\u8d27\u4eba\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			} else if (phoneNum.length() != 11) {
				new MessageToast(getApplicationContext(), "\u624b\u673a\u53f7\u957f\u5ea6\u6709\u8bef");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			}
			
			// The pattern is anchored at both ends, so find succeeds only when every character is
			// a digit.
			phoneRegex = "^[0-9]*$";
			phonePattern = Pattern.compile(phoneRegex);
			phoneMatcher = phonePattern.matcher(phoneNum);
			if (!phoneMatcher.find()) {
				new MessageToast(getApplicationContext(), "\u624b\u673a\u53f7\u4e0d\u6b63\u786e");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			}
			
			if (TextUtils.isEmpty(detail.trim())) {
				new MessageToast(this, "\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			} else if (detail.length() < 5 || detail.length() > 60){
				new MessageToast(this, "\u8be6\u7ec6\u5730\u5740\uff0c\u8bf7\u8f93\u51655-60\u4e2a\u5b57\u7b26");
				MessageToast.centerToast();
				MessageToast.toast.show();
				return;
			}
			// Add responses go to AddressSaveListener and update responses to
			// AddAddressSaveCallback.
			if (editingAddress == null) {
				//此时添加地址.
				int isDefault = 1;//默认状态
				// Any other flag, including the -1 default, keeps isDefault at 1.
				if (addressFlag == 13) {
					//此标记 表明添加的地址不是第一个地址
					isDefault = 0;
				} 
				addressService.addAddress(name, phoneNum, areaCode, streetCode, zoneCode, detail, isDefault, new AddressSaveListener(this));
			} else if (editingAddress != null) {
				//此时更新地址.
				addressService.updateAddress(editingAddress.getId(), name, areaCode, streetCode, zoneCode, phoneNum, detail, new AddAddressSaveCallback(this));
			}
			break;
		default:
			break;
		}

	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
