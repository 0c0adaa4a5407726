package com.galnolor.mall.loader;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.request.RequestManager;

/**
 * Tells where a jump into the app should land: result 1 while a user is logged in, 0 otherwise.
 * The answer is read from the login flag at once, without a server call.
 */
public final class SkipLoader {

	public final void load(ResultCallback callback) {
		callback.onStart2();
		callback.onResult(RequestManager.getInstance().running ? 1 : 0, null);
	}
}
