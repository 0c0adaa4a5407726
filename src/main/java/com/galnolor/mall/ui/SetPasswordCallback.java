/*
 * Reports a successful reset-password request to the owner's listener: status 1 calls onSuccess,
 * and any other status or a missing listener does nothing.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;

final class SetPasswordCallback implements ResultCallback
{
    
    final SetPasswordFragment owner;
    
    SetPasswordCallback(SetPasswordFragment owner)
    {
        this.owner = owner;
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
            owner.listener.onSuccess();
        }
    }
    
}
