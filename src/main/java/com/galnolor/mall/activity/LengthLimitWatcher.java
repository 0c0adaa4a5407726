/*
 * Caps the description input at 80 characters. onTextChanged shows a toast when the text runs
 * over. afterTextChanged deletes characters just before the cursor until the text fits, then puts
 * the cursor back.
 */
package com.galnolor.mall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class LengthLimitWatcher implements TextWatcher {
    final SubmitApplyAfterSaleActivity activity;

    private String tipMessage;// 提示内容
    private int maxLength;// 长度限制
    private int selectionStart;
    private int selectionEnd;

    LengthLimitWatcher(SubmitApplyAfterSaleActivity activity) {
        this.activity = activity;
        maxLength = 80;
        tipMessage = "字数80字内";
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > maxLength) {
            Toast.makeText(activity, tipMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        selectionStart = activity.descriptionInput.getSelectionStart();
        selectionEnd = activity.descriptionInput.getSelectionEnd();
        // Removed while s is edited, since each deletion would otherwise call this watcher again.
        activity.descriptionInput.removeTextChangedListener(this);
        while (s.length() > maxLength) {// 当输入字符个数超过限制的大小时，进行截断
            // Example: pasting 3 characters into 79 leaves the cursor at 82; two deletions remove
            // positions 81 and 80, leaving length 80 and the cursor at 80.
            s.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
        }
        activity.descriptionInput.setSelection(selectionStart);
        activity.descriptionInput.addTextChangedListener(this);
    }
}
