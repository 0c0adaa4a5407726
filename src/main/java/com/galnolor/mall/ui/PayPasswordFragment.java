/*
 * Builds the pay-password screen. It has a phone and verification-code section with send and
 * confirm buttons, plus six single-digit boxes with reset and submit controls. The work is spread
 * over listener classes in this package that receive the fragment and read or change its
 * package-private fields, so the fragment mainly holds views, request objects and shared state.
 * The reset and submit views carry the current mode as an Integer tag, starting at MODE_CREATE and
 * changed together by reset(). Focus moves between the digit boxes through the text watchers and
 * key listeners attached in onCreateView.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.request.ChangeAccountRequest;
import com.galnolor.mall.request.ChangePayPassRequest;
import com.galnolor.mall.request.SmsRequest;
import com.galnolor.mall.utils.SmsCountDownTimer;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PayPasswordFragment extends Fragment {
	
	private View rootView;
	private TextView titleView;
	
	View resetView;
	private View forgetView;
	Button submitButton;
	View backView;
	View cancelView;
	
	private TextView hintView;
	
	/**
	 * These request and helper objects are recreated on every onCreateView call, even when
	 * rootView is reused.
	 */
	SmsCountDownTimer helper;
	SmsRequest smsApi; 
	ChangeAccountRequest payApi;
	ChangePayPassRequest userInfoApi;
	
	private CheckBox showPasswordBox;
	View agreementView;
	
	EditText pinDigit1;
	EditText pinDigit2;
	EditText pinDigit3;
	EditText pinDigit4;
	EditText pinDigit5;
	EditText pinDigit6;
	
	String pwdText1;
	String pwdText2;
	
	String phoneNumber;
	
	Pattern pattern;
	Matcher matcher;
	
	/**
	 * ConfirmPayClickListener passes this value to SettingActivity.showFragment; MODE_CREATE is
	 * the initial tag on the reset and submit views.
	 */
	static int TYPE_PAY_PASSWORD = 7;
	static int MODE_CREATE = 1;
	static int MODE_EDIT = 2;
	
	Timer countdownTimer = new Timer();
	int state = 0;
	
	/**
	 * Shows the soft keyboard for the given view, using the input method service of the view's own
	 * context.
	 */
	static void showKeyboard(View view) {
		((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
	}
	
	/**
	 * A null view is ignored. Otherwise the keyboard is hidden through the fragment's activity,
	 * which must be attached, using the view's window token.
	 */
	static void hideKeyboard(PayPasswordFragment fragment, View view) {
		if (view != null) {
			((InputMethodManager) fragment.getActivity().getSystemService("input_method"))
					.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	// joins the six pin digits into one string
	static String getInputPassword(PayPasswordFragment fragment) {
		// Boxes are read in order from one to six and empty boxes add nothing, so
		// "1","2","","4","5","6" gives "12456".
		return new StringBuilder(String.valueOf(fragment.pinDigit1.getText().toString())).append(fragment.pinDigit2.getText().toString())
				.append(fragment.pinDigit3.getText().toString()).append(fragment.pinDigit4.getText().toString())
				.append(fragment.pinDigit5.getText().toString()).append(fragment.pinDigit6.getText().toString()).toString();
	}
	
	/**
	 * Clears every digit box, sets the hint text and stores the mode on both the submit and reset
	 * views, so either one reads the same mode on its next click.
	 */
	protected final void reset(int mode, int hintRes) {
		this.pinDigit1.setText("");
		this.pinDigit2.setText("");
		this.pinDigit3.setText("");
		this.pinDigit4.setText("");
		this.pinDigit5.setText("");
		this.pinDigit6.setText("");
		// Clearing a box fires its text watcher, and the watchers for boxes two and three move
		// focus back a box on empty text. This final request is what leaves focus on the first
		// box.
		this.pinDigit1.requestFocus();
		
		this.hintView.setText(hintRes);
		this.submitButton.setTag(Integer.valueOf(mode));
		this.resetView.setTag(Integer.valueOf(mode));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is kept across calls. A kept view is first detached from its previous
		// parent, because a view that has a parent cannot be added to another container.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.findback_pay_password_layout, null);
		}
		ViewGroup parent = (ViewGroup)this.rootView.getParent();
		if (parent != null) {
			parent.removeView(this.rootView);
		}
		this.titleView = ((TextView)this.rootView.findViewById(R.id.back_paypsd_user_phone_one_textview));
		this.titleView.setText(R.string.pay_password_title);
		
		this.helper = new SmsCountDownTimer();
		this.smsApi = new SmsRequest();
		this.payApi = new ChangeAccountRequest();
		this.userInfoApi = new ChangePayPassRequest();
		this.backView = this.rootView.findViewById(R.id.findback_pay_password_step_one);
		this.cancelView = this.rootView.findViewById(R.id.findback_pay_password_step_two);
		
		// The forget, send and confirm listeners all receive these same two EditText objects.
		final EditText captchaInput = (EditText)this.rootView.findViewById(R.id.change_user_phone_input);
		final EditText confirmInput = (EditText)this.rootView.findViewById(R.id.change_user_phone_input_verify);
		
		this.forgetView = this.rootView.findViewById(R.id.back_paypsd_user_phone_one);
		this.forgetView.setOnClickListener(new ConfirmPayClickListener(this, captchaInput, confirmInput));
		
		TextView payMsgView = (TextView)this.rootView.findViewById(R.id.back_user_pay_password_textview);
		payMsgView.setText(R.string.pay_password_title);
		this.hintView = ((TextView)this.rootView.findViewById(R.id.hint_user_pay_password_textview));
		this.hintView.setText(R.string.pay_password_set_hint);
		
		Button sendButton = (Button)this.rootView.findViewById(R.id.change_user_phone_verify_btn);
		sendButton.setOnClickListener(new SendCodeClickListener2(this, captchaInput, sendButton));
		
		Button confirmButton = (Button)this.rootView.findViewById(R.id.change_user_phone_make_sure_btn);
		confirmButton.setOnClickListener(new BindClickListener(this, captchaInput, confirmInput));
		
		this.showPasswordBox = ((CheckBox)this.rootView.findViewById(R.id.checkbox_pay_password));
		this.agreementView = this.rootView.findViewById(R.id.checkbox_paypsd_view);
		
		this.showPasswordBox.setOnCheckedChangeListener(new AgreementCheckListener2(this));
		
		this.resetView = this.rootView.findViewById(R.id.back_user_pay_password);
		// Both tags start at MODE_CREATE; only reset() changes them afterwards.
		this.resetView.setTag(Integer.valueOf(MODE_CREATE));
		this.submitButton = ((Button)this.rootView.findViewById(R.id.make_sure_pay_password));
		this.submitButton.setTag(Integer.valueOf(MODE_CREATE));

		this.pinDigit1 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_one));
		this.pinDigit2 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_two));
		this.pinDigit3 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_three));
		this.pinDigit4 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_four));
		this.pinDigit5 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_five));
		this.pinDigit6 = ((EditText)this.rootView.findViewById(R.id.input_pay_password_six));
		
		// Key listeners are set on boxes two to five and text watchers on all six.
		// PinDigit2Watcher and PinDigit3Watcher move focus forward on a typed digit and back on an
		// emptied box.
		this.pinDigit5.setOnKeyListener(new PinKeyListenerA(this));
		this.pinDigit4.setOnKeyListener(new PinKeyListenerB(this));
		this.pinDigit3.setOnKeyListener(new PinKeyListenerC(this));
		this.pinDigit2.setOnKeyListener(new PinKeyListenerD(this));
		this.pinDigit1.addTextChangedListener(new PinTextWatcherD(this));
		this.pinDigit2.addTextChangedListener(new PinDigit2Watcher(this));
		this.pinDigit3.addTextChangedListener(new PinDigit3Watcher(this));
		this.pinDigit4.addTextChangedListener(new PinTextWatcherA(this));
		this.pinDigit5.addTextChangedListener(new PinTextWatcherB(this));
		this.pinDigit6.addTextChangedListener(new PinTextWatcherC(this));
		this.resetView.setOnClickListener(new PayStepClickListener(this));
		this.submitButton.setOnClickListener(new PayPasswordSubmitListener(this));
		return this.rootView;
	}
}
