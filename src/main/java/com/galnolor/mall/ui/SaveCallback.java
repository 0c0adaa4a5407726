/*
 * Reacts to the reply to an address removal sent from AddressDialog. It acts only on a
 * non-negative progress carrying a SearchResult whose succeed is 1, while the dialog is attached.
 * It then updates the "position" preferences, the stored user info and the screen, in that order.
 */
package com.galnolor.mall.ui;

import android.content.SharedPreferences;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.SearchResult;

/**
 * Handles the removal reply. On success it stores the new position, updates the cached address
 * flag and closes the dialog.
 */
final class SaveCallback implements ResultCallback {
    final ConfirmClickListener clickListener;

    SaveCallback(ConfirmClickListener confirmClickListener) {
        this.clickListener = confirmClickListener;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int progress, Object resultObj) {
        // Failed or other replies leave everything unchanged, including the open dialog.
        if (!((progress >= 0) && ((resultObj instanceof SearchResult)))) {
            return;
        }
        SearchResult searchResult = (SearchResult) resultObj;
        if (searchResult.succeed != 1)
            return;
        // The activity is needed for preferences and user info, so a detached dialog stops here
        // without being dismissed.
        if (clickListener.dialog.getActivity() == null)
            return;
        // Preferences are opened in mode 0, private, under the name "position"; nothing is written
        // until commit.
        SharedPreferences.Editor editor = clickListener.dialog.getActivity().getSharedPreferences(
                "position", 0).edit();
        // The "position" preferences are rewritten only when the removed address was the default.
        if (clickListener.dialog.address.isDefault()) {
            // With a selected address its fields are stored; with id "0" the removed address's own
            // fields are written instead.
            if (!"0".equals(clickListener.dialog.selectedId)) {
                editor.putString("street", clickListener.dialog.selectedAddress.getStreet());
                editor.putString("area", clickListener.dialog.selectedAddress.getArea());
                editor.putString("zone", clickListener.dialog.selectedAddress.getZone());
                editor.putString("areaName", clickListener.dialog.selectedAddress.getAreaName());
                editor.putString("streetName",
                        clickListener.dialog.selectedAddress.getStreetName());
                editor.putString("zoneName", clickListener.dialog.selectedAddress.getZoneName());
                // commit writes synchronously and returns once the values are stored.
                editor.commit();
           } else if ("0".equals(clickListener.dialog.selectedId)) {
                editor.putString("street", clickListener.dialog.address.getStreet());
                editor.putString("area", clickListener.dialog.address.getArea());
                editor.putString("zone", clickListener.dialog.address.getZone());
                editor.putString("areaName", clickListener.dialog.address.getAreaName());
                editor.putString("streetName", clickListener.dialog.address.getStreetName());
                editor.putString("zoneName", clickListener.dialog.address.getZoneName());
                editor.commit();
            }
        }

        // User info is read from UserPrefs, changed and written back, so its other fields are
        // carried over.
        UserAccount account = UserPrefs.getInstance(
                clickListener.dialog.getActivity()).getUserInfo();
        // The server's haveaddr replaces the cached one and is saved back.
        account.address = searchResult.total;
        UserPrefs.getInstance(this.clickListener.dialog.getActivity())
                .saveUserInfo(account);
        if (this.clickListener.dialog.getActivity() != null) {
            this.clickListener.dialog.getActivity().onBackPressed();
        }
        this.clickListener.dialog.dismiss();
    }
}
