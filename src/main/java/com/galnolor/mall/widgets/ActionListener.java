/*
 * No-argument callback that TileClickListener invokes through the game view's host field.
 */
package com.galnolor.mall.widgets;

public abstract interface ActionListener
{
	public abstract void onAction();
}
