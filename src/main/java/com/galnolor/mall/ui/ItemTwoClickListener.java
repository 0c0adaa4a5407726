/*
 * Forwards a tap on the bottom dialog's second item to the owner's listener as onFirst; it does
 * nothing when no listener is set.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class ItemTwoClickListener implements View.OnClickListener
{
    
    final BottomDialogFragment owner;
    
    ItemTwoClickListener(BottomDialogFragment owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (owner.listener != null)
        {
            owner.listener.onFirst();
        }
    }
    
}
