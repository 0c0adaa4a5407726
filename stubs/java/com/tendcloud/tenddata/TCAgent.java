package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the TalkingData analytics SDK, which no registry serves: nothing is recorded or
 * sent.
 */
public final class TCAgent {
	private TCAgent() {
	}

	public static void init(Context context) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onPageStart(Context context, String page) {
	}

	public static void onPageEnd(Context context, String page) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}
}
