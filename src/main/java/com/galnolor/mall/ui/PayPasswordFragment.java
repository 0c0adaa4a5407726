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
	
	static int TYPE_PAY_PASSWORD = 7;
	static int MODE_CREATE = 1;
	static int MODE_EDIT = 2;
	
	Timer countdownTimer = new Timer();
	int state = 0;
	
	static void showKeyboard(View view) {
		((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
	}
	
	static void hideKeyboard(PayPasswordFragment fragment, View view) {
		if (view != null) {
			((InputMethodManager) fragment.getActivity().getSystemService("input_method"))
					.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	// joins the six pin digits into one string
	static String getInputPassword(PayPasswordFragment fragment) {
		return new StringBuilder(String.valueOf(fragment.pinDigit1.getText().toString())).append(fragment.pinDigit2.getText().toString())
				.append(fragment.pinDigit3.getText().toString()).append(fragment.pinDigit4.getText().toString())
				.append(fragment.pinDigit5.getText().toString()).append(fragment.pinDigit6.getText().toString()).toString();
	}
	
	protected final void reset(int mode, int hintRes) {
		this.pinDigit1.setText("");
		this.pinDigit2.setText("");
		this.pinDigit3.setText("");
		this.pinDigit4.setText("");
		this.pinDigit5.setText("");
		this.pinDigit6.setText("");
		this.pinDigit1.requestFocus();
		
		this.hintView.setText(hintRes);
		this.submitButton.setTag(Integer.valueOf(mode));
		this.resetView.setTag(Integer.valueOf(mode));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (this.rootView == null) {
			this.rootView = inflater.inflate(2130903137, null);
		}
		ViewGroup parent = (ViewGroup)this.rootView.getParent();
		if (parent != null) {
			parent.removeView(this.rootView);
		}
		this.titleView = ((TextView)this.rootView.findViewById(2131362245));
		this.titleView.setText(2131427510);
		
		this.helper = new SmsCountDownTimer();
		this.smsApi = new SmsRequest();
		this.payApi = new ChangeAccountRequest();
		this.userInfoApi = new ChangePayPassRequest();
		this.backView = this.rootView.findViewById(2131362243);
		this.cancelView = this.rootView.findViewById(2131362246);
		
		final EditText captchaInput = (EditText)this.rootView.findViewById(2131362102);
		final EditText confirmInput = (EditText)this.rootView.findViewById(2131362104);
		
		this.forgetView = this.rootView.findViewById(2131362244);
		this.forgetView.setOnClickListener(new ConfirmPayClickListener(this, captchaInput, confirmInput));
		
		TextView payMsgView = (TextView)this.rootView.findViewById(2131362089);
		payMsgView.setText(2131427510);
		this.hintView = ((TextView)this.rootView.findViewById(2131362090));
		this.hintView.setText(2131427615);
		
		Button sendButton = (Button)this.rootView.findViewById(2131362103);
		sendButton.setOnClickListener(new SendCodeClickListener2(this, captchaInput, sendButton));
		
		Button confirmButton = (Button)this.rootView.findViewById(2131362105);
		confirmButton.setOnClickListener(new BindClickListener(this, captchaInput, confirmInput));
		
		this.showPasswordBox = ((CheckBox)this.rootView.findViewById(2131362098));
		this.agreementView = this.rootView.findViewById(2131362097);
		
		this.showPasswordBox.setOnCheckedChangeListener(new AgreementCheckListener2(this));
		
		this.resetView = this.rootView.findViewById(2131362088);
		this.resetView.setTag(Integer.valueOf(MODE_CREATE));
		this.submitButton = ((Button)this.rootView.findViewById(2131362099));
		this.submitButton.setTag(Integer.valueOf(MODE_CREATE));

		this.pinDigit1 = ((EditText)this.rootView.findViewById(2131362091));
		this.pinDigit2 = ((EditText)this.rootView.findViewById(2131362092));
		this.pinDigit3 = ((EditText)this.rootView.findViewById(2131362093));
		this.pinDigit4 = ((EditText)this.rootView.findViewById(2131362094));
		this.pinDigit5 = ((EditText)this.rootView.findViewById(2131362095));
		this.pinDigit6 = ((EditText)this.rootView.findViewById(2131362096));
		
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
