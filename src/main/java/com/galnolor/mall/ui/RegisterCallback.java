/*
 * Receives the result of the account request sent by RegisterFragment's save button. On status 1
 * it passes the phone number captured at send time to the listener's onFailure; any other status
 * has no effect.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;

final class RegisterCallback implements ResultCallback
{
    
    final RegisterFragment owner;
    
    private final String phone;
    
    RegisterCallback(RegisterFragment owner, String phone)
    {
        this.owner = owner;
        this.phone = phone;
    }
    
    @Override
    public final void onStart2()
    {
        
    }
    
    @Override
    public final void onResult(int status, Object msg)
    {
        if (status == 1 && owner.listener != null)
        {
            owner.listener.onFailure(phone);
        }
    }
    
}
