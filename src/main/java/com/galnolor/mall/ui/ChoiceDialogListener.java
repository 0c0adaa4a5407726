/*
 * Opens a single-choice dialog of the host fragment's time slots when its view is clicked, with
 * the fragment's selected slot preselected. The dialog is stored on the fragment so that only one
 * is open at a time. Item clicks go to ChoiceDialogClickListener2 along with this listener and the
 * target text view.
 */
package com.galnolor.mall.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galnolor.mall.R;

final class ChoiceDialogListener implements android.view.View.OnClickListener {

    ChoiceDialogListener(final HousePublishFragment fragment, final TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // A non-null dialog means one is already showing, so repeated taps do nothing; a detached
        // fragment has no activity to build the dialog with.
        if ((this.fragment.dialog == null) && (this.fragment.getActivity() != null)) {
            AlertDialog.Builder   builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle(R.string.choose_reserve_time);
            builder.setSingleChoiceItems(this.fragment.timeSlots, this.fragment.selectedSlot, new ChoiceDialogClickListener2(this, this.view));
            this.fragment.dialog = builder.create();
            this.fragment.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Only the dialog this listener was attached to clears the reference, so a
                    // later dialog stored on the fragment is not cleared by an older one closing.
                    if (fragment.dialog == d) {
                        fragment.dialog = null;
                    }
                }
            });
            this.fragment.dialog.show();
        }
    }

    private final TextView view;
    final HousePublishFragment fragment;
}
