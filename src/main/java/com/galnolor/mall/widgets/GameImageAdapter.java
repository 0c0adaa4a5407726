/*
 * Grid adapter that shows an array of bitmaps as square tiles, sized from the screen width divided
 * by the game view's column count. Only the tile at the game view's blankIndex gets a
 * TileClickListener. TileClickListener later replaces the bitmaps array and calls
 * notifyDataSetChanged.
 */
package com.galnolor.mall.widgets;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galnolor.mall.device.DeviceInfo;

final class GameImageAdapter extends BaseAdapter
{
	public GameImageAdapter(GameView gameView, Bitmap[] bitmaps)
	{
		this.owner = gameView;
		this.bitmaps = bitmaps;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		DeviceInfo.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// This is the screen width minus 20 px. For example, on a 1080 px wide screen tileSize is
		// 1060, and with 4 columns each tile is 265 px square.
		this.tileSize = (displayMetrics.widthPixels - 20);
	}

	public final int getCount()
	{
		return this.bitmaps.length;
	}

	public final Object getItem(int position)
	{
		return this.bitmaps[position];
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;
		if (convertView == null)
		{
			imageView = new ImageView(this.owner.getContext());
			// Size is set only on new views; recycled views keep the size given at creation.
			imageView.setLayoutParams(new AbsListView.LayoutParams(this.tileSize / this.owner.columns, this.tileSize / this.owner.columns));
		}else
			imageView = (ImageView)convertView;
		imageView.setImageBitmap(this.bitmaps[position]);
		if (this.owner.blankIndex == position)
			imageView.setOnClickListener(new TileClickListener(this, imageView));
		else
			imageView.setOnClickListener(null);
		return imageView;
	}

	Bitmap[] bitmaps;
	final GameView owner;
	private int tileSize;

}
