/*
 * Handles a pick in the rent-type choice dialog of the fragment reached through owner. The picked
 * index and label are stored on that fragment. When its rentTypeText is not empty, the label is
 * compared with the localized share and entire-rent strings to set imageLoaderCallbacks' label and
 * index constant, and it becomes the title text. The dialog is then dismissed and the fragment's
 * dialog field is cleared, whatever was picked.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.galnolor.mall.R;

final class SelectDialogClickListener implements DialogInterface.OnClickListener {
    private final TextView titleView;
    final ChoiceDialogClickListener owner;

    SelectDialogClickListener(ChoiceDialogClickListener choiceDialogClickListener, TextView titleTextView) {
        this.owner = choiceDialogClickListener;
        titleView = titleTextView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.rentTypeIndex = which;
        String rentType = owner.fragment.rentTypes[which];
        // A label that matches neither string leaves imageLoaderCallbacks unchanged but still
        // becomes the title.
        if (!TextUtils.isEmpty(owner.fragment.rentTypeText)) {
            if (rentType.equals(this.owner.fragment.getActivity().getString(R.string.share))) {
                owner.fragment.imageLoaderCallbacks.label = owner.fragment.getActivity().getString(R.string.share);
                owner.fragment.imageLoaderCallbacks.index = HousePublishFragment.RENT_TYPE_SHARE;
            } else if (rentType.equals(owner.fragment.getActivity().getString(R.string.entire_rent))) {
                owner.fragment.imageLoaderCallbacks.label = owner.fragment.getActivity().getString(R.string.entire_rent);
                owner.fragment.imageLoaderCallbacks.index = HousePublishFragment.RENT_TYPE_ENTIRE;
            }
            titleView.setText(rentType);
        }
        dialog.dismiss();
        owner.fragment.dialog = null;
    }
}
