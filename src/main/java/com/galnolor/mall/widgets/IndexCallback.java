/*
 * Single-method callback that reports a selected position as an int.
 */
package com.galnolor.mall.widgets;

public abstract interface IndexCallback
{
	public abstract void onIndexSelected(int index);
}
