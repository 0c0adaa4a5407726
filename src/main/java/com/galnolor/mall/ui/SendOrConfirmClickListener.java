/*
 * Next/confirm button of the six-box pay-password panel, driven by the step held in its tag. In
 * the entry step it joins the six boxes into firstCode and, if that is six characters long,
 * switches the panel to the confirm step. In the confirm step it joins the boxes into confirmCode,
 * which must equal firstCode before changePayPassStep2 sends it with the agreement flag.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;

final class SendOrConfirmClickListener
        implements View.OnClickListener
{
    final VerifyCodeFragment fragment;

    SendOrConfirmClickListener(VerifyCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // step is read before setStep changes the tag, so a successful entry click does not also
        // run the confirm branch on the same click.
        int step = Integer.valueOf(this.fragment.nextButton.getTag().toString()).intValue();
        if (VerifyCodeFragment.stepInput == step)
        {
            this.fragment.firstCode = (this.fragment.codeBox1.getText().toString() + this.fragment.codeBox2.getText().toString() + this.fragment.codeBox3.getText().toString() + this.fragment.codeBox4.getText().toString() + this.fragment.codeBox5.getText().toString() + this.fragment.codeBox6.getText().toString());
            // For example, boxes holding 1, 2, 3, 4, 5 and nothing join to "12345", which has
            // length 5, so the hint toast shows again and the step stays the same.
            if ((this.fragment.firstCode.length() != 6) || (this.fragment.firstCode.equals("")))
            {
                if (this.fragment.getActivity() != null)
                    Toast.makeText(this.fragment.getActivity(), R.string.pay_password_input_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            this.fragment.setStep(VerifyCodeFragment.stepConfirm, R.string.pay_password_repeat_hint);
            this.fragment.nextButton.setText(R.string.pay_password_confirm);
            this.fragment.confirmLayout.setVisibility(View.VISIBLE);
        }
        if (VerifyCodeFragment.stepConfirm == step)
        {
            this.fragment.confirmCode = (this.fragment.codeBox1.getText().toString() + this.fragment.codeBox2.getText().toString() + this.fragment.codeBox3.getText().toString() + this.fragment.codeBox4.getText().toString() + this.fragment.codeBox5.getText().toString() + this.fragment.codeBox6.getText().toString());
            if (this.fragment.confirmCode.equals(""))
                Toast.makeText(this.fragment.getActivity(), R.string.pay_password_repeat_required, Toast.LENGTH_SHORT).show();
            else if (!this.fragment.confirmCode.equals(this.fragment.firstCode))
                Toast.makeText(this.fragment.getActivity(), R.string.password_mismatch, Toast.LENGTH_SHORT).show();
            else
                this.fragment.bindRequest.changePayPassStep2(this.fragment.firstCode, this.fragment.agreed, new ConfirmCallback(this));
        }
    }
}
