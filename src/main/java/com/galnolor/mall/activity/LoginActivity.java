package com.galnolor.mall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.model.UserInfo;
import com.galnolor.mall.request.LoginRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.ProgressView;

/**
 * Logs in with user name and password. On success the account and its location are saved, and
 * the screen that asked gets RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

	ProgressView progressView;

	private EditText nameInput;

	private EditText passwordInput;

	/**
	 * The credentials of the running request, saved once the server accepts them.
	 */
	private String userName;

	private String password;

	private LoginRequest loginRequest = new LoginRequest();

	static final int REQUEST_REGISTER = 1;

	static void handleLogin(LoginActivity activity, int code, UserInfo user) {
		if (code == 1) {
			RequestManager.getInstance().running = true;
			SharedPreferences.Editor editor = activity.getSharedPreferences("position", 0).edit();
			editor.putString("area", user.areaId);
			editor.putString("street", user.streetId);
			editor.putString("zone", user.zoneId);
			editor.putString("zoneName", user.zone);
			editor.commit();
			UserPrefs prefs = UserPrefs.getInstance(activity);
			UserAccount account = prefs.getUserInfo();
			account.userName = activity.userName;
			account.password = activity.password;
			account.sessionId = user.sid;
			account.telNumber = user.mobile;
			account.payPsdFlag = user.payFlag;
			account.noNeedPayPsd = user.usePayPass;
			account.basket = user.basket;
			account.address = user.haveAddr;
			account.level = user.grade;
			account.points = user.points;
			prefs.saveUserInfo(account);
			activity.setResult(RESULT_OK);
			activity.finish();
		} else {
			Toast.makeText(activity, user.errorDesc, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Empty fields are refused before anything is sent.
	 */
	final void login() {
		String name = nameInput.getText().toString().trim();
		String pw = passwordInput.getText().toString();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pw)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			userName = name;
			password = pw;
			loginRequest.login(name, pw, new LoginCallback(this));
		}
	}

	/**
	 * A registration that ends with RESULT_OK has saved the new account and left its session
	 * logged in, so the screen that asked for a login gets RESULT_OK too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		nameInput = (EditText) findViewById(R.id.login_input_name);
		passwordInput = (EditText) findViewById(R.id.login_input_password);
		progressView = (ProgressView) findViewById(R.id.signin_layout_id_progress_view);
		LoginPageClickListener listener = new LoginPageClickListener(this);
		findViewById(R.id.top_bar_back_button).setOnClickListener(listener);
		findViewById(R.id.login_btn).setOnClickListener(listener);
		findViewById(R.id.register_layout).setOnClickListener(listener);
		findViewById(R.id.find_back_password).setOnClickListener(listener);
	}

}
