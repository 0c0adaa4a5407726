/*
 * Shows a list of after-sale entries. onCreate binds the list and progress bar, wires the back
 * control and calls loadData, which sends an AfterSalesRequest with a callback that holds this
 * activity. showAfterSaleResult stores the replies and attaches a fresh adapter built from this
 * activity. When the submit screen returns with a matching result, the list reloads and this
 * screen also reports RESULT_OK.
 */
package com.galnolor.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galnolor.mall.R;
import com.galnolor.mall.model.AfterSalesData;
import com.galnolor.mall.request.AfterSalesRequest;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSaleActivity extends BaseActivity {
	
	ListView listView;
	
	ProgressBar progressBar;
	
	ApplyAfterSaleAdapter adapter;
	
	/**
	 * Replaced wholesale by showAfterSaleResult. The adapter is constructed from this activity,
	 * not from this list.
	 */
	List afterSaleItems = new ArrayList();
	
	private void loadData(){
		AfterSalesRequest request = new AfterSalesRequest();
		request.requestGet(new ApplyAfterSaleCallback(this));
	}

	/**
	 * Reasons are copied into SubmitApplyAfterSaleActivity's static state only when succeed is 1.
	 * Replies are stored either way, and each call builds a new adapter that replaces the old one.
	 */
	void showAfterSaleResult(AfterSalesData result) {
		// status 1 carries extra info for the submit screen
		if (result.succeed == 1) {
			SubmitApplyAfterSaleActivity.setReasons(result.getReasons());
		}
		afterSaleItems = result.getReplies();
		adapter = new ApplyAfterSaleAdapter(this, this);
		listView.setAdapter(adapter);
	}

	void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//刷新
		if(requestCode == 0 && resultCode == SubmitApplyAfterSaleActivity.photoLimit ){
			loadData();
			this.setResult(Activity.RESULT_OK);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.af_apply);
		listView = (ListView)this.findViewById(R.id.lv_apply_aftersale);
		progressBar = (ProgressBar)this.findViewById(R.id.af_apply_loading);
		this.findViewById(R.id.ivc_back).setOnClickListener(new ApplyFinishClickListener(this));
		this.loadData();
	}

}
