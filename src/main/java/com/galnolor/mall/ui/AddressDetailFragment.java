/*
 * Shows one shipping address in a layout built once and turns button clicks into going back,
 * editing, deleting or selecting that address. onCreateView inflates the layout, binds the views,
 * wires the four buttons to onClick and casts the host activity to SelectionListener. showAddress
 * remembers the item in address and copies its fields into whichever views exist. onClick then
 * reads address, together with pendingAddress set through setPendingAddress, to fill the edit
 * intent, the delete dialog or the selection callback.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.AddAddress;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.AddressItem;

public final class AddressDetailFragment extends Fragment implements View.OnClickListener{
    private View rootView = null;
    private View backView;
    private View editView;
    /**
     * Host activity cast to SelectionListener in onCreateView. It stays null if no activity was
     * attached then, and selection clicks do nothing in that case.
     */
    SelectionListener addressCallback;
    private TextView nameView;
    private TextView phoneView;
    private TextView regionView;
    private TextView streetView;
    private TextView detailView;
    private TextView postalView;
    private Button selectButton;
    private TextView defaultHint;
    private View defaultContainer;
    private TextView deleteView;
    private AddressDialog deleteDialog;
    /**
     * Last item given to showAddress. Until then it is null, so the edit screen opens without an
     * extra and the select button does nothing.
     */
    private AddressItem address;
    /**
     * Only handed on to the delete dialog alongside address.
     */
    private AddressItem pendingAddress;

    /**
     * A null item is ignored and the previous address stays. The text views are null-checked, but
     * defaultHint and defaultContainer are used directly, so a non-null item needs onCreateView to
     * have run first.
     */
    public void showAddress(AddressItem item) {
        if(item != null) {
            address = item;
            if (nameView != null) {
                nameView.setText(item.getName());
            }
            if (phoneView != null) {
                phoneView.setText(item.getMobile());
            }
            if (regionView != null) {
                regionView.setText(item.getAreaName());
            }
            if (streetView != null) {
                streetView.setText(item.getStreetName());
            }
            if (detailView != null) {
                // The zone name and street address are joined with no separator.
                detailView.setText(item.getZoneName() + item.getAddress());
            }
            if (postalView != null) {
                postalView.setText(item.getZip());
            }
            // A default address shows the default label and hides defaultContainer; any other
            // shows the set-as-default label and makes defaultContainer visible.
            if (item.isDefault()) {
                defaultHint.setText(R.string.default_address);
                defaultContainer.setVisibility(View.GONE);
            } else if (!item.isDefault()) {
                defaultHint.setText(R.string.set_as_default_address);
                defaultContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setPendingAddress(AddressItem item) {
        pendingAddress = item;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive while no activity is attached are dropped, since every branch needs
        // the activity.
        if(getActivity() != null) {
            switch (v.getId()) {
                case R.id.address_back_button:
                    getActivity().onBackPressed();
                    break;

                case R.id.address_edit_button:
                    Intent it = new Intent(getActivity(), AddAddress.class);
                    if(address != null) {
                        // putExtra accepts AddressItem only because it is Parcelable or
                        // Serializable; the receiver reads it under "addressdetaildata".
                        it.putExtra("addressdetaildata", address);
                    }
                    getActivity().startActivity(it);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    break;

                case R.id.delete_button:
                    // One dialog is created lazily and reused, and later clicks only refresh its
                    // two addresses.
                    if (deleteDialog == null) {
                        deleteDialog = new AddressDialog(address, pendingAddress);
                    } else {
                        deleteDialog.setAddresses(address, pendingAddress);
                    }
                    // A dialog that is still showing is dismissed before it is shown again with
                    // the refreshed addresses.
                    if (deleteDialog.isVisible()) {
                        deleteDialog.dismiss();
                    }
                    deleteDialog.show(getChildFragmentManager(), "");
                    break;

                case R.id.select_address_button:
                    if (addressCallback != null && address != null) {
                        // Reports the address id to the host, with 0 as the first argument.
                        addressCallback.onSelectWithText(0, address.getId());
                    }
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is built once and kept across onCreateView calls, so the bound views and
        // listeners outlive a destroyed fragment view.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.addressdetailfragment,null);
            if (getActivity() != null) {
                // Throws ClassCastException if the host activity does not implement
                // SelectionListener.
                addressCallback = (SelectionListener) getActivity();
            }
            backView = rootView.findViewById(R.id.address_back_button);
            backView.setOnClickListener(this);
            editView = rootView.findViewById(R.id.address_edit_button);
            editView.setOnClickListener(this);
            nameView = (TextView) rootView.findViewById(R.id.address_name);
            phoneView = (TextView) rootView.findViewById(R.id.address_phone);
            regionView = (TextView) rootView.findViewById(R.id.address_detail);
            streetView = (TextView) rootView.findViewById(R.id.address_city);
            detailView = (TextView) rootView.findViewById(R.id.address_street);
            postalView = (TextView) rootView.findViewById(R.id.address_postal);
            deleteView = (TextView) rootView.findViewById(R.id.delete_button);
            deleteView.setOnClickListener(this);
            selectButton = (Button) rootView.findViewById(R.id.select_address_button);
            selectButton.setOnClickListener(this);
            defaultHint = (TextView) rootView.findViewById(R.id.default_hint);
            defaultContainer = rootView.findViewById(R.id.default_container);
        }

        // The cached root may still sit in the container from an earlier view creation. A View can
        // have only one parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
