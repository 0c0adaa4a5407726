/*
 * Holds a list row's title, reason, image and divider views so NewAreaListAdapter finds them once
 * per inflated row.
 */
package com.galnolor.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AreaViewHolder {
  public ImageView imageView;
  public TextView reasonView;
  public TextView titleView;
  final NewAreaListAdapter adapter;
  public View divider;

  AreaViewHolder(NewAreaListAdapter newAreaListAdapter) {
    adapter = newAreaListAdapter;
  }
}
