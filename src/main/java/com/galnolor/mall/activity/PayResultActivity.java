/*
 * Payment success screen. It sets up the header, a title and a mail-check text with two styled
 * ranges. The back button opens MainActivity at cart position 0, and the order view opens
 * OrderActivity with OrderStatus 1 and finishes. The system back key also opens MainActivity,
 * without finishing this screen.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The back button starts MainActivity but does not call finish, so this screen remains in
        // the back stack.
        if (v.getId() == R.id.back_btn) {
            Intent intent = new Intent(this, MainActivity.class);            
            intent.putExtra("IntentTOCARTPOSITION", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.orderview) {
            Intent detailIntent = new Intent(PayResultActivity.this,
                    OrderActivity.class);
            detailIntent.putExtra("OrderStatus", 1);
            startActivity(detailIntent);
            finish();
        }
    }

	/**
	 * super.onBackPressed is not called, so the default back action never runs here.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);			
		intent.putExtra("IntentTOCARTPOSITION", 0);
		startActivity(intent);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payresultsuccess);
        findViewById(R.id.header).setBackgroundColor(Color.parseColor("#f8f8f8"));
        findViewById(R.id.header_shadow).setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.textView1);
        title.setText(R.string.string_litter_pay_result);
        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        String mail = getString(R.string.string_text_mailcheck);
        SpannableStringBuilder builder = new SpannableStringBuilder(mail);
        // Characters 0–3 get e002_noramlformat and 4–13 get e002_redformat; the string must be at
        // least 14 characters long, or setSpan throws.
        builder.setSpan(new TextAppearanceSpan(this, 
                R.style.e002_noramlformat), 0, 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this, 
                R.style.e002_redformat), 4, 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mailText = (TextView) findViewById(R.id.mailtext);
        mailText.setText(builder);
        View orderView = (View) findViewById(R.id.orderview);
        orderView.setOnClickListener(this);
    }

}
