/*
 * Hands a Record payload from the main-screen request to the version-update check. The result code
 * is never read, so any Record is used whatever the code, and other payloads are ignored.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Record;

final class MainDataCallback implements ResultCallback {

	final MainActivity activity;

	MainDataCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int i, Object object) {
		if (object != null) {
			// succeed
			if (object instanceof Record) {
				Record record = (Record) object;
				activity.checkVersionUpdate(record);
			}
		}
	}

}
