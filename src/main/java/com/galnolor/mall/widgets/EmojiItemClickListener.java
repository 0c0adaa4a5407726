/*
 * Sends the label of the clicked emoji to the panel's input listener. The view tag holds the
 * icon's index into imageIds, which also indexes labels.
 */
package com.galnolor.mall.widgets;

import android.view.View;

final class EmojiItemClickListener implements View.OnClickListener {

	final EmojiPanelView owner;

	EmojiItemClickListener(EmojiPanelView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (null != this.owner.listener) {
			final int idx = (Integer) view.getTag();
			this.owner.listener.insertText(EmojiPanelView.labels[idx]);
		}
	}
}
