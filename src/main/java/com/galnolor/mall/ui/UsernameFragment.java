/*
 * Builds the nickname editing screen. The back control goes to UsernameBackListener and the save
 * button to UsernameSaveListener, and both read usernameEdit, username and userService from here.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.galnolor.mall.R;
import com.galnolor.mall.request.ChangeAccountRequest;

public final class UsernameFragment extends Fragment {
	private View rootView;
	private View backView;
	EditText usernameEdit;
	private Button saveButton;
	String username;
	ChangeAccountRequest userService;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new request object is made each time the view is created, and the save listener reads
		// it at click time.
		userService = new ChangeAccountRequest();
		
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_login_username, null);
		}
		
		// A cached view may still sit in a previous container, and Android rejects adding a view
		// that already has a parent.
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		
		backView = rootView.findViewById(R.id.action_back_username);
		backView.setOnClickListener(new UsernameBackListener(this));
		
		usernameEdit = (EditText) rootView.findViewById(R.id.edit_username);
		saveButton = (Button) rootView.findViewById(R.id.btn_save_username);
		saveButton.setOnClickListener(new UsernameSaveListener(this));
		
		return rootView;
	}
}
