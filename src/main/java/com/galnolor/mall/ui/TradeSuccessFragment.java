/*
 * Shows the trade-success screen and acts as its own click listener. Back opens MainActivity and
 * closes the current activity. The evaluate button opens EvaluateOrderActivity for the order set
 * through setOrderId.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.EvaluateOrderActivity;
import com.galnolor.mall.activity.MainActivity;

public final class TradeSuccessFragment extends Fragment implements
	View.OnClickListener {
	private View rootView;
	
	private String orderId;
	/**
	 * Must be called before the evaluate button is tapped, because while orderId is null that tap
	 * does nothing.
	 */
	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	@Override
	public final void onClick(View v) {
		if (getActivity() == null) {
			return;
		}
		
		if (R.id.action_back == v.getId()) {
			Intent intent = new Intent(getActivity(), MainActivity.class);
			// MainActivity receives IntentTOCARTPOSITION set to 0, and finish() then closes the
			// hosting activity so that back does not return here.
			intent.putExtra("IntentTOCARTPOSITION", 0);
        	startActivity(intent);
			getActivity().finish();
		} else if (R.id.btn_evaluate_it == v.getId() && orderId != null) {
			Intent intent = new Intent(getActivity(), EvaluateOrderActivity.class);
			intent.putExtra("BundleKeyOrderId", orderId);
			// Started from the activity rather than the fragment, so the result for request code 1
			// goes to the activity's onActivityResult.
			getActivity().startActivityForResult(intent, 1);	
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is built once and reused. It is inflated into container with attachToRoot
		// false, so it keeps the container's layout params without being attached.
		if (rootView == null) {
	        rootView = inflater.inflate(R.layout.fragment_trade_succ, container, false);
	        rootView.findViewById(R.id.linear_header).setBackgroundColor(Color.parseColor("#f8f8f8"));
	        rootView.findViewById(R.id.layout_header_right).setVisibility(View.VISIBLE);
	        ((TextView) rootView.findViewById(R.id.text_screen_title)).setText("交易成功");
	        
	        rootView.findViewById(R.id.action_back).setOnClickListener(this);
	        rootView.findViewById(R.id.btn_evaluate_it).setOnClickListener(this);
	    }
	 
	    return rootView;
	}
}
