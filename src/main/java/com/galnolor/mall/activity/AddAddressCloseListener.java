/*
 * Click handler that closes the AddAddress screen by finishing the activity it was built with.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class AddAddressCloseListener
		implements View.OnClickListener
{
	final AddAddress activity;

	AddAddressCloseListener(AddAddress addAddress)
	{
		this.activity = addAddress;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
