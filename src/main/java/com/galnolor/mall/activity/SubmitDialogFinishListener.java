/*
 * Dialog button handler that finishes the submit activity, reached through the owning callback,
 * whichever button was pressed.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class SubmitDialogFinishListener implements DialogInterface.OnClickListener {
    final SubmitAfterSaleCallback owner;

    SubmitDialogFinishListener(SubmitAfterSaleCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
