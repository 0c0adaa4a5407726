/*
 * Handles the result of the SMS send started by SendCodeClickListener. Status 1 shows a code-sent
 * toast; every other status is ignored without feedback, and the countdown keeps running on the
 * send button.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;

final class SendCodeCallback
        implements ResultCallback
{
    final SendCodeClickListener listener;

    SendCodeCallback(SendCodeClickListener listener)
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
            Toast.makeText(this.listener.fragment.getActivity(), R.string.code_sent, Toast.LENGTH_SHORT).show();
    }
}
