/*
 * Fills SignInFragment from the sign-in view request. It stores the date, streak and point values
 * on the fragment, shows the date and streak, gives the calendar today's date and the signed
 * dates, and sets the sign button from the signed flag.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.SizeSpec;

final class SignInInfoCallback implements ResultCallback {
    final SignInFragment owner;

    SignInInfoCallback(SignInFragment signInFragment) {
        owner = signInFragment;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(int what, Object targeObj) {
        // Only a successful SizeSpec is used. label is the date, count the member's points, height
        // today's points, depth tomorrow's points, values the signed dates and width the signed
        // flag.
        if (what == 1 && targeObj != null && targeObj instanceof SizeSpec) {
            SizeSpec info = (SizeSpec)targeObj;
            owner.currentDate = info.label;
            owner.monthText.setText(owner.currentDate);
            owner.continuousDays = info.count;
            owner.signDaysText.setText(new StringBuilder().append(owner.continuousDays).toString());
            owner.todayPoints = info.height;
            owner.tomorrowPoints = info.depth;
            owner.calendarView.setToday(owner.currentDate);
            owner.calendarView.setDatesArray(info.values);
            // A flag of 1 disables the button and styles it as done with tomorrow's points, so a
            // depth of 5 gives "明日签到 +5". A flag of 0 enables it with today's points, and any
            // other value leaves the button as it was.
            if (info.width == 1) {
                // 已签
                owner.signButton.setEnabled(false);
                owner.signButton.setBackgroundResource(R.drawable.sign_btn_bg_default);
                // setPadding takes pixel values.
                owner.signButton.setPadding(60, 20, 60, 20);
                owner.signButton.setText("明日签到 +" + owner.tomorrowPoints);
                owner.signButton.setTextColor(Color.parseColor("#eeeeee"));
            } else if (info.width == 0) {
                owner.signButton.setEnabled(true);
                owner.signButton.setText("今日签到 +" + owner.todayPoints);
            }
        }
    }
}
