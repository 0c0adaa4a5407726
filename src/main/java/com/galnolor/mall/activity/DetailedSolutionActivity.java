/*
 * Shows a title and a body text passed as intent extras under CustomTextView's two keys, with a
 * back button that closes the screen.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.widgets.CustomTextView;

/**
 * One help answer: the title and content that CustomTextView passes as extras.
 */
public class DetailedSolutionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If an extra is absent, getStringExtra returns null and the TextView shows empty text.
		setContentView(R.layout.detailed_solution_layout);
		((TextView) findViewById(R.id.top_bar_title)).setText(getIntent().getStringExtra(CustomTextView.EXTRA_TITLE));
		((TextView) findViewById(R.id.detailed_content)).setText(getIntent().getStringExtra(CustomTextView.EXTRA_CONTENT));
		findViewById(R.id.top_bar_back_button).setOnClickListener(new DetailedSolutionBackListener(this));
	}

}
