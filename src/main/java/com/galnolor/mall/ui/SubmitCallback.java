/*
 * Handles the result of the feedback submission from SubmitClickListener. Status 1 shows a
 * submitted toast and finishes the hosting activity; any other status leaves the screen open with
 * no message.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;

final class SubmitCallback
        implements ResultCallback
{
    final SubmitClickListener listener;

    SubmitCallback(SubmitClickListener listener)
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
            Toast.makeText(this.listener.fragment.activity, R.string.feedback_submitted, Toast.LENGTH_SHORT).show();
            this.listener.fragment.activity.finish();
        }
    }
}
