/*
 * Steps the pay-password form back, driven by the tag on resetView. From create mode it restores
 * the create prompt and swaps cancel for back. From edit mode it returns to create mode with a
 * different hint, hides the agreement row and restores the create button text. The tag is read
 * once, before reset runs.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.R;

final class PayStepClickListener implements View.OnClickListener {
    final PayPasswordFragment owner;

    PayStepClickListener(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int tag = Integer.valueOf(this.owner.resetView.getTag().toString());
        if(PayPasswordFragment.MODE_CREATE == tag) {
            this.owner.reset(PayPasswordFragment.MODE_CREATE, R.string.password_hint_text);
            this.owner.cancelView.setVisibility(View.GONE);
            this.owner.backView.setVisibility(View.VISIBLE);
        }

        if(PayPasswordFragment.MODE_EDIT == tag) {
            this.owner.reset(PayPasswordFragment.MODE_CREATE, R.string.password_hint_text3);
            this.owner.agreementView.setVisibility(View.GONE);
            this.owner.submitButton.setText(R.string.password_create);
        }
    }
}
