/*
 * Grid of columns × columns cells, all showing bitmap1 except one random cell showing bitmap2.
 * setColumnsNum resets the counters and used-cell set, takes the context as host when it
 * implements ActionListener, and hands getData's array to a GameImageAdapter, so both bitmaps
 * should be set first.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class GameView extends CustomGridView {
	int blankIndex;
	Bitmap bitmap1;
	private Bitmap bitmap2;
	int columns;
	ActionListener host;
	int position;
	private Set usedIndexes;

	public GameView(Context context) {
		super(context);
		usedIndexes = new HashSet();
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		usedIndexes = new HashSet();
	}

	// Picks a random cell not used before and marks it with the second bitmap
	final Bitmap[] getData() {
		int number;
		do {
			// Math.abs maps the remainder into 0..n-1, e.g. 3 columns: -7 % 9 = -7 gives cell 7; a
			// repeat fails add and is redrawn.
			number = Math.abs(new Random().nextInt() % (columns * columns));
		} while (!usedIndexes.add(number));
		blankIndex = number;
		Bitmap[] data = new Bitmap[(columns*columns)];
		for (int i=0; i<data.length; i++) {
			if (i == blankIndex) {
				data[i] = bitmap2;
			} else {
				data[i] = bitmap1;
			}
		}
		return data;
	}
	
	public void setBitmap1(Bitmap bitmap1) {
		this.bitmap1 = bitmap1;
	}

	public void setBitmap2(Bitmap bitmap2) {
		this.bitmap2 = bitmap2;
	}

	public void setColumnsNum(int columnsNum) {
		setNumColumns(columnsNum);
		usedIndexes.clear();
		columns = columnsNum;
		blankIndex = 0;
		position = 0;
		if (getContext() instanceof ActionListener) {
			host = (ActionListener) getContext();
		}
		Bitmap[] data = getData();
		if (!isInEditMode()) {
			setAdapter(new GameImageAdapter(this, data));
		}
	}

}
