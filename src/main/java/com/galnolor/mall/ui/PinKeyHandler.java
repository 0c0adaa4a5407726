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
        // 66 is KeyEvent.KEYCODE_ENTER and 67 is KEYCODE_DEL. Enter on a filled fifth box jumps to
        // the sixth; Del on an empty one goes to the fourth.
        if (!fragment.fifthDigit.getText().toString().equals("")) {
            fragment.fifthDigit.requestFocus();
            if (i == 66) {
                fragment.sixthDigit.requestFocus();
                fragment.timer.schedule(new PinAdvanceTask(this), 100L);
            }
        } else if (i == 67) {
            fragment.fourthDigit.requestFocus();
        }
        // Returning false lets the box still handle the key itself.
        return false;
    }

}
