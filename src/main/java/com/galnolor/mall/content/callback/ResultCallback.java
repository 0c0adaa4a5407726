package com.galnolor.mall.content.callback;

/**
 * The implementations here treat status 1 as success and status 0 as an error reply.
 */
public interface ResultCallback {
	// called when the work begins
	public void onStart2();
	// delivers the status and the result object
	public void onResult(int status, Object arg);
}
