/*
 * Handles the reply to the first step of the recovery flow, which sends the phone number and SMS
 * code. Status 1 swaps the phone panel for the six-box password panel and focuses the first box.
 * Status 0 with a BaseResponse shows its errorDesc, and error code 100 also opens the login
 * screen.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class LoginCallback
        implements ResultCallback
{
    final LoginClickListener listener;

    LoginCallback(LoginClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onStart2()
    {
    }

    @Override
    public final void onResult(int status, Object result)
    {
        if (status == 1)
        {
            this.listener.fragment.loginLayout.setVisibility(View.GONE);
            this.listener.fragment.registerLayout.setVisibility(View.VISIBLE);
            this.listener.fragment.codeBox1.requestFocus();
        }
        else if ((status == 0) && (result != null) && ((result instanceof BaseResponse)))
        {
            BaseResponse response = (BaseResponse)result;
            // Without an attached activity, both the error toast and the login redirect are
            // skipped. Statuses other than 0 and 1 are ignored entirely.
            if (this.listener.fragment.getActivity() != null)
            {
                Toast.makeText(this.listener.fragment.getActivity(), response.errorDesc, Toast.LENGTH_SHORT).show();
                if (response.errorCode == 100)
                {
                    Intent intent = new Intent(this.listener.fragment.getActivity(), LoginActivity.class);
                    this.listener.fragment.getActivity().startActivity(intent);
                }
            }
        }
    }
}
