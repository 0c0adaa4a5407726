/*
 * Outcome of an account operation: either onSuccess, or onFailure with a message.
 */
package com.galnolor.mall.listener;

public interface AccountCallback {

	void onSuccess();
	
	void onFailure(String message);
}
