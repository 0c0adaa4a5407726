/*
 * Interface that hands one integer position to a listener, as PublishPostCallback does with the
 * selected type.
 */
package com.galnolor.mall.activity;

public interface PositionCallback {
	void onPosition(int position);
}
