/*
 * Opens the add-address screen from the address-management fragment. If the fragment already holds
 * ten or more addresses, it shows a limit toast instead. The fragment's lastErrorCode goes to the
 * new screen as the "addresshasorno" extra.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.activity.AddAddress;

final class AddAddressClickListener
        implements View.OnClickListener
{
    final AddressManageFragment fragment;

    AddAddressClickListener(AddressManageFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        if ((this.fragment.addressData.items.size() >= 10) && (this.fragment.getActivity() != null))
        {
            Toast.makeText(this.fragment.getActivity(), "已超过地址上限", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), AddAddress.class);
        intent.putExtra("addresshasorno", this.fragment.lastErrorCode);
        this.fragment.startActivity(intent);
    }
}
