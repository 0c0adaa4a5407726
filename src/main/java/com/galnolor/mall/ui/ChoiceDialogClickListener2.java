package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Applies a choice from the fragment's time-slot dialog: it stores the picked index, shows the
 * matching text, then dismisses the dialog and drops the fragment's reference to it.
 */
final class ChoiceDialogClickListener2 implements DialogInterface.OnClickListener {
    final ChoiceDialogListener owner;
    private final TextView valueView;

    ChoiceDialogClickListener2(final ChoiceDialogListener owner, final TextView valueView) {
        this.owner = owner;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int index) {
        // The index is stored even when its text is null or empty; in that case the shown text
        // stays unchanged.
        this.owner.fragment.selectedSlot = index;
        String choice = this.owner.fragment.timeSlots[index];
        if(!TextUtils.isEmpty(choice)) {
            this.valueView.setText(choice);
        }

        dialogInterface.dismiss();
        this.owner.fragment.dialog = null;
    }
}
