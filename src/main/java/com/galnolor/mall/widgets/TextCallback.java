/*
 * Callback that receives one selected string value through onSelected.
 */
package com.galnolor.mall.widgets;

public interface TextCallback {
	public void onSelected(final String value);
}
