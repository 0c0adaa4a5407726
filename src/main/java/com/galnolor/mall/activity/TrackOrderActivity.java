/*
 * Shows the logistics timeline for the order id passed as "order_id". showOrderDetail runs twice.
 * Called from onCreate with no model yet, it sends the logistics request with this activity as
 * callback. Called again from onResult after a code 1 result has stored the model, it fills in the
 * status, the delivery details and the timeline. A mask dialog covers the screen from onStart2
 * until onResult.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.LogisticsInfo;
import com.galnolor.mall.request.LogisticsRequest;
import com.galnolor.mall.ui.TransparentDialogFragment;
import com.galnolor.mall.widgets.TrackOrderItem;

import java.util.List;
import java.util.Map;

public class TrackOrderActivity extends BaseActivity implements ResultCallback {

	private View progressView;
	private String orderId;
	private LogisticsInfo orderModel;

	private TextView orderNoView;
	private TextView statusView;
	private TextView deliveryTimeView;
	private TextView deliveryWayView;
	private LinearLayout trackContainer;

	/**
	 * Mask shown while the request runs
	 */
	private TransparentDialogFragment progressDialog = new TransparentDialogFragment();

	/**
	 * Refresh UI with data
	 */
	private void showOrderDetail() {
		orderNoView.setText("订单号：" + orderId);

		// A null model means no data yet, so this branch sends the request instead of rendering; a
		// code 1 result with a null payload would send it again.
		if (orderModel == null) {
			// send data query request
			LogisticsRequest dataManager = new LogisticsRequest();
			dataManager.loadLogistics(orderId, this);
		} else {
			// When succeed is not 1, only the order number is shown.
			if (orderModel.succeed == 1) {

				String status = "";
				// Status codes 0, 2, 3 and 4 have labels; any other code, such as 1, leaves the
				// status text empty.
				if (orderModel.status == 0) {
					status = "订单取消 ";
				} else if (orderModel.status == 2) {
					status = "待发货 ";
				} else if (orderModel.status == 3) {
					status = "发货中 ";
				} else if (orderModel.status == 4) {
					status = "订单完成";
				}
				statusView.setText(status);
				deliveryWayView.setText("收货方式：" + orderModel.deliverType);
				deliveryTimeView.setText("配送时间：" + orderModel.deliverTime);

				List<Map<String, String>> logistics = orderModel.logisticsList;
				int sum = logistics.size();
				// Walks the list backwards, so the last entry is added first and sits at the top.
				// With three entries, index 2 is the top row, index 1 a middle row and index 0 the
				// bottom row.
				for (int i = sum - 1; i >= 0; i--) {
					Map<String, String> tmp = logistics.get(i);
					TrackOrderItem item = (TrackOrderItem) LayoutInflater.from(
							this).inflate(R.layout.layout_track_information,
							null);

					boolean isDeliveryMan = false;
					String text = tmp.get("desc");
					// desc must be non-null here; when it contains the delivery-person text, the
					// flag passed to setData is set.
					if (text.contains("配送员")) {
						isDeliveryMan = true;
					}

					// The top test comes first, so a single-entry list, where index 0 equals sum -
					// 1, is drawn as the top row and not the bottom one.
					if (i == sum - 1) {// top of the timeline
						// The top row uses a different icon and different colours for a cancelled
						// order (status 0) than for any other status.
						if (orderModel.status == 0) {
							item.setData(R.drawable.timeline_loadicon_01,
									tmp.get("desc"), tmp.get("time"),
									R.drawable.color3, R.drawable.color1,
									isDeliveryMan);
						} else {
							item.setData(R.drawable.timeline_newicon,
									tmp.get("desc"), tmp.get("time"),
									R.drawable.color2, R.drawable.color2,
									isDeliveryMan);
						}
						item.setLineVisibility(false, true);
					} else if (i == 0) {// bottom of the timeline
						item.setData(R.drawable.circle, tmp.get("desc"),
								tmp.get("time"), R.drawable.color1,
								R.drawable.color1, isDeliveryMan);
						item.setLineVisibility(true, false);
					} else {
						item.setData(R.drawable.circle, tmp.get("desc"),
								tmp.get("time"), R.drawable.color1,
								R.drawable.color1, isDeliveryMan);
						item.setLineVisibility(true, true);
					}

					trackContainer.addView(item);
				}
			}

		}
	}

	@Override
	public final void onStart2() {
		progressDialog.show(getSupportFragmentManager(), "");
	}

	@Override
	public final void onResult(int i, Object object) {
		// The mask is dismissed for every result; allowing state loss lets this work after state
		// has been saved.
		progressDialog.dismissAllowingStateLoss();
		// Only code 1 shows the layer hidden in onCreate and stores the model; other codes leave
		// the layer hidden.
		if (i == 1) {
			// succeed
			progressView.setVisibility(View.VISIBLE);
			orderModel = (LogisticsInfo) object;
			showOrderDetail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track_order_layout);

		progressView = findViewById(R.id.progress_layer);
		progressView.setVisibility(View.GONE);

		TextView titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setText("物流跟踪");

		findViewById(R.id.top_bar_back_button).setOnClickListener(
				new TrackOrderBackListener(this));

		orderNoView = (TextView) findViewById(R.id.order_no);
		statusView = (TextView) findViewById(R.id.order_status);
		deliveryTimeView = (TextView) findViewById(R.id.delivery_time);
		deliveryWayView = (TextView) findViewById(R.id.delivery_way);

		trackContainer = (LinearLayout) findViewById(R.id.track_list);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("order_id");

		showOrderDetail();
	}
}
