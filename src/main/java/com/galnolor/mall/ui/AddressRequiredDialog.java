package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.activity.AddressActivity;

/**
 * Asks a user without a delivery address to set one, like the alert of AddressRequiredCallback:
 * "设置" opens the address list, "取消" only closes the dialog.
 */
public final class AddressRequiredDialog extends DialogFragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		getDialog().setTitle("提示");
		LinearLayout content = new LinearLayout(getActivity());
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(32, 24, 32, 24);
		TextView message = new TextView(getActivity());
		message.setText("您尚未设置收货地址,是否现在设置？");
		content.addView(message);
		Button setButton = new Button(getActivity());
		setButton.setText("设置");
		setButton.setOnClickListener(new AddressSetClickListener(this));
		content.addView(setButton);
		Button cancelButton = new Button(getActivity());
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new DialogDismissClickListener(this));
		content.addView(cancelButton);
		return content;
	}

	/**
	 * Opens the whole address list, where a new address can be added, and closes the dialog.
	 */
	final void openAddressList() {
		if (getActivity() != null) {
			Intent intent = new Intent(getActivity(), AddressActivity.class);
			intent.putExtra("selectAddressUI", "totalAddressList");
			startActivity(intent);
		}
		dismiss();
	}
}
