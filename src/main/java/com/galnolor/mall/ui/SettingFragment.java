/*
 * Settings screen that inflates its view once and reuses it on later onCreateView calls. It wires
 * three rows: logout switches to ProfileFragment2, account switches to PasswordFragment, and
 * password launches password recovery, each through its own listener class.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnolor.mall.R;

public final class SettingFragment extends Fragment {
	private View ownerView;
	private View accountView;
	private View passwordView;
	private View logoutView;
	
	@Override
	@Nullable
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (this.ownerView == null) {
			this.ownerView = inflater.inflate(R.layout.fragment_setting, null);
			this.accountView = this.ownerView.findViewById(R.id.layout_account_settings);
			this.passwordView = this.ownerView.findViewById(R.id.layout_password_settings);
			this.logoutView = this.ownerView.findViewById(R.id.layout_logout);
		}
		
		// A cached view may still belong to the previous container, and Android throws when a view
		// that has a parent is added again, so it is detached first.
		ViewGroup parent = (ViewGroup) this.ownerView.getParent();
		if (parent != null) {
			parent.removeView(this.ownerView); 
		}
		
		// Listeners are attached again on every call, each holding this fragment.
		this.logoutView.setOnClickListener(new SettingItemOneClickListener(this));
		this.accountView.setOnClickListener(new SettingItemTwoClickListener(this));
		this.passwordView.setOnClickListener(new FindPasswordClickListener(this));
		return this.ownerView;
	}
}
