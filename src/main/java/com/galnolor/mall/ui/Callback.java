/*
 * Callback contract with two no-argument notifications, onFirst and onSecond.
 */
package com.galnolor.mall.ui;

public interface Callback {

	void onFirst();
	void onSecond();
}
