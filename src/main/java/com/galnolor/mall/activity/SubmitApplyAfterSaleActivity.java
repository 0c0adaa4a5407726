/*
 * Collects an after-sale application for one ordered product and submits it. setOrderInfo and
 * setReasons must be called before the screen starts: onCreate reads orderInfo for the product
 * summary, and initPopups builds one option per entry in reasons. The user chooses type 1 or 2, a
 * reason from a popup, a description and up to five photos from a camera/album popup; addPhoto
 * places the photos in a two-column grid. Submit checks the reason and description, maps the
 * reason text to its 1-based position, base64-encodes each photo and sends everything with
 * AfterSalesRequest.
 */
package com.galnolor.mall.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.request.AfterSalesRequest;
import com.galnolor.mall.ui.ConfirmDialogFragment;
import com.galnolor.mall.utils.ImageUtils;
import com.galnolor.mall.widgets.OrderProductInfoLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitApplyAfterSaleActivity extends BaseActivity implements View.OnClickListener {

	private Button submitButton;

	private LayoutInflater inflater;

	private LinearLayout productContainer;

	private LinearLayout reasonContainer;

	ImageView photoView1;

	ImageView photoView2;

	ImageView photoView3;

	ImageView photoView4;

	ImageView photoView5;

	ImageView addPhotoButton;
	
	private TextView cameraOption;
	
	private TextView albumOption;
	
	private TextView cancelOption;
	
	PopupWindow photoPopup;

	PopupWindow reasonPopup;

	private LinearLayout typeOption2;

	private LinearLayout typeOption1;

	private ImageView typeIcon2;

	private ImageView typeIcon1;

	TextView reasonText;

	private LinearLayout reasonOption;

	EditText descriptionInput;

	/**
	 * One slot per photo; the slot index decides both the grid position and the img1..img5 key the
	 * photo is sent under.
	 */
	String[] photoPaths = new String[5];

	static String pathKey = "path";

	/**
	 * The slot addPhoto fills; the camera and album options open the picker only while it is below
	 * 5.
	 */
	int photoIndex = 0;

	/**
	 * Screen width minus 30 px, and each tile is half of it; for example, a 1080 px wide screen
	 * gives 1050 and 525 px tiles.
	 */
	int photoSize;

	/**
	 * Sent as the type parameter; it stays 1 unless the second type option is tapped.
	 */
	private int applyType = 1;

	Handler handler;

	public static int photoLimit = 2;

	/**
	 * Static, so it outlives the activity and is shared by every instance. It must contain "num",
	 * "price", the order id and the pid keys.
	 */
	private static Map orderInfo;

	/**
	 * Maps holding a description under descKey; an entry's position plus one is the reason id that
	 * gets submitted.
	 */
	private static List reasons;

	// shows the picked photo in the two-column grid and moves the add button behind it
	static void addPhoto(SubmitApplyAfterSaleActivity activity, String path) {
		// Fresh params are built on each call, so rules from earlier placements never pile up on a
		// view.
		RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(activity.photoSize / 2, activity.photoSize / 2);
		RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(activity.photoSize / 2, activity.photoSize / 2);
		// photoIndex must lie in 0..4. The grid fills row by row: slot 0 top left, slot 1 top
		// right, slots 2 and 3 the second row, slot 4 the third row's left. Each time, the add
		// button moves to the next free cell.
		activity.photoPaths[activity.photoIndex] = path;
		if (activity.photoIndex == 0) {
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
			activity.photoView1.setVisibility(View.VISIBLE);
			activity.photoView1.setImageBitmap(bitmap);
			activity.photoView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
			activity.photoView1.setLayoutParams(photoParams);
			addParams.addRule(RelativeLayout.RIGHT_OF, R.id.apply_photo);
			addParams.setMargins(10, 0, 0, 0);
			activity.addPhotoButton.setLayoutParams(addParams);
		} else if (activity.photoIndex == 1) {
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
			activity.photoView2.setVisibility(View.VISIBLE);
			activity.photoView2.setImageBitmap(bitmap);
			activity.photoView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoParams.addRule(RelativeLayout.RIGHT_OF, R.id.apply_photo);
			photoParams.setMargins(10, 0, 0, 0);
			activity.photoView2.setLayoutParams(photoParams);
			addParams.addRule(RelativeLayout.BELOW, R.id.apply_photo);
			addParams.setMargins(0, 10, 0, 0);
			activity.addPhotoButton.setLayoutParams(addParams);
		} else if (activity.photoIndex == 2) {
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
			activity.photoView3.setVisibility(View.VISIBLE);
			activity.photoView3.setImageBitmap(bitmap);
			activity.photoView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoParams.addRule(RelativeLayout.BELOW, R.id.apply_photo);
			photoParams.setMargins(0, 10, 0, 0);
			activity.photoView3.setLayoutParams(photoParams);
			// The third photo starts row two, so the add button takes the cell below photo 2 and
			// to the right of photo 3.
			addParams.addRule(RelativeLayout.BELOW, R.id.apply_photo_2);
			addParams.addRule(RelativeLayout.RIGHT_OF, R.id.apply_photo_3);
			addParams.setMargins(10, 10, 0, 0);
			activity.addPhotoButton.setLayoutParams(addParams);
		} else if (activity.photoIndex == 3) {
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
			activity.photoView4.setVisibility(View.VISIBLE);
			activity.photoView4.setImageBitmap(bitmap);
			activity.photoView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoParams.addRule(RelativeLayout.BELOW, R.id.apply_photo_2);
			photoParams.addRule(RelativeLayout.RIGHT_OF, R.id.apply_photo_3);
			photoParams.setMargins(10, 10, 0, 0);
			activity.photoView4.setLayoutParams(photoParams);
			addParams.addRule(RelativeLayout.BELOW, R.id.apply_photo_3);
			addParams.setMargins(0, 10, 0, 0);
			activity.addPhotoButton.setLayoutParams(addParams);
		} else if (activity.photoIndex == 4) {
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
			activity.photoView5.setVisibility(View.VISIBLE);
			activity.photoView5.setImageBitmap(bitmap);
			activity.photoView5.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoParams.addRule(RelativeLayout.BELOW, R.id.apply_photo_3);
			photoParams.setMargins(0, 10, 0, 0);
			activity.photoView5.setLayoutParams(photoParams);
			// Once all five slots are used, the add button is hidden; INVISIBLE keeps its space in
			// the layout.
			activity.addPhotoButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Static setters, so the values stay in place for later instances until they are replaced.
	 */
	public static void setReasons(List reasons) {
		SubmitApplyAfterSaleActivity.reasons = reasons;
	}

	public static void setOrderInfo(Map orderInfo) {
		SubmitApplyAfterSaleActivity.orderInfo = orderInfo;
	}

	/**
	 * Needs inflater and reasons to be set, which is why onCreate calls it last.
	 */
	private void initPopups() {
		View photoPopupView = inflater.inflate(R.layout.submit_apply_after_sale_photo_option_layout, null);
		albumOption = (TextView) photoPopupView.findViewById(R.id.album);
		cameraOption = (TextView) photoPopupView.findViewById(R.id.camera);
		cancelOption = (TextView) photoPopupView.findViewById(R.id.cancel);
		// The -1, -1 sizes make the popup fill the window over a semi-transparent black
		// background. With a background set and outside touch enabled, a tap outside the popup
		// dismisses it.
		photoPopup = new PopupWindow(photoPopupView, -1, -1, false);
		photoPopup.setBackgroundDrawable(new ColorDrawable(0x90000000));
		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);
		albumOption.setOnClickListener(this);
		cameraOption.setOnClickListener(this);
		cancelOption.setOnClickListener(this);

		// The reason list reuses the price-filter layout. Each reason gets one TextView, and all
		// of them share the same full-width, wrap-height params with 10 px margins.
		View reasonPopupView = inflater.inflate(R.layout.navi_sidebar_price_filter_layout, null);
		reasonContainer = (LinearLayout) reasonPopupView.findViewById(R.id.filter_container);
		reasonPopup = new PopupWindow(reasonPopupView, -1, -1, false);
		reasonPopup.setBackgroundDrawable(new ColorDrawable(0x90000000));
		reasonPopup.setFocusable(true);
		reasonPopup.setOutsideTouchable(true);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
		lp.setMargins(10, 10, 10, 10);
		for (int i = 0; i < reasons.size(); i++) {
			TextView priceOption = new TextView(SubmitApplyAfterSaleActivity.this);
			priceOption.setBackgroundResource(R.drawable.navi_sidebar_price_filter_option);
			priceOption.setLayoutParams(lp);
			priceOption.setText(((Map) reasons.get(i)).get(OrderKeys.descKey).toString());
			priceOption.setTextSize(16.0F);
			priceOption.setPadding(20, 20, 20, 20);
			// 17 is Gravity.CENTER.
			priceOption.setGravity(17);
			reasonContainer.addView(priceOption);
			priceOption.setOnClickListener(new OptionClickListener(this));
		}
	}

	@Override
		public void onClick(View v){
		// One listener serves every clickable view here, and the branch is chosen by view id.
		if (v.getId() == R.id.add_photo) {
			if (photoPopup != null) {
				photoPopup.showAtLocation(v, Gravity.CENTER_VERTICAL | Gravity.FILL, 0, 0);
			}
		} else if (v.getId() == R.id.cancel) {
			if (photoPopup != null) {
				photoPopup.dismiss();
			}
		} else if (v.getId() == R.id.camera) {
			// The camera option passes picker mode 0 and the album option passes 1. Once five
			// photos are held, the popup closes and a toast says no more can be added.
			if (photoIndex < 5) {
				ImageUtils.openPicker(new ImageUploadCallback(this), 0);
			} else if (photoIndex >= 5) {
				photoPopup.dismiss();
				Toast.makeText(SubmitApplyAfterSaleActivity.this, R.string.no_more_photos, Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.album) {
			if (photoIndex < 5) {
				ImageUtils.openPicker(new ImageUploadRetryCallback(this), 1);
			} else if (photoIndex >= 5) {
				photoPopup.dismiss();
				Toast.makeText(SubmitApplyAfterSaleActivity.this, R.string.no_more_photos, Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.type_layout01) {
			// Acts as a two-way radio: the chosen option's icon turns active and the other's turns
			// inactive.
			applyType = 1;
			typeIcon1.setImageDrawable(getResources().getDrawable(R.drawable.application_type_active));
			typeIcon2.setImageDrawable(getResources().getDrawable(R.drawable.application_type_inactive));
		} else if (v.getId() == R.id.type_layout02) {
			applyType = 2;
			typeIcon1.setImageDrawable(getResources().getDrawable(R.drawable.application_type_inactive));
			typeIcon2.setImageDrawable(getResources().getDrawable(R.drawable.application_type_active));
		} else if (v.getId() == R.id.reason_layout) {
			reasonPopup.showAtLocation(v, Gravity.CENTER_VERTICAL | Gravity.FILL, 0, 0);
		} else if (v.getId() == R.id.back_view) {
			finish();
		} else if (v.getId() == R.id.submit_button) {
			// A reason must be chosen before the description is checked. Each missing field shows
			// its own failure dialog, and nothing is sent.
			if ((reasonText.getText() != null) && (!reasonText.getText().toString().trim().equals(""))) {
				if (!descriptionInput.getText().toString().trim().equals("")) {
					AfterSalesRequest request = new AfterSalesRequest();
					Map<String, String> params = new HashMap();
					params.put(OrderKeys.orderIdSnakeKey, orderInfo.get(OrderKeys.orderIdSnakeKey).toString());
					params.put(OrderKeys.pidKey, orderInfo.get(OrderKeys.pidKey).toString());
					params.put(OrderKeys.typeKey, String.valueOf(applyType));
					params.put(OrderKeys.contentKey, descriptionInput.getText().toString());
					// The reason id is the 1-based position of the reason whose description equals
					// the shown text; for example, the second reason sends "2". If no description
					// matches, no reason id is sent.
					for (int i = 0; i < reasons.size(); i++)
						if (reasonText.getText().equals(((Map) reasons.get(i)).get(OrderKeys.descKey))) {
							params.put(OrderKeys.reasonIdKey, String.valueOf(i + 1));
							break;
						}
					// Only filled slots are compressed and encoded; empty ones send no image key.
					if (photoPaths[0] != null) {
						params.put(OrderKeys.img1Key, ImageUtils.compressToBase64(photoPaths[0]));
					}
					if (photoPaths[1] != null) {
						params.put(OrderKeys.img2Key, ImageUtils.compressToBase64(photoPaths[1]));
					}
					if (photoPaths[2] != null) {
						params.put(OrderKeys.img3Key, ImageUtils.compressToBase64(photoPaths[2]));
					}
					if (photoPaths[3] != null) {
						params.put(OrderKeys.img4Key, ImageUtils.compressToBase64(photoPaths[3]));
					}
					if (photoPaths[4] != null) {
						params.put(OrderKeys.img5Key, ImageUtils.compressToBase64(photoPaths[4]));
					}
					request.setParams(params);
					request.requestAdd(new SubmitAfterSaleCallback(this));
				} else {
					new ConfirmDialogFragment("提交失败", "请填写您想说的详细内容！").show(getSupportFragmentManager(), "");
				}
			} else {
				new ConfirmDialogFragment("提交失败", "请选择申请原因！").show(getSupportFragmentManager(), "");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_apply_after_sale);
		inflater = LayoutInflater.from(SubmitApplyAfterSaleActivity.this);
		submitButton = (Button) findViewById(R.id.submit_button);
		descriptionInput = (EditText) findViewById(R.id.apply_description_input);
		reasonText = (TextView) findViewById(R.id.select_reason);
		photoView1 = (ImageView) findViewById(R.id.apply_photo);
		photoView2 = (ImageView) findViewById(R.id.apply_photo_2);
		photoView3 = (ImageView) findViewById(R.id.apply_photo_3);
		photoView4 = (ImageView) findViewById(R.id.apply_photo_4);
		photoView5 = (ImageView) findViewById(R.id.apply_photo_5);
		addPhotoButton = (ImageView) findViewById(R.id.add_photo);
		typeIcon1 = (ImageView) findViewById(R.id.type_icon01);
		typeIcon2 = (ImageView) findViewById(R.id.type_icon02);
		typeOption1 = (LinearLayout) findViewById(R.id.type_layout01);
		typeOption2 = (LinearLayout) findViewById(R.id.type_layout02);
		productContainer = (LinearLayout) findViewById(R.id.apply_product_container);
		reasonOption = (LinearLayout) findViewById(R.id.reason_layout);
		findViewById(R.id.back_view).setOnClickListener(this);
		submitButton.setOnClickListener(this);
		reasonOption.setOnClickListener(this);
		typeOption1.setOnClickListener(this);
		typeOption2.setOnClickListener(this);
		descriptionInput.addTextChangedListener(new LengthLimitWatcher(this));
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -1);
		OrderProductInfoLayout itemView = (OrderProductInfoLayout) inflater.inflate(R.layout.order_product_info_layout, null);
		itemView.setLayoutParams(linearParams);
		// The line total is num × price, rounded half-up to two places. For example, 3 × 19.9
		// computes as about 59.6999999 in double and shows "59.70".
		int productCount =Integer.parseInt(orderInfo.get("num").toString());
		Double itemPrice = Double.parseDouble(orderInfo.get("price").toString());
		BigDecimal totalPrice = new BigDecimal(productCount * itemPrice.doubleValue());
		itemView.bindDetails(orderInfo, String.valueOf(totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
		productContainer.addView(itemView);
		addPhotoButton.setOnClickListener(this);
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		photoSize = dm.widthPixels - 30;
		RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(photoSize / 2, photoSize / 2);
		// Before any photo is added, the add button takes the first grid cell at the same
		// half-size as a photo tile.
		addPhotoButton.setLayoutParams(photoLayoutParams);
		initPopups();
		handler = new SubmitMessageHandler(this);
	}
}
