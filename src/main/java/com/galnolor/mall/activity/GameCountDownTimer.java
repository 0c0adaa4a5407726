/*
 * Counts down one minute and writes the activity's countdown text every 40 ms as
 * "00:seconds:hundredths". At the end it shows "00:00:00" and asks the activity to show the
 * result.
 */
package com.galnolor.mall.activity;

import android.os.CountDownTimer;

final class GameCountDownTimer extends CountDownTimer {

	final GameActivtiy activity;

	public GameCountDownTimer(GameActivtiy gameActivtiy) {
		super(60000, 40);
		activity = gameActivtiy;
	}

	@Override
	public final void onFinish() {
		activity.countText.setText("00:00:00");
		activity.showResult();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		String second = "";
		String minSecond = "";

		// Pads seconds to two digits: 9,537 ms left gives "09", and the hundredths step gives 537
		// / 10 = 53, so the text is "00:09:53".
		if (millisUntilFinished / 1000 < 10) {
			second = "0" + millisUntilFinished / 1000;
		} else {
			second = (millisUntilFinished / 1000) + "";
		}

		// ms % 1000 / 10 lies in 0–99, so one leading zero always makes two digits; 5,040 ms gives
		// "04".
		if (millisUntilFinished % 1000 / 10 < 10) {
			minSecond = "0" + millisUntilFinished % 1000 / 10;
		} else {
			minSecond = (millisUntilFinished % 1000 / 10) + "";
		}

		activity.countText.setText("00:" + second + ":" + minSecond);
	}

}
