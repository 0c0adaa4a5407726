/*
 * Shows a titleless dialog that cannot be cancelled, on a transparent window, holding a view
 * supplied by the caller or by default the progress_dialog layout.
 */
package com.galnolor.mall.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.galnolor.mall.R;

public final class TransparentDialogFragment extends DialogFragment {
    private View customView;

    public void setCustomView(View v) {
        customView = v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        // Theme 0 lets the chosen style pick its default dialog theme.
        int theme = 0;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        // Content is set before super.onStart(), which shows the dialog, so setCustomView has to
        // be called before this point for the custom view to be used.
        if (customView == null) {
            getDialog().setContentView(R.layout.progress_dialog);
        } else {
            getDialog().setContentView(customView);
        }
        // ColorDrawable(0) is fully transparent, so only the content view is visible;
        // setCancelable(false) keeps back presses and outside touches from dismissing it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCancelable(false);
        super.onStart();
    }
}
