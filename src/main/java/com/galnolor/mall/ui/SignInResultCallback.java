/*
 * Handles the reply to a sign request from SignInClickListener and reaches the fragment through
 * owner.owner. On success it gives the sign button the same done styling SignInInfoCallback uses,
 * with tomorrow's points, and marks the current date on the calendar. On failure only error code
 * 14 is shown, as a toast with its errorDesc; other failures make no visible change.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.SizeSpec;

final class SignInResultCallback implements ResultCallback {
    final SignInClickListener owner;

    SignInResultCallback(SignInClickListener signInClickListener) {
        owner = signInClickListener;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(int what, Object targeObj) {
        if (what == 1) {
            owner.owner.signButton.setEnabled(false);
            owner.owner.signButton.setBackgroundResource(R.drawable.sign_btn_bg_default);
            owner.owner.signButton.setPadding(60, 20, 60, 20);
            // tomorrowPoints comes from the last view result; if none has arrived it is 0, giving
            // "明日签到 +0".
            owner.owner.signButton.setText("明日签到 +" + owner.owner.tomorrowPoints);
            owner.owner.signButton.setTextColor(Color.parseColor("#eeeeee"));

            owner.owner.signDaysText.setText(new StringBuilder().append(owner.owner.continuousDays + owner.owner.todayPoints).toString());
            owner.owner.calendarView.markSignedDate(owner.owner.currentDate);
        } else if (what == 0 && targeObj != null && targeObj instanceof SizeSpec) {
            SizeSpec info = (SizeSpec)targeObj;
            if (info.errorCode == 14) {
                Toast.makeText(owner.owner.getActivity(), info.errorDesc, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
