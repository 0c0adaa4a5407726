/*
 * Lets the user rate and comment on each product of an order, and rate service and logistics for
 * the order as a whole. onCreate reads the order id and requests the order detail.
 * refreshOrderItems then drops gift lines, builds one review row per product and fills the list.
 * Submitting reads the live rating bars and text fields through buildReviewParams and sends them
 * with CommentRequest. Both review lists are cleared on create and on destroy.
 */
package com.galnolor.mall.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.galnolor.mall.R;
import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.request.CommentRequest;
import com.galnolor.mall.request.OrderDetailRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateOrderActivity extends BaseActivity implements View.OnClickListener {

	View contentView;

	/**
	 * One inflated evaluate_item row per reviewed product, in the same order as orderItems.
	 */
	List reviewViews = new ArrayList();

	/**
	 * Runs parallel to reviewViews. Each entry maps the product id to that row's RatingBar and
	 * EditText widgets, which are read at submit time rather than copied.
	 */
	List reviewItems = new ArrayList();

	List orderItems;

	private String orderId;

	/**
	 * The product key holds a JSON array string with one object (pid, stars, comment) per review
	 * item. The order, service and logistics keys hold the order id and the two order-level
	 * ratings as strings, so 4.5 stars becomes "4.5". contentView is read here, so
	 * refreshOrderItems must have run first.
	 */
	private Map buildReviewParams() {
		Map params = new HashMap();
		JSONArray array = new JSONArray();
		for (int i = 0; i < reviewItems.size(); i++) {
			Map item = (Map) reviewItems.get(i);
			RatingBar ratingBar = (RatingBar) item.get(OrderKeys.starsKey);
			EditText comment = (EditText) item.get(OrderKeys.commentKey);
			JSONObject object = new JSONObject();
			try {
				object.put(OrderKeys.pidKey, item.get(OrderKeys.pidKey));
				object.put(OrderKeys.starsKey, ratingBar.getRating());
				object.put(OrderKeys.commentKey, comment.getText().toString());
				array.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		params.put(OrderKeys.productKey, array.toString());
		// field orderIds param
		params.put(OrderKeys.orderIdKey, orderId);

		// field service star param
		RatingBar serviceStar = (RatingBar) contentView.findViewById(R.id.service_attitude_star);
		params.put(OrderKeys.serviceKey, String.valueOf(serviceStar.getRating()));
		// field logistics param
		RatingBar logisStar = (RatingBar) contentView.findViewById(R.id.logistics_star);
		params.put(OrderKeys.logisticsKey, String.valueOf(logisStar.getRating()));
		return params;
	}

	void refreshOrderItems() {
		if (orderItems != null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			// gifts are not reviewed
			List products = new ArrayList(orderItems);
			for (Map item : (List<Map>) orderItems) {
				if (item.get("productorgift").equals("productISgift")) {
					products.remove(item);
				}
			}
			orderItems = products;
			for (int i = 0; i < orderItems.size(); i++) {
				// Rows are added only while there are fewer rows than products, so calling again
				// with the same items creates none. For example, 3 products with 3 existing rows
				// add nothing.
				if (reviewViews.size() < orderItems.size()) {
					View view = inflater.inflate(R.layout.evaluate_item, null);
					reviewViews.add(view);
					EditText comment = (EditText) view.findViewById(R.id.et_evaluate_comment);
					// Each comment field gets its own MaxLengthTextWatcher bound to that field.
					comment.addTextChangedListener(new MaxLengthTextWatcher(this, comment));
					Map item = new HashMap();
					item.put(OrderKeys.pidKey, ((Map) orderItems.get(i)).get(OrderKeys.pidKey));
					item.put(OrderKeys.starsKey, view.findViewById(R.id.rb_evaluate_stars));
					item.put(OrderKeys.commentKey, comment);
					reviewItems.add(item);
				}
			}
			// contentView is inflated fresh on every call. buildReviewParams later looks up the
			// service and logistics RatingBars inside it.
			contentView = inflater.inflate(R.layout.evaluate_shop, null);
			findViewById(R.id.ivc_back_evaluate).setOnClickListener(this);
			findViewById(R.id.tv_evaluate_submit).setOnClickListener(this);
			((ListView) findViewById(R.id.lv_evaluate)).setAdapter(new EvaluateOrderAdapter(this));
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ivc_back_evaluate) {
			this.finish();
		} else if (view.getId() == R.id.tv_evaluate_submit) {
			// The submit button is made unclickable before the request goes out, so later taps are
			// ignored until it is made clickable again. The button and the progress dialog are
			// both handed to EvaluateSubmitCallback.
			view.setClickable(Boolean.FALSE);
			ProgressDialog progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.submiting));
			CommentRequest request = new CommentRequest();
			request.setParams(buildReviewParams());
			request.submitComment(new EvaluateSubmitCallback(this, progressDialog, view));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.evaluate);
		// Both lists start empty here, which the size check in refreshOrderItems relies on to
		// create exactly one row per product.
		reviewViews.clear();
		reviewItems.clear();
		ProgressDialog progressDialog = ProgressDialog.show(this, null, "加载中...");
		Intent intent = getIntent();
		orderId = intent.getStringExtra("BundleKeyOrderId");
		OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
		orderDetailRequest.loadOrderDetail(new EvaluateLoadCallback(this, progressDialog), orderId);
	}

	@Override
	protected void onDestroy() {
		reviewViews.clear();
		reviewItems.clear();
		super.onDestroy();
	}

}
