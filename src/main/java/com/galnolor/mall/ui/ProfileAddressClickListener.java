/*
 * Opens the address-list activity from the profile's address row, or the login screen when running
 * is false.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.AddressActivity;
import com.galnolor.mall.request.RequestManager;

final class ProfileAddressClickListener implements View.OnClickListener {
    final ProfileFragment2 owner;

    ProfileAddressClickListener(final ProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        if(!RequestManager.getInstance().running) {
            this.owner.openLogin();
        }
        else if(this.owner.getActivity() != null) {
            Intent intent = new Intent(this.owner.getActivity(), AddressActivity.class);
            intent.putExtra("selectAddressUI", "totalAddressList");
            this.owner.startActivity(intent);
            // overridePendingTransition must come right after startActivity for the zoom-in and
            // push-out animations to apply to this transition.
            this.owner.getActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.push_bottom_out);
        }
    }
}
