/*
 * Handles the server reply to the first pay-password step. Code 1 moves the form to the code step
 * through resetForm. Code 0 with a BaseResponse shows its errorDesc in a toast, if the fragment is
 * still attached. Other codes are ignored.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class VerifyCallback implements ResultCallback {
    final VerifyClickListener parent;

    VerifyCallback(VerifyClickListener verifyClickListener) {
        parent = verifyClickListener;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int code, Object data) {
        if (code == 1) {
            parent.fragment.resetForm(PhoneRegisterFragment.stepCode, R.string.v_code_error);
        } else if (code == 0 && data != null && data instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) data;
            if (parent.fragment.getActivity() != null) {
                Toast.makeText(parent.fragment.getActivity(), baseResponse.errorDesc, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
