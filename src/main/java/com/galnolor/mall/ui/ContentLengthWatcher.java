/*
 * Reacts to edits of the photo-upload remark by reading remarkEdit's current text and passing
 * state messages to the fragment's handler. It sends what 0 whenever text is present and what 2
 * when the text becomes empty, and shows a toast once the text passes 180 characters.
 */
package com.galnolor.mall.ui;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.galnolor.mall.R;

final class ContentLengthWatcher
        implements TextWatcher
{
    final PhotoUploadFragment fragment;

    ContentLengthWatcher(PhotoUploadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String text = this.fragment.remarkEdit.getText().toString();
        if (text.length() > 0)
        {
            Message message = new Message();
            message.what = 0;
            // handleMessage is called directly, so it runs at once on this thread rather than
            // through the message queue. For example, a 200-character remark delivers what 0, then
            // shows the too-long toast and returns before the empty check.
            this.fragment.handler.handleMessage(message);
        }
        if (text.length() > 180)
        {
            Toast.makeText(this.fragment.activity, R.string.content_too_long, Toast.LENGTH_SHORT).show();
            return;
        }
        if (text.length() == 0)
        {
            Message message = new Message();
            message.what = 2;
            this.fragment.handler.handleMessage(message);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
    }
}
