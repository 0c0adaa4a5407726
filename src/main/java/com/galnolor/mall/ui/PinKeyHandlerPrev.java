/*
 * Handles keys based on the fourth digit box. When the box holds text, Enter (KeyEvent code 66)
 * moves focus to the fifth box and shows the keyboard there 100 ms later. When it is empty, Delete
 * (code 67) moves focus to the third box.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class PinKeyHandlerPrev implements View.OnKeyListener {

    final PhoneRegisterFragment fragment;

    PinKeyHandlerPrev(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        if (!fragment.fourthDigit.getText().toString().equals("")) {
            fragment.fourthDigit.requestFocus();
            if (i == 66) {
                fragment.fifthDigit.requestFocus();
                fragment.timer.schedule(new PinAdvanceTaskPrev(this), 100L);
            }
        } else if (i == 67) {
            fragment.thirdDigit.requestFocus();
        }
        // Returning false leaves the key event unconsumed, so the box's own handling still runs.
        return false;
    }
}
