/*
 * Drives a stepped phone verification form with a next button, an agreement checkbox, a
 * verification-code view and six single-digit boxes for the code. Step numbers 1 to 4 are kept as
 * view tags on nextView and submitButton. onCreateView resets both tags to stepPhone, and
 * resetForm moves them to a later step while clearing the digits and changing the hint. Separate
 * listener classes reach the package-private fields through their owner reference:
 * AgreeCheckListener writes agreeState, and the digit key listeners use the digit boxes and the
 * shared timer. getPinCode joins the boxes into one code.
 */
package com.galnolor.mall.ui;

import android.content.Context;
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
import com.galnolor.mall.request.ChangePayPassRequest;

import java.util.Timer;

public final class PhoneRegisterFragment extends Fragment {

	static int stepPhone = 1;
	static int stepCode = 2;
	static int stepPassword = 3;
	static int stepDone = 4;

	private View rootView;
	View nextView;
	View secondaryView;
	private CheckBox agreeBox;
	/**
	 * 1 while the agreement box is checked and 0 otherwise, as set by AgreeCheckListener.
	 */
	int agreeState = 0;
	EditText firstDigit;
	EditText secondDigit;
	EditText thirdDigit;
	EditText fourthDigit;
	EditText fifthDigit;
	EditText sixthDigit;
	ChangePayPassRequest smsService;
	String phoneNumber;
	String verifyCode;
	String sessionToken;
	/**
	 * Single Timer the digit key listeners share to show the keyboard 100 ms after moving focus.
	 */
	Timer timer = new Timer();
	private TextView hintText;
	Button submitButton;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The layout is inflated once, and later calls reuse the same views.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.phoneregisterfragment, null);
			nextView = rootView.findViewById(R.id.next_button_phone);
			agreeBox = (CheckBox) rootView.findViewById(R.id.agree_state);
			secondaryView = rootView.findViewById(R.id.get_verify_code);
			hintText = (TextView) rootView.findViewById(R.id.verify_tip);
			submitButton = (Button) rootView.findViewById(R.id.pin_next_button);

			firstDigit = (EditText) rootView.findViewById(R.id.first_digit);
			secondDigit = (EditText) rootView.findViewById(R.id.second_digit);
			thirdDigit = (EditText) rootView.findViewById(R.id.third_digit);
			fourthDigit = (EditText) rootView.findViewById(R.id.fourth_digit);
			fifthDigit = (EditText) rootView.findViewById(R.id.fifth_digit);
			sixthDigit = (EditText) rootView.findViewById(R.id.last_digit);
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		smsService = new ChangePayPassRequest();
		// Each view creation restarts the flow at the phone step on both tagged views.
		nextView.setTag(stepPhone);

		agreeBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
		submitButton.setTag(stepPhone);
		firstDigit.addTextChangedListener(new FirstPinWatcher(this));
		secondDigit.addTextChangedListener(new SecondPinWatcher(this));
		thirdDigit.addTextChangedListener(new ThirdPinWatcher(this));
		fourthDigit.addTextChangedListener(new FourthPinWatcher(this));
		fifthDigit.addTextChangedListener(new FifthPinWatcher(this));
		sixthDigit.addTextChangedListener(new LastPinWatcher(this));
		// The second and third boxes' listeners move focus forward on ENTER and back on DEL. No
		// key listener is set on the first or sixth box.
		fifthDigit.setOnKeyListener(new PinKeyHandler(this));
		fourthDigit.setOnKeyListener(new PinKeyHandlerPrev(this));
		thirdDigit.setOnKeyListener(new ThirdDigitKeyListener(this));
		secondDigit.setOnKeyListener(new SecondDigitKeyListener(this));
		nextView.setOnClickListener(new TabClickListener(this));
		submitButton.setOnClickListener(new VerifyClickListener(this));

		return rootView;
	}

	/**
	 * A null view is ignored; otherwise the keyboard of that view's window is hidden, which needs
	 * an attached activity.
	 */
	void hideKeyboard(View view) {
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// the six entered digits joined in order
	String getPinCode() {
		// Boxes holding 1, 2, 3, 4, 5 and 6 give "123456". An empty box adds nothing, so a partly
		// filled form yields a shorter string.
		return firstDigit.getText().toString() + secondDigit.getText().toString()
				+ thirdDigit.getText().toString() + fourthDigit.getText().toString()
				+ fifthDigit.getText().toString() + sixthDigit.getText().toString();
	}

	/**
	 * labelId must be a string resource id. Both buttons get the same next step so later clicks
	 * dispatch on it.
	 */
	protected void resetForm(int next, int labelId) {

		firstDigit.setText("");
		secondDigit.setText("");
		thirdDigit.setText("");
		fourthDigit.setText("");
		fifthDigit.setText("");
		sixthDigit.setText("");
		firstDigit.requestFocus();
		hintText.setText(labelId);
		submitButton.setTag(next);
		nextView.setTag(next);
	}
}
