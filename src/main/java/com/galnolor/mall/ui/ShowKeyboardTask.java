/*
 * Runs 200 ms after CommentDialogFragment.onResume when no panel is open: fetches the input method
 * service from the comment edit text's context, stores it on the fragment and toggles the soft
 * keyboard.
 */
package com.galnolor.mall.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardTask
  implements Runnable
{
  ShowKeyboardTask(CommentDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    EditText editText = this.fragment.commentView.getEdittext();
    this.fragment.inputMethodManager = ((InputMethodManager)editText.getContext().getSystemService("input_method"));
    this.fragment.inputMethodManager.toggleSoftInput(0, 1);
  }

  final CommentDialogFragment fragment;
}
