package com.galnolor.mall.widgets;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galnolor.mall.device.DeviceInfo;

/**
 * Grid adapter over a bitmap array. Each tile side is (screen width - 20) / columns; for example,
 * a 1080 px screen with 3 columns gives 1060 / 3 = 353 px.
 */
final class GameImageAdapter extends BaseAdapter
{
	public GameImageAdapter(GameView paramGameView, Bitmap[] paramArrayOfBitmap)
	{
		this.owner = paramGameView;
		this.bitmaps = paramArrayOfBitmap;
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		DeviceInfo.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		this.tileSize = (localDisplayMetrics.widthPixels - 20);
	}

	public final int getCount()
	{
		return this.bitmaps.length;
	}

	public final Object getItem(int paramInt)
	{
		return this.bitmaps[paramInt];
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ImageView localImageView;
		if (paramView == null)
		{
			localImageView = new ImageView(this.owner.getContext());
			// The size is set only on newly created views. Recycled views keep the size they
			// already have.
			localImageView.setLayoutParams(new AbsListView.LayoutParams(this.tileSize / this.owner.columns, this.tileSize / this.owner.columns));
		}else
			localImageView = (ImageView)paramView;
		localImageView.setImageBitmap(this.bitmaps[paramInt]);
		// Only the tile at blankIndex is given a click listener.
		if (this.owner.blankIndex == paramInt)
			localImageView.setOnClickListener(new TileClickListener(this, localImageView));
		else
			localImageView.setOnClickListener(null);
		return localImageView;
	}

	Bitmap[] bitmaps;
	final GameView owner;
	private int tileSize;

}
