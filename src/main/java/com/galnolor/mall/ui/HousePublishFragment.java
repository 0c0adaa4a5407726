/*
 * Form screen for a house: the user picks a region, enters area, address, floor and contact
 * details, and sees photos listed in imageUrls. onCreateView looks up the views and attaches
 * listener classes that each hold this fragment and use its package-private fields. It also starts
 * two requests whose callbacks receive the fragment. Individual users (userType 0) get a visible
 * reserve button and an address detail request, while company users (1) have it hidden.
 * fillFormFromData copies addressData into the form, the region picker reply arrives through
 * onActivityResult, and buildTimeSlotsFrom computes 14 half-day labels for the seven days after a
 * date.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.ZonesListActivity;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.request.AddressRequest;
import com.galnolor.mall.request.PreBasketRequest;

import java.util.ArrayList;
import java.util.List;

public final class HousePublishFragment extends Fragment {
	private AddressRequest addressManager;
	private View rootView;
	LinearLayout imageContainer; 
	/**
	 * Used as both width and height of each photo view in showImages, in pixels; stays 0 until
	 * assigned.
	 */
	int imageSize;
	Handler handler = new MessageHandler(this);
	String rentTypeText;
	View nextButton;
	TextView provinceText;  //省级
	TextView cityText;    //市级
	TextView districtText;
	EditText floorInput; //楼栋号
	EditText detailInput; //具体地址
	EditText nameText; //联系人
	EditText phoneText; //联系电话
	/**
	 * Private preferences file "position"; the editor is taken from it once in onCreateView.
	 */
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	EditText areaInput;
	/**
	 * Region codes for the house, set from addressData in fillFormFromData or from the picker
	 * result in onActivityResult.
	 */
	String provinceCode;
	String streetCode;
	String zoneCode;
	private TextView hintText;
	private Button submitButton;
	View ownerLayout;
	View tenantLayout;
	/**
	 * When null, fillFormFromData only disables the next button.
	 */
	AddressItem addressData;
	PreBasketRequest preBasketRequest = new PreBasketRequest();
	AreaItem imageLoaderCallbacks ;
	/**
	 * Raw list: showImages casts each element to String, so any other type stored here throws
	 * ClassCastException there.
	 */
	List imageUrls = new ArrayList();
	AlertDialog dialog = null;
	int rentTypeIndex = 0;
	int selectedSlot = 0;
	/**
	 * Ownership choices: position 0 is owned, 1 is rented; rentTypeIndex starts at 0.
	 */
	String[] rentTypes = new String[] {"自有", "租赁"};
	static int defaultIndex;
	static int tenantIndex = 1;
	static int ownerIndex = 1;
	static int MSG_SHOW_IMAGES = 1;
	/**
	 * house_type sent with the booking: the house is the user's own (自有) or rented (租赁).
	 */
	static int RENT_TYPE_SHARE = 1;
	static int RENT_TYPE_ENTIRE = 2;
	/**
	 * Seven days times two half-days, the same size as the arrays buildTimeSlots returns.
	 */
	String[] timeSlots = new String[14];
	UserAccount userInfo;
	
	@Override
	@Nullable
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout params are not resolved against
		// the container.
		this.rootView  = inflater.inflate(R.layout.fragment_house_publish, null);
		// init
		if (getActivity() != null) {
			// Both need a Context, so they are created only while attached; defaultIndex is a
			// static int and is 0 unless assigned.
			imageLoaderCallbacks = new AreaItem(this, getActivity().getString(R.string.hint_upload_endpoint), defaultIndex);
			preferences = getActivity().getSharedPreferences("position", Activity.MODE_PRIVATE);
		}
		addressManager = new AddressRequest();
		// Needs preferences, which is set only when the fragment is attached above.
		editor = preferences.edit();
		submitButton = (Button)rootView.findViewById(R.id.button_reject);
		ownerLayout = rootView.findViewById(R.id.layout_house_owner);
		tenantLayout = rootView.findViewById(R.id.layout_tenant);
		rootView.findViewById(R.id.button_next).setOnClickListener(new SettingClickListener(this));
		// nextButton refers to button_submit; fillFormFromData disables it.
		nextButton = rootView.findViewById(R.id.button_submit);
		nextButton.setOnClickListener(new SettingSubmitClickListener(this));
		submitButton.setOnClickListener(new ReserveClickListener(this));
	
		rootView.findViewById(R.id.button_submit_address_v2_cancel).setOnClickListener(new ToggleVisibilityClickListener(this));
		detailInput  = ((EditText) rootView.findViewById(R.id.edittext_house_address));
		nameText = ((EditText) rootView.findViewById(R.id.edittext_house_name));
		phoneText = ((EditText) rootView.findViewById(R.id.edittext_house_phone));
		floorInput = ((EditText) rootView.findViewById(R.id.edittext_house_floor_number));
		provinceText = (TextView) rootView.findViewById(R.id.textview_address_province_show);
		cityText = (TextView) rootView.findViewById(R.id.textview_address_city_show);
		districtText = (TextView) rootView.findViewById(R.id.textview_address_zone_show);
		areaInput  = ((EditText) rootView.findViewById(R.id.edittext_area_acreage));

		// 产权
		TextView typeTextView = (TextView) rootView.findViewById(R.id.textview_property_type);
		TextView timeTextView = (TextView) rootView.findViewById(R.id.textview_time_type);
		
		View typeLayout = rootView.findViewById(R.id.layout_button_property_type);
		View timeLayout = rootView.findViewById(R.id.layout_button_time_type);
		nextButton = rootView.findViewById(R.id.button_submit);
		((Button)rootView.findViewById(R.id.button_submit_address_type_v2_cancel)).setOnClickListener(new SubmitClickListener2(this, typeTextView, timeTextView));
		// Each dialog listener receives the label it updates.
		typeLayout.setOnClickListener(new ChoiceDialogClickListener(this, typeTextView));
		timeLayout.setOnClickListener(new ChoiceDialogListener(this, timeTextView));
		
		hintText  = (TextView) rootView.findViewById(R.id.textview_upload_photo_hint);
		imageContainer = (LinearLayout) rootView.findViewById(R.id.layout_item_photo);
		
		// Runs for every user type; its callback holds this fragment.
		preBasketRequest.load(new UserInfoCallback(this));
		if (getActivity() != null) {
			// Any userType other than 0 or 1 leaves the reserve button as the layout defines it.
			userInfo = UserPrefs.getInstance(getActivity()).getUserInfo();
			//0个人  1企业
			if (userInfo.userType == 0) {
				hintText.setText(R.string.hint_upload_picture);
				submitButton.setVisibility(View.VISIBLE);
				submitButton.setEnabled(true);
				// Only individual users trigger the address detail request.
				addressManager.requestDetail(new AddressCallback(this));
			} else if (userInfo.userType == 1) {
				hintText.setText(R.string.text_company_user_upload_picture);
				submitButton.setVisibility(View.GONE);
				submitButton.setEnabled(false);
			}
		}
		
		// The pre-draw listener runs after the photo container is laid out, before it is first
		// drawn.
		imageContainer.getViewTreeObserver().addOnPreDrawListener(new MeasureWidthListener(this));
		return rootView;
	}
	
	/**
	 * Disables nextButton even when addressData is null; otherwise copies names into the three
	 * region labels and area, address and floor into the inputs, skipping any view still null,
	 * then stores the three codes.
	 */
	protected final void fillFormFromData() {
		this.nextButton.setEnabled(false);
		if (this.addressData != null) {
			if (this.provinceText != null) {
				this.provinceText.setText(this.addressData.getAreaName());
			}
			
			if (this.cityText != null) {
				this.cityText.setText(this.addressData.getStreetName());
			}
			
			if (this.districtText != null) {
				this.districtText.setText(this.addressData.getZoneName());
			}
			
			if (this.areaInput != null) {
				this.areaInput.setText(this.addressData.getArea());
			}
			
			if (this.detailInput != null) {
				this.detailInput.setText(this.addressData.getAddress());
			}
			
			if (this.floorInput != null) {
				this.floorInput.setText(this.addressData.getFloorNumber());
			}
			
			this.provinceCode = this.addressData.getArea();
			this.streetCode = this.addressData.getStreet();
			this.zoneCode = this.addressData.getZone();
		}
	}
	
	/**
	 * This does nothing while the fragment is detached.
	 */
	protected final void showToast(int id) {
		if (getActivity() != null) {
			Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT).show();
		}
	}	

	/**
	 * Adds one square ImageView per URL to imageContainer and leaves loading to the shared
	 * ImageLoader with the app's display options. Existing children are kept, so a second call
	 * appends another set; nothing happens while detached.
	 */
	protected final void showImages() {
		if (getActivity() != null) {
			LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
			if (imageUrls != null) {
				for (int i = 0; i < imageUrls.size(); i++) {
					ImageView imageView = new ImageView(getActivity()); 
					imageView.setLayoutParams(layoutParams);
					imageContainer.addView(imageView);
					ImageLoader.getInstance().displayImage((String) imageUrls.get(i), imageView, MainApplication.createDisplayOptions());
				}
			}		
		}
	}

	/**
	 * Parameters are: days in the start month, start day, start month, start year, last day of the
	 * span, its month and its year. Labels are year-month-day plus a morning or afternoon tag, two
	 * per day, starting the day after the start day. Returns 14 nulls when the end year is neither
	 * the start year nor the next, or when a same-year end month is neither the start month nor
	 * the next.
	 */
	static String[] buildTimeSlots(int oneDays, int one, int oneMonth, int oneYear, int secondDays, int second, int year) { 
		String[] timeSlots = new String[14];
		String first;
		String second_month;
		
		if (year == oneYear) {
			// Same month: days one+1 to one+7, e.g. start day 10 yields days 11 to 17 in slots 0
			// to 13.
			if (second == oneMonth) {
				first = new StringBuilder(String.valueOf(oneYear)).append("-").append(oneMonth).append("-").toString(); 
				for (int i = 0; i < 7; i++) {
					timeSlots[2*i] = new StringBuilder(String.valueOf(first)).append(one + i + 1).append("  上午").toString(); 
					timeSlots[2*i + 1] = new StringBuilder(String.valueOf(first)).append(one + i + 1).append("  下午").toString(); 	
				}
			} else if (second == oneMonth + 1) {
				first = new StringBuilder(String.valueOf(oneYear)).append("-").append(oneMonth).append("-").toString(); 
				second_month = new StringBuilder(String.valueOf(oneYear)).append("-").append(second).append("-").toString();
				// Days left in the start month; the next month starts at slot 2*index. With 31
				// days and start day 28, index is 3: days 29 to 31 fill slots 0 to 5 and days 1 to
				// 4 fill slots 6 to 13. buildTimeSlotsFrom keeps index plus secondDays at 7; a
				// larger sum throws ArrayIndexOutOfBoundsException.
				int index = oneDays - one;
				for (int i = one + 1; i < oneDays + 1; i++) {
					timeSlots[2*( i - (one + 1))] = new StringBuilder(String.valueOf(first)).append(i).append("  上午").toString();
					timeSlots[2*( i - (one + 1)) + 1] = new StringBuilder(String.valueOf(first)).append(i).append("  下午").toString(); 	
				}

				for (int i = 1; i < secondDays + 1; i++) {
					timeSlots[2*(i-1) + 2*index] = new StringBuilder(String.valueOf(second_month)).append(i).append("  上午").toString();
					timeSlots[2*(i-1) + 2*index +1] = new StringBuilder(String.valueOf(second_month)).append(i).append("  下午").toString(); 	
				}
			} 
		} else if (year == oneYear + 1) {
			// buildTimeSlotsFrom takes this branch only for December spans that end in January, so
			// the second part carries the next year.
			first = new StringBuilder(String.valueOf(oneYear)).append("-").append(oneMonth).append("-").toString(); 
			second_month = new StringBuilder(String.valueOf(year)).append("-").append(second).append("-").toString();
			int index = oneDays - one;
			for (int i = one + 1; i < oneDays + 1; i++) {
				timeSlots[2*( i - (one + 1))] = new StringBuilder(String.valueOf(first)).append(i).append("  上午").toString();
				timeSlots[2*( i - (one + 1)) + 1] = new StringBuilder(String.valueOf(first)).append(i).append("  下午").toString(); 	
			}

			for (int i = 1; i < secondDays + 1; i++) {
				timeSlots[2*(i-1) + 2*index] = new StringBuilder(String.valueOf(second_month)).append(i).append("  上午").toString();
				timeSlots[2*(i-1) + 2*index +1] = new StringBuilder(String.valueOf(second_month)).append(i).append("  下午").toString(); 	
			}				
		}
		return timeSlots;
	}

	// half-day slots for the 7 days following a "year-month-day" date
	static String[] buildTimeSlotsFrom(String date) {
		String[] timeSlots = new String[14];
		// Fewer than three parts throws ArrayIndexOutOfBoundsException, and non-numeric parts
		// throw NumberFormatException.
		String[] parts = date.split("-");
		Boolean leapYear = false;
		int year = Integer.valueOf(parts[0]);
		int month = Integer.valueOf(parts[1]);
		int day = Integer.valueOf(parts[2]);
		// Divisible by 4 but not by 100, or by 400; a year divisible by 100 but not 400 gets a
		// 28-day February.
		if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
			leapYear = true;
		}
		// Last day of the seven-day span; past the month's length it wraps by subtracting that
		// length, e.g. day 28 of a 31-day month gives 35, then day 4 of the next month.
		int endDay = day + 7;
		if (month == 1) {
			int endMonth;
			if (endDay > 31) {
				endMonth = month + 1;
				endDay -= 31;
			} else {
				endMonth = month;
			}
			timeSlots = buildTimeSlots(31, day, month, year, endDay, endMonth, year);
		} else if (month == 2) {
			if (leapYear) {
				int endMonth;
				if (endDay > 29) {
					endMonth = month + 1;
					endDay -= 29;
				} else {
					endMonth = month;
				}
				timeSlots = buildTimeSlots(29, day, month, year, endDay, endMonth, year);
			}
			if (!leapYear) {
				int endMonth;
				if (endDay > 28) {
					endMonth = month + 1;
					endDay -= 28;
				} else {
					endMonth = month;
				}
				timeSlots = buildTimeSlots(28, day, month, year, endDay, endMonth, year);
			}
		} else if (month != 3 && month != 5 && month != 7 && month != 8 && month != 10) {
			if (month != 4 && month != 6 && month != 9 && month != 11) {
				if (month == 12) {
					int endYear;
					int endMonth;
					if (endDay > 31) {
						endYear = year + 1;
						endDay -= 31;
						endMonth = 1;
					} else {
						endYear = year;
						endMonth = month;
					}
					timeSlots = buildTimeSlots(31, day, month, year, endDay, endMonth, endYear);
				}
			} else {
				int endMonth;
				if (endDay > 30) {
					endMonth = month + 1;
					endDay -= 30;
				} else {
					endMonth = month;
				}
				timeSlots = buildTimeSlots(30, day, month, year, endDay, endMonth, year);
			}
		} else {
			int endMonth;
			if (endDay > 31) {
				endMonth = month + 1;
				endDay -= 31;
			} else {
				endMonth = month;
			}
			timeSlots = buildTimeSlots(31, day, month, year, endDay, endMonth, year);
		}
		return timeSlots;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == addressRequestCode  &&  resultCode == ZonesListActivity.resultCode) {
			if (data != null) {
				AddressItem addressItem = (AddressItem) data.getSerializableExtra("addressdetaildata");
				if (addressItem != null) {
					this.provinceCode = addressItem.getArea();
					this.streetCode = addressItem.getStreet();
					this.zoneCode = addressItem.getZone();
					provinceText.setText(addressItem.getAreaName());
					cityText.setText(addressItem.getStreetName());
					districtText.setText(addressItem.getZoneName());
				}				
			}
		}
	}
	
	/**
	 * Request code that onActivityResult matches for the region picker result.
	 */
	public static int addressRequestCode = 291;
}
