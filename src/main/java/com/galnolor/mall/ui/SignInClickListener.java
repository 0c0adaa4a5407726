/*
 * Handles the sign button. Each click sends a sign request and hands the reply to a
 * SignInResultCallback, which reaches the fragment again through this listener's owner.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class SignInClickListener implements View.OnClickListener {
    final SignInFragment owner;

    SignInClickListener(SignInFragment signInFragment) {
        owner = signInFragment;
    }

    @Override
    public void onClick(View v) {
        owner.signInLoader.requestSign(new SignInResultCallback(this));
    }
}
