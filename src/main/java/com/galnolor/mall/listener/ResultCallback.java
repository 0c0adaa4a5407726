package com.galnolor.mall.listener;

public interface ResultCallback {

	void onSuccess();
	
	void onFailure(String message);
}
