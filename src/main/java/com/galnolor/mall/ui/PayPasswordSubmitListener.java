/*
 * Drives the two-step pay-password form from the submit button, whose tag holds the current mode.
 * In create mode it reads the first entry and switches the form to confirm. In edit mode the
 * second entry must match the first, and then it is sent with the agreement state.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;

final class PayPasswordSubmitListener implements View.OnClickListener {
    final PayPasswordFragment owner;

    PayPasswordSubmitListener(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // The tag is read once, so a tag change made by reset below does not make the edit branch
        // run on the same tap. A non-numeric tag makes Integer.valueOf throw
        // NumberFormatException.
        int tag = Integer.valueOf(this.owner.submitButton.getTag().toString());
        if(PayPasswordFragment.MODE_CREATE == tag) {
            this.owner.pwdText1 = PayPasswordFragment.getInputPassword(this.owner);
            if(this.owner.pwdText1.length() != 6 || this.owner.pwdText1.equals("")) {
                Toast.makeText(this.owner.getActivity(), R.string.password_hint_text, Toast.LENGTH_SHORT).show();
                return;
            }

            this.owner.reset(PayPasswordFragment.MODE_EDIT, R.string.password_hint_text2);
            this.owner.submitButton.setText(R.string.pay_immediately);
            this.owner.agreementView.setVisibility(View.VISIBLE);
        }

        if(PayPasswordFragment.MODE_EDIT == tag) {
            this.owner.pwdText2 = PayPasswordFragment.getInputPassword(this.owner);
            if(this.owner.pwdText2.equals("")) {
                Toast.makeText(this.owner.getActivity(), R.string.password_hint_text2, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            else if(!this.owner.pwdText2.equals(this.owner.pwdText1)) {
                Toast.makeText(this.owner.getActivity(), R.string.password_hint_text4, Toast.LENGTH_SHORT).show();
                return;
            }
            else {
                // The server receives pwdText1 with the agreement-derived state.
                // PayPasswordResultCallback handles the answer.
                this.owner.userInfoApi.changePayPassStep2(this.owner.pwdText1, this.owner.state, new PayPasswordResultCallback(this));
                return;
            }
        }
    }
}
