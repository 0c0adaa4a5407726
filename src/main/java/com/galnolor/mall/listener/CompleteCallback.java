/*
 * Single-method callback fired when some operation has finished.
 */
package com.galnolor.mall.listener;

public interface CompleteCallback {

	void onComplete();
}
