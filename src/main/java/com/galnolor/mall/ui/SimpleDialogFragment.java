/*
 * Shows a titleless dialog on a transparent background with two buttons: exit_button closes the
 * dialog through DismissClickListener2, and clear_cache_button is handled by a
 * SecondButtonClickListener bound to this fragment.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galnolor.mall.R;

public final class SimpleDialogFragment extends DialogFragment
{
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        // The window feature is requested before the content view exists, as Android requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        View dialogContent = inflater.inflate(R.layout.dialog_simple, null);
        
        dialogContent.findViewById(R.id.exit_button).setOnClickListener(new DismissClickListener2(this));
        
        dialogContent.findViewById(R.id.clear_cache_button).setOnClickListener(new SecondButtonClickListener(this));
        
        return dialogContent;
    }
    
}
