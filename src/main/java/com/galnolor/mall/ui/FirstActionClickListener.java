/*
 * Click handler for the left control of SignInFragment: when the fragment is attached and its host
 * implements ProgressCallback, it passes that host a fixed code.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
    final SignInFragment owner;

    FirstActionClickListener(SignInFragment signInFragment) {
        this.owner = signInFragment;
    }

    @Override
    public void onClick(View v) {
        if(owner.getActivity()!=null && owner.callbackActivity!=null)
        {
            owner.callbackActivity.onProgress(32833);
        }
    }
}
