/*
 * Shows a confirmation dialog for removing one saved address. It also keeps an optional selected
 * address, whose id is sent along with the removal. Tapping the title view sends the removal
 * through AddressRequest with a SaveCallback, and tapping the other text view only dismisses the
 * dialog. Both addresses survive recreation: onSaveInstanceState writes them, and onCreate reads
 * them back when none was set.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.model.AddressItem;
import com.galnolor.mall.request.AddressRequest;

public final class AddressDialog extends DialogFragment {
    private View rootView;
    TextView titleView;
    TextView confirmView;
    AddressItem address;
    /**
     * Removal requests go through this one instance, which ConfirmClickListener reaches.
     */
    AddressRequest request = new AddressRequest();
    AddressItem selectedAddress;
    /**
     * Id sent as the selected address; "0" marks that there is no selected address, and
     * SaveCallback checks for it.
     */
    String selectedId = "0";

    /**
     * Needed when the system recreates the dialog; the addresses then come from the saved bundle
     * in onCreate.
     */
    public AddressDialog() {
    }

    public AddressDialog(AddressItem addressItem,
            AddressItem selectedItem) {
        this.address = addressItem;
        this.selectedAddress = selectedItem;
        if (this.selectedAddress != null) {
            this.selectedId = this.selectedAddress.getId();
            return;
        }
        this.selectedId = "0";
    }

    /**
     * Same assignment as the two-argument constructor, for callers using the empty one and for
     * restoring saved state.
     */
    public final void setAddresses(AddressItem addressItem,
            AddressItem selectedItem) {
        this.address = addressItem;
        this.selectedAddress = selectedItem;
        if (this.selectedAddress != null) {
            this.selectedId = this.selectedAddress.getId();
            return;
        }
        this.selectedId = "0";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A dialog that the system recreates takes its addresses back from the saved state.
        if (bundle != null && this.address == null) {
            setAddresses((AddressItem) bundle.getSerializable("address"),
                    (AddressItem) bundle.getSerializable("selectedAddress"));
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("address", this.address);
        outState.putSerializable("selectedAddress", this.selectedAddress);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // It must be requested before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.argb(85, 1, 1, 1)));
        // The view is inflated once and reused if onCreateView runs again, and its old parent is
        // cleared below so one view is never added to two parents.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.delete_address_popwindow_layout, null);

            this.titleView = ((TextView) this.rootView
                    .findViewById(R.id.delete_address_textview));
            this.confirmView = ((TextView) this.rootView
                    .findViewById(R.id.delete_cancel_address_textview));
            this.confirmView.setOnClickListener(new DismissListener(this));
        }
        ViewGroup viewgroup = (ViewGroup) this.rootView.getParent();
        if (viewgroup != null) {
            viewgroup.removeAllViews();
        }
        // The title view carries the removal action, while the view held as confirmView only
        // closes the dialog.
        if (this.titleView != null) {
            this.titleView.setOnClickListener(new ConfirmClickListener(this));
        }
        return this.rootView;
    }
}
