package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Month grid of the sign-in page. The month is the one of the date given to setToday
 * ("2015-03-12"); signed days of that month are filled, today is ringed.
 */
public class CalendarView extends View {
	private static final String[] WEEK_DAYS = { "日", "一", "二", "三", "四", "五", "六" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Set<Integer> signedDays = new HashSet<Integer>();
	/**
	 * With selectMore false only the last marked day stays marked.
	 */
	private boolean selectMore;
	private int year;
	/**
	 * Calendar month, 0 for January.
	 */
	private int month;
	private int today;

	public CalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setToday(null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setToday(null);
	}

	public CalendarView(Context context) {
		super(context);
		setToday(null);
	}

	public final void setSelectMore(boolean selectMore) {
		this.selectMore = selectMore;
	}

	/**
	 * Shows the month of date, read as year, month and day in that order ("2015-3-12" works too).
	 * A date that cannot be read shows the current month of the device.
	 */
	public final void setToday(String date) {
		int[] parts = parseDate(date);
		if (parts == null) {
			Calendar now = Calendar.getInstance();
			parts = new int[] { now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
					now.get(Calendar.DAY_OF_MONTH) };
		}
		if (parts[0] != year || parts[1] - 1 != month) {
			signedDays.clear();
		}
		year = parts[0];
		month = parts[1] - 1;
		today = parts[2];
		invalidate();
	}

	/**
	 * Marks the given days of the shown month. 0 stands for a day that is not signed and is skipped.
	 */
	public final void setDatesArray(int[] days) {
		signedDays.clear();
		if (days != null) {
			for (int day : days) {
				if (day > 0) {
					mark(day);
				}
			}
		}
		invalidate();
	}

	/**
	 * Marks one date, if it lies in the shown month.
	 */
	public final void markSignedDate(String date) {
		int[] parts = parseDate(date);
		if (parts != null && parts[0] == year && parts[1] - 1 == month) {
			mark(parts[2]);
			invalidate();
		}
	}

	private void mark(int day) {
		if (!selectMore) {
			signedDays.clear();
		}
		signedDays.add(day);
	}

	private static int[] parseDate(String date) {
		if (date == null) {
			return null;
		}
		String[] fields = date.trim().split("[^0-9]+");
		if (fields.length < 3 || fields[0].length() == 0) {
			return null;
		}
		try {
			int[] parts = { Integer.parseInt(fields[0]), Integer.parseInt(fields[1]),
					Integer.parseInt(fields[2]) };
			if (parts[1] < 1 || parts[1] > 12 || parts[2] < 1 || parts[2] > 31) {
				return null;
			}
			return parts;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Calendar first = Calendar.getInstance();
		first.clear();
		first.set(year, month, 1);
		int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int dayCount = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		int rows = (offset + dayCount + 6) / 7;

		// One header row with the week days, then one row per week.
		float cellWidth = getWidth() / 7f;
		float cellHeight = getHeight() / (float) (rows + 1);
		float radius = Math.min(cellWidth, cellHeight) * 0.4f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(radius);
		for (int i = 0; i < 7; i++) {
			paint.setColor(Color.parseColor("#999999"));
			paint.setStyle(Paint.Style.FILL);
			drawCentered(canvas, WEEK_DAYS[i], cellWidth * (i + 0.5f), cellHeight * 0.5f);
		}
		for (int day = 1; day <= dayCount; day++) {
			int cell = offset + day - 1;
			float cx = cellWidth * (cell % 7 + 0.5f);
			float cy = cellHeight * (cell / 7 + 1.5f);
			boolean signed = signedDays.contains(day);
			if (signed) {
				paint.setColor(Color.parseColor("#92b270"));
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(cx, cy, radius, paint);
			}
			if (day == today) {
				paint.setColor(Color.parseColor("#E8452C"));
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(radius / 6);
				canvas.drawCircle(cx, cy, radius, paint);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(signed ? Color.WHITE : Color.parseColor("#323232"));
			drawCentered(canvas, String.valueOf(day), cx, cy);
		}
	}

	private void drawCentered(Canvas canvas, String text, float cx, float cy) {
		canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
