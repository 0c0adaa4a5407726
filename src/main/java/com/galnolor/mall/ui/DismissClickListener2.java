/*
 * Closes the SimpleDialogFragment that created it when the view it is attached to is clicked.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener
{
    
    final SimpleDialogFragment dialog;
    
    DismissClickListener2(SimpleDialogFragment dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
    
}
