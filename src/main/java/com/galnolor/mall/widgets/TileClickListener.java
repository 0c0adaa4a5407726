/*
 * Handles a tap on the blank tile. It shows the game view's bitmap1 there, detaches itself and
 * increments position. When position reaches columns minus 1 and a host exists, it calls onAction
 * and resets position to 0. Otherwise it reloads the bitmaps from getData and refreshes the grid.
 */
package com.galnolor.mall.widgets;

import android.view.View;
import android.widget.ImageView;

final class TileClickListener implements View.OnClickListener
{
	TileClickListener(GameImageAdapter gameImageAdapter, ImageView imageView)
	{
		this.owner = gameImageAdapter;
		this.tile = imageView;
	}

	public final void onClick(View v)
	{
		this.tile.setImageBitmap(this.owner.owner.bitmap1);
		this.tile.setOnClickListener(null);
		this.owner.owner.position = (1 + this.owner.owner.position);
		// For example, with 4 columns the host is called on the click that makes position 3.
		if (this.owner.owner.position == -1 + this.owner.owner.columns)
		{
			if (this.owner.owner.host != null)
			{
				this.owner.owner.host.onAction();
				this.owner.owner.position = 0;
			}
		}else
		{
			this.owner.bitmaps = this.owner.owner.getData();
			this.owner.notifyDataSetChanged();
		}
	}

	final GameImageAdapter owner;
	private final ImageView tile;
}
