/*
 * Forwards a click on the emoji panel's delete icon to the panel's input listener, and does
 * nothing when no listener is set.
 */
package com.galnolor.mall.widgets;

import android.view.View;

final class EmojiDeleteClickListener implements View.OnClickListener {
	final EmojiPanelView owner;

	EmojiDeleteClickListener(EmojiPanelView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (null != this.owner.listener) {
			this.owner.listener.deleteLast();
		}
	}

}
