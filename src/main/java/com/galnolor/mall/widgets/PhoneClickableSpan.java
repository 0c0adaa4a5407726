/*
 * Link span that places a call to its stored number through the owning item's context. The link is
 * drawn blue and without an underline.
 */
package com.galnolor.mall.widgets;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class PhoneClickableSpan extends ClickableSpan {

	final TrackOrderItem item;
	String phone;

	public PhoneClickableSpan(final TrackOrderItem item, final String phone) {
		super();
		this.item = item;
		this.phone = phone;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent();
		// ACTION_CALL dials directly, which Android allows only with the CALL_PHONE permission.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:" + this.phone));
		this.item.context.startActivity(intent);
	}

	@Override
	public void updateDrawState(final TextPaint textPaint) {
		// super is not called, so only this colour and the removed underline apply.
		textPaint.setColor(Color.parseColor("#0d90ff"));
		textPaint.setUnderlineText(false);
	}

}
