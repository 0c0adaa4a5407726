/*
 * Handles the server's answer to the mobile-change request started by BindClickListener, reaching
 * the fragment through that listener's owner field.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class BindResultCallback implements ResultCallback {
    final BindClickListener owner;

    BindResultCallback(final BindClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final int code, final Object object) {
        // Code 1 is success: the back view is hidden and the cancel view is shown. Any other code,
        // or 0 without a BaseResponse, is ignored.
        if(code == 1) {
            this.owner.owner.backView.setVisibility(View.GONE);
            this.owner.owner.cancelView.setVisibility(View.VISIBLE);
        }
        else if(code == 0 && object != null && object instanceof BaseResponse) {
            BaseResponse response = (BaseResponse)object;
            // The toast and the login screen both need a context, so nothing is shown while the
            // fragment is detached.
            if(this.owner.owner.getActivity() != null) {
                Toast.makeText(this.owner.owner.getActivity(), response.errorDesc, Toast.LENGTH_SHORT).show();
                // error code 100 sends the user to log in again
                if(response.errorCode == 100) {
                    Intent intent = new Intent(this.owner.owner.getActivity(), LoginActivity.class);
                    this.owner.owner.getActivity().startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void onStart2() {
    }
}
