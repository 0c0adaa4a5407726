/*
 * Builds a titled message dialog with a confirm button and an optional cancel button, both wired
 * to one click listener. The constructors set the texts, the listener and the cancel flag.
 * onSaveInstanceState writes the texts and the flag to the bundle, and onCreateDialog reads them
 * back before building the AlertDialog, so a dialog recreated by the system keeps its wording.
 */
package com.galnolor.mall.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class ConfirmDialogFragment extends DialogFragment {
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    /**
     * Shared by both buttons; the listener tells them apart by its which argument, BUTTON_POSITIVE
     * or BUTTON_NEGATIVE.
     */
    private DialogInterface.OnClickListener listener;
    private boolean showCancel;

    /**
     * Used by the system when it recreates the dialog; the saved state restores the texts.
     */
    public ConfirmDialogFragment() {
        this(null, null, false, null);
    }

    /**
     * Default button texts, no listener and no cancel button.
     */
    public ConfirmDialogFragment(final String title, final String message) {
        this(title, message, false, null);
    }

    /**
     * Default button texts with a listener, still without a cancel button.
     */
    public ConfirmDialogFragment(final String title, final String message,
            DialogInterface.OnClickListener listener) {
        this(title, message, false, listener);
    }

    public ConfirmDialogFragment(final String title, final String message,
            final String confirmText, final String cancelText,
            DialogInterface.OnClickListener listener) {
        // These defaults are overwritten a few lines below, so null texts passed in reach the
        // buttons as null. This constructor always shows the cancel button.
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.showCancel = true;
    }

    public ConfirmDialogFragment(final String title, final String message,
            final boolean showCancel, DialogInterface.OnClickListener listener) {
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.showCancel = showCancel;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", this.title);
        outState.putString("message", this.message);
        outState.putString("confirmText", this.confirmText);
        outState.putString("cancelText", this.cancelText);
        outState.putBoolean("showCancel", this.showCancel);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        // The key exists only in a bundle written by onSaveInstanceState, so a fresh dialog skips
        // the restore and keeps its constructor values.
        if (bundle != null && bundle.containsKey("confirmText")) {
            this.title = bundle.getString("title");
            this.message = bundle.getString("message");
            this.confirmText = bundle.getString("confirmText");
            this.cancelText = bundle.getString("cancelText");
            this.showCancel = bundle.getBoolean("showCancel");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        builder.setPositiveButton(this.confirmText, this.listener);
        if (this.showCancel) {
            builder.setNegativeButton(this.cancelText, this.listener);
        }

        return builder.create();
    }
}
