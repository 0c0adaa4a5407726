/*
 * Shows a titleless dialog on a transparent background pinned near the bottom of the screen. Its
 * two items call a Callback given through setListener, and positionButton closes the dialog
 * through DialogDismissListener.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galnolor.mall.R;

/**
 * 底部显示对话框的Fragment
 */
public final class BottomDialogFragment extends DialogFragment
{
    
    /**
     * Read at click time by ItemOneClickListener and ItemTwoClickListener; when it is null, item
     * taps do nothing.
     */
    Callback listener;
    
    public final void setListener(Callback listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        WindowManager.LayoutParams mWindowlParams = getDialog().getWindow().getAttributes();
        mWindowlParams.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, y counts up from the bottom edge, so the dialog is raised by the
        // dialog_dismiss dimension; the float pixel value is truncated.
        mWindowlParams.y = (int)getResources().getDimension(R.dimen.dialog_dismiss);
        
        getDialog().getWindow().setAttributes(mWindowlParams);
        
        View dialogContent = inflater.inflate(R.layout.dialog_bottom, null);
        
        // item_one calls the listener's onSecond, and item_two calls its onFirst.
        dialogContent.findViewById(R.id.item_one).setOnClickListener(new ItemOneClickListener(this));
        
        dialogContent.findViewById(R.id.item_two).setOnClickListener(new ItemTwoClickListener(this));
        
        dialogContent.findViewById(R.id.positionButton).setOnClickListener(new DialogDismissListener(this));
        
        return dialogContent;
    }
    
}
