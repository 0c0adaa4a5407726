/*
 * Caps an EditText in EvaluateOrderActivity at 80 characters. onTextChanged shows a toast whenever
 * the text is too long, and afterTextChanged trims the excess just before the cursor and restores
 * the cursor.
 */
package com.galnolor.mall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

final class MaxLengthTextWatcher
implements TextWatcher
{
  private final EditText editText;
  private int maxLength;
  private int selectionStart;
  private int selectionEnd;
  private String overLimitMessage;
  final EvaluateOrderActivity activity;

  MaxLengthTextWatcher(EvaluateOrderActivity activity, EditText editText)
  {
    this.activity = activity;
    this.editText = editText;
    this.maxLength = 80;
    this.overLimitMessage = "字数80字内";
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if (text.length() > this.maxLength)
      Toast.makeText(this.activity, this.overLimitMessage, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    this.selectionStart = this.editText.getSelectionStart();
    this.selectionEnd = this.editText.getSelectionEnd();
    // The watcher detaches itself while trimming, since the deletes would otherwise call it again;
    // it is reattached at the end.
    this.editText.removeTextChangedListener(this);
    // Cut characters before the cursor until the text fits
    while (editable.length() > this.maxLength)
    {
      // Example: typing one character at position 10 into an 80-character text leaves start and
      // end at 11, so the range 10 to 11 is deleted and the cursor goes back to 10.
      editable.delete(this.selectionStart - 1, this.selectionEnd);
      this.selectionStart -= 1;
      this.selectionEnd -= 1;
    }
    this.editText.setSelection(this.selectionStart);

    this.editText.addTextChangedListener(this);
  }
}
