/*
 * Shows a toast when the SMS code request reports success (code 1). Any other result is ignored
 * without a message, and onStart2 does nothing.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;

final class SendCodeResultCallback implements ResultCallback {
    final SendCodeClickListener2 owner;

    SendCodeResultCallback(final SendCodeClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final int code, final Object object) {
        if(code == 1) {
            Toast.makeText(this.owner.owner.getActivity(), R.string.send_code_warn, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public final void onStart2() {
    }
}
