/*
 * Lets the emoji panel append text to, or delete from, its host's input.
 */
package com.galnolor.mall.widgets;

public interface InputListener {
	public void insertText(final String str);

	public void deleteLast();

}
