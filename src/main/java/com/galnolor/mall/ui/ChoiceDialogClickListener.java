/*
 * Opens a single-choice dialog of the HousePublishFragment's rentTypes when the bound view is
 * clicked, and writes the pick into the given TextView through SelectDialogClickListener.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;

final class ChoiceDialogClickListener
    implements android.view.View.OnClickListener
{

    final HousePublishFragment fragment;
    private final TextView textView;

    ChoiceDialogClickListener(HousePublishFragment housepublishfragment, TextView textview)
    {
        fragment = housepublishfragment;
        textView = textview;
    }


    @Override
    public final void onClick(View view)
    {
        // The shared fragment.dialog field acts as a guard: while a dialog exists, further clicks
        // do nothing, so two pickers never stack.
        if(fragment.getActivity() != null && fragment.dialog == null)
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.choose_property_type);
            // The current rentTypeIndex is pre-checked. SelectDialogClickListener gets the target
            // TextView so it can show the picked item.
            builder.setSingleChoiceItems(fragment.rentTypes, fragment.rentTypeIndex, new SelectDialogClickListener(this, textView));
            fragment.dialog = builder.create();
            fragment.dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface dialoginterface)
                {
                    // Clearing the field on dismiss lets the next click open a new dialog; without
                    // it, the picker would open only once.
                    fragment.dialog = null;
                }
            });
            fragment.dialog.show();
        }
    }
}
