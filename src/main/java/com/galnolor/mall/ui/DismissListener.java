/*
 * Closes the address dialog without sending anything when its second text view is tapped.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DismissListener implements View.OnClickListener {
    final AddressDialog dialog;

    DismissListener(AddressDialog addressDialog) {
        this.dialog = addressDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
