/*
 * A two-step screen driven through AccountCallback. It starts on RegisterFragment. When that step
 * reports through onFailure, the string it passes is given to SetPasswordFragment, which then
 * replaces the first step on the back stack. onSuccess shows a toast and closes the screen with
 * the ui_enter/ui_exit transition.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.AccountCallback;
import com.galnolor.mall.ui.RegisterFragment;
import com.galnolor.mall.ui.SetPasswordFragment;

public class FindbackLoginPasswordActivity extends BaseActivity implements AccountCallback{

	private RegisterFragment registerFragment;

	private SetPasswordFragment setPasswordFragment;

	/**
	 * Both fragments are built in the constructor, with this activity as their AccountCallback,
	 * and the same instances are reused for the life of the activity.
	 */
	public FindbackLoginPasswordActivity(){
		registerFragment = new RegisterFragment(this);
		setPasswordFragment = new SetPasswordFragment(this);
	}

	@Override
	public final void onSuccess() {
		Toast.makeText(this, "登录密码找回成功!", Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public final void onFailure(String failure) {
		setPasswordFragment.setPassword(failure);
		// addToBackStack lets back return to RegisterFragment. The last two animations passed to
		// setCustomAnimations play on that return.
		getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.navigation_enter, R.anim.navigation_exit, R.anim.ui_enter, R.anim.ui_exit).replace(R.id.wrap_main, setPasswordFragment).commit();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.ui_enter, R.anim.ui_exit);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_3);
		getSupportFragmentManager().beginTransaction().replace(R.id.wrap_main, registerFragment).commit();
	}
	
}
