package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class PinKeyHandler implements View.OnKeyListener {
    final PhoneRegisterFragment fragment;

    PinKeyHandler(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        // Enter on a filled fifth box jumps to the sixth; Del on an empty one goes to the fourth.
        if (!fragment.fifthDigit.getText().toString().equals("")) {
            fragment.fifthDigit.requestFocus();
            if (i == KeyEvent.KEYCODE_ENTER) {
                fragment.sixthDigit.requestFocus();
                fragment.timer.schedule(new PinAdvanceTask(this), 100L);
            }
        } else if (i == KeyEvent.KEYCODE_DEL) {
            fragment.fourthDigit.requestFocus();
        }
        // Returning false lets the box still handle the key itself.
        return false;
    }

}
