/*
 * Lists the user's after-sale requests and lets them open a form to start a new one. The list is
 * fetched on creation, and again when the form returns RESULT_OK under request code 0. The static
 * helpers take the activity as a parameter, so a callback can update its list, adapter and
 * progress bar.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.model.AfterSalesData;
import com.galnolor.mall.request.AfterSalesRequest;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity implements View.OnClickListener {

	ListView listView;
	ProgressBar progressBar;
	private TextView applyButton;
	
	List afterSaleList = new ArrayList();

	/**
	 * 显示售后列表
	 */
	static void showAfterSaleList(AfterSaleActivity activity, AfterSalesData result) {
		// The list is replaced with the result's entries, and a fresh adapter is set each time
		// instead of refreshing the old one.
		activity.afterSaleList = result.getAftersales();
		AfterSaleListAdapter adapter = new AfterSaleListAdapter(activity, activity);
		activity.listView.setAdapter(adapter);
	}

	static void showProgress(AfterSaleActivity activity) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	static void hideProgress(AfterSaleActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_in, R.anim.push_right_out);
	}
	
	/**
	 * 基本界面搭建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.after_sale_activity);
		
		listView = (ListView) findViewById(R.id.after_sale_listview);
		
		findViewById(R.id.asa_title_close).setOnClickListener(this);
		applyButton = (TextView) findViewById(R.id.asa_title_asnew);
		progressBar = (ProgressBar) findViewById(R.id.af_progressadb);
		applyButton.setOnClickListener(this);
		
		
		loadAfterSaleList();
	}
	
	private void loadAfterSaleList() {
		AfterSalesRequest request = new AfterSalesRequest();
		request.requestReply(new AfterSaleCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		// Code 0 matches the form started from the apply button; a cancelled form leaves the list
		// as it is.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				loadAfterSaleList();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.asa_title_close) {
			this.finish();
		} else if (v.getId() == R.id.asa_title_asnew) {
			// Request code 0 links the form's result to onActivityResult.
			startActivityForResult(new Intent(this, ApplyAfterSaleActivity.class), 0);
		}
	}
}
