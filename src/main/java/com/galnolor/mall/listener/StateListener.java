package com.galnolor.mall.listener;

public interface StateListener {

	void onStart();
	
	void onStartWith(String uiMessage);
	
	void onStop();
	
	void onStopWith(String uiMessage);
}
