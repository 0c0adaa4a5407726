package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK, which no registry serves: no push service is reached and no
 * message arrives; it only remembers whether push was switched on.
 */
public final class PushAgent {
	private static PushAgent instance;

	private boolean enabled;

	private PushAgent() {
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
	}

	public void enable() {
		enabled = true;
	}

	public void disable() {
		enabled = false;
	}
}
