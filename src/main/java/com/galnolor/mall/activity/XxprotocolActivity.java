/*
 * Displays the bundled protocol text, read from a raw resource as UTF-8, under a titled top bar.
 * The bar's back button closes the screen with a slide-out animation.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class XxprotocolActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (v.getId() ==  R.id.top_bar_back_button) {

			finish();

		}
	}

	@Override
	public void finish() {

		super.finish();

		// This runs right after finish, so the closing transition uses these animations instead of
		// the default ones.
		overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xxprotocol_layout);

		TextView protocolTextView = (TextView) findViewById(R.id.protocol_textview);
		String protocal = "";
		 
		InputStream is;
		try {
			is = this.getResources().openRawResource(R.raw.protocol);
			// The buffer is sized from available() and filled by a single read; on any exception
			// the stack trace is printed and the text view shows an empty string.
			byte buffer_une[] = new byte[is.available()];
			is.read(buffer_une);
			protocal = EncodingUtils.getString(buffer_une, "utf-8");
			is.close();
		} catch (Exception e1) 
		{
			e1.printStackTrace();
		}

		protocolTextView.setText(protocal);
		
		findViewById(R.id.top_bar_back_button).setOnClickListener(this);
		
		TextView titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setText(R.string.xxprotocol);
	}
}
