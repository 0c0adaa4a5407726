/*
 * Common base for the app's activities. It keeps the DeviceInfo singleton pointed at the current
 * activity and seeds the shared BaseRequest session id. It also reports pause and resume to
 * TCAgent, starts PushAgent, and drops touch-downs that arrive too soon after the previous one.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.message.PushAgent;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.BaseRequest;

public class BaseActivity extends FragmentActivity {

	SlidingMenu slidingMenu;

	/**
	 * Static, so the 200 ms window is shared by every activity derived from this class.
	 */
	public static long lastTouchTime = 0;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			long curTime = System.currentTimeMillis();
			long duration = curTime - lastTouchTime;
			boolean isFastDoubleClick = false;
			// Only ACTION_DOWN is filtered. A down 1 to 200 ms after the last accepted one is
			// swallowed without moving lastTouchTime. For example, with downs at 1000, 1150 and
			// 1250 ms, the one at 1150 is dropped (150 ms), and the one at 1250 passes (250 ms
			// after 1000) and is recorded. A gap of 0 or less also passes.
			if (duration > 0 && duration <= 200) {
				isFastDoubleClick = true;
			} else {
				lastTouchTime = curTime;
			}

			if (isFastDoubleClick) {
				return true;
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceInfo.getInstance().setActivity(this);
		// The session id is filled from DeviceInfo only while BaseRequest still holds an empty
		// one, so an id that is already set is kept.
		if(TextUtils.isEmpty(BaseRequest.sessionId)){
			BaseRequest.sessionId = DeviceInfo.getInstance().getSessionId();
		}
		//友盟
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Re-registering on every start keeps DeviceInfo pointing at whichever activity became
		// visible last, including on return from another screen.
		DeviceInfo.getInstance().setActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The session id is persisted each time the activity stops.
		DeviceInfo.getInstance().saveSessionId();
	}

}
