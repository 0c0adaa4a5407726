/*
 * Runs registration as three fragments in one container: phone entry, then verification code, then
 * password, each created with this activity as its StateListener. onStartWith and onStopWith move
 * forward a step and pass the entered string to the next fragment, while onStart3 and onStop2
 * close the activity.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.StateListener;
import com.galnolor.mall.ui.PasswordFragment2;
import com.galnolor.mall.ui.PhoneInputFragment;
import com.galnolor.mall.ui.VerifyCodeFragment2;

public class RegisterActivity extends BaseActivity implements StateListener {

	private PhoneInputFragment registerFragment;
	private VerifyCodeFragment2 codeFragment;
	private PasswordFragment2 passwordFragment;

	/**
	 * The fragments are made once here, so moving back and forward reuses the same instances and
	 * whatever state they hold.
	 */
	public RegisterActivity() {
		this.registerFragment = new PhoneInputFragment(this);
		this.codeFragment = new VerifyCodeFragment2(this);
		this.passwordFragment = new PasswordFragment2(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		((TextView) this.findViewById(R.id.title_bar_title)).setText(R.string.register_title);
		this.findViewById(R.id.title_bar_back).setOnClickListener(
				new RegisterBackListener(this));

		// The first step is not put on the back stack, so Back from it closes the activity.
		this.getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_fragment, this.registerFragment).commit();
	}

	@Override
	public final void onStart3() {
		// Only this path reports RESULT_OK to the caller; onStop2 finishes without setting a
		// result.
		this.setResult(RESULT_OK);
		this.finish();
		return;
	}

	@Override
	public final void onStartWith(String string) {
		this.codeFragment.setPhone(string);
		// Added to the back stack, so Back returns to the previous step with the reverse slide.
		getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_right_in,
						R.anim.slide_right_out,
						R.anim.slide_left_in,
						R.anim.slide_left_out).addToBackStack(null)
				.replace(R.id.main_fragment, this.codeFragment).commit();
	}

	@Override
	public final void onStop2() {
		this.finish();
		return;
	}

	@Override
	public final void onStopWith(String string) {
		this.passwordFragment.setPassword(string);
		getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_right_in,
						R.anim.slide_right_out,
						 R.anim.slide_left_in,
						 R.anim.slide_left_out).addToBackStack(null)
				.replace(R.id.main_fragment, this.passwordFragment).commit();
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_left_in,
				R.anim.slide_left_out);
		
	}
}
