package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside the zone list: A to Z, then "#" for names that start with a Latin letter
 * or a bracket. Touching or sliding over a letter hands it to the listener once per change.
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private TextCallback listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index of the letter under the finger, -1 when not touched.
	 */
	private int touchedIndex = -1;

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context) {
		super(context);
	}

	public final void setOnTouchingLetterChangedListener(TextCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellHeight = (float) getHeight() / LETTERS.length;
		paint.setTextSize(Math.min(cellHeight * 0.8f, getWidth() * 0.8f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			// The touched letter is drawn bold and green, the others grey.
			paint.setColor(i == touchedIndex ? Color.parseColor("#92b270") : Color.parseColor("#666666"));
			paint.setFakeBoldText(i == touchedIndex);
			float baseline = cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2;
			canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touchedIndex = -1;
			setBackgroundColor(Color.TRANSPARENT);
			invalidate();
			return true;
		}
		// A finger above or below the bar picks the first or last letter.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		if (action == MotionEvent.ACTION_DOWN) {
			setBackgroundColor(Color.parseColor("#20000000"));
		}
		if (index != touchedIndex) {
			touchedIndex = index;
			if (listener != null) {
				listener.onSelected(LETTERS[index]);
			}
			invalidate();
		}
		return true;
	}
}
