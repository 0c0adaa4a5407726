/*
 * Drives the send-code feedback for RegisterFragment: starting the request starts the countdown on
 * the send button, and status 1 shows a sent-successfully toast in the owner's activity.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.utils.SmsCountDownTimer;

final class SmsCodeCallback implements ResultCallback
{
    
    final RegisterFragment owner;
    
    private final SmsCountDownTimer timer;
    
    SmsCodeCallback(RegisterFragment owner, SmsCountDownTimer timer)
    {
        this.owner = owner;
        this.timer = timer;
    }
    
    @Override
    public final void onStart2()
    {
        timer.start();
    }
    
    @Override
    public final void onResult(int status, Object msg)
    {
        // Any other status shows nothing and leaves the countdown running.
        if (status == 1)
        {
            Toast.makeText(owner.getActivity(), R.string.send_successful, Toast.LENGTH_SHORT).show();
        }
    }
    
}
