/*
 * Builds the two-step phone-change screen and wires each button to a listener that works through
 * this fragment's package-level fields. The bind panel checks the current number with an SMS code
 * through ChangeAccountRequest. On success, PhoneBindCallback swaps to the edit panel, where a new
 * number is checked through RegisterRequest, sent a code and submitted. The listeners share phone,
 * newPhone, codeEdit, the regex fields and the request objects held here, and onCreateView assigns
 * all of them before returning the view.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.request.ChangeAccountRequest;
import com.galnolor.mall.request.RegisterRequest;
import com.galnolor.mall.request.SmsRequest;
import com.galnolor.mall.utils.SmsCountDownTimer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountBindFragment extends Fragment {
	private View rootView;
	View bindPanel;
	View editPanel;
	String phone;
	EditText codeEdit;
	
	String newPhone;
	String phoneRegex;
	Pattern phonePattern;
	Matcher phoneMatcher;
	
	SmsCountDownTimer countdownTimer;
	SmsRequest smsService;
	ChangeAccountRequest userService;
	RegisterRequest newPhoneService;

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is cached across calls, so coming back to this fragment reuses the
		// same widgets and the text already typed in them.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_account_bind, null);
		}

		// A cached view may still be attached to an earlier container. Detaching it first matters
		// because Android rejects adding a view that already has a parent, with
		// IllegalStateException.
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}

		bindPanel = rootView.findViewById(R.id.phone_bind_panel);
		editPanel = rootView.findViewById(R.id.phone_edit_panel);
		
		// The timer and request objects are recreated on every onCreateView, even when the view is
		// reused, and they replace the ones used by earlier clicks.
		countdownTimer = new SmsCountDownTimer();
		smsService = new SmsRequest();
		userService = new ChangeAccountRequest();
		newPhoneService = new RegisterRequest();
		
		((TextView) rootView.findViewById(R.id.text_screen_title)).setText(R.string.bind_phone);
		rootView.findViewById(R.id.action_back).setOnClickListener(new AccountBindBackListener(this));
		rootView.findViewById(R.id.btn_change_phone).setOnClickListener(new AccountBindToggleListener(this));
		
		EditText phoneEdit = (EditText) rootView.findViewById(R.id.edit_account_bind_phone);
		// When the stored account already has a number, the field is prefilled and disabled, so
		// codes go to the number on file. Otherwise the user types the number in.
		UserAccount currentUser = UserPrefs.getInstance(getActivity()).getUserInfo();
		if (currentUser != null && currentUser.telNumber != null) {
			phoneEdit.setText(currentUser.telNumber);
			phoneEdit.setEnabled(false);
		}
		
		Button getCodeButton = (Button) rootView.findViewById(R.id.btn_account_bind_get_code);
		getCodeButton.setOnClickListener(new PhoneCodeSendListener(this, phoneEdit, getCodeButton));
		
		// codeEdit is kept as a field because PhoneBindListener and the back listener read it. The
		// other inputs are handed straight to their listeners.
		codeEdit = (EditText) rootView.findViewById(R.id.edit_account_bind_code);
		Button submitButton = (Button) rootView.findViewById(R.id.btn_submit_account_bind);
		submitButton.setOnClickListener(new PhoneBindListener(this, phoneEdit));
		
		EditText newPhoneEdit = (EditText) rootView.findViewById(R.id.edit_new_phone);
		Button newPhoneButton = (Button) rootView.findViewById(R.id.btn_phone_code);
		newPhoneButton.setOnClickListener(new NewPhoneCodeListener(this, newPhoneEdit, newPhoneButton));
		
		EditText codeEdit2 = (EditText) rootView.findViewById(R.id.edit_phone_change_code);
		Button doneButton = (Button) rootView.findViewById(R.id.btn_submit_new_phone);
		doneButton.setOnClickListener(new PasswordSubmitListener2(this, codeEdit2, newPhoneEdit));

		return rootView;
	}
}
