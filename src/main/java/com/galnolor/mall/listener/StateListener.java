/*
 * Reports start and stop of work, optionally with a display message.
 */
package com.galnolor.mall.listener;

public interface StateListener {

	void onStart3();
	
	void onStartWith(String uiMessage);
	
	void onStop2();
	
	void onStopWith(String uiMessage);
}
