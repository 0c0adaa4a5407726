/*
 * List adapter for NewAreaActivity that shows one row per map in the list given to setItems,
 * reading its title, pic and reason entries. New rows are inflated from new_area_item and sized
 * against the screen width once. Each row then keeps an AreaViewHolder in its tag, so recycled
 * rows skip the lookup and sizing. Each bind loads the picture through ImageLoader and sets a
 * fresh AreaItemClickListener for the row's map.
 */
package com.galnolor.mall.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.device.DeviceInfo;

import java.util.List;
import java.util.Map;

final class NewAreaListAdapter extends BaseAdapter {
  final NewAreaActivity activity;
  private List items;

  NewAreaListAdapter(NewAreaActivity newAreaActivity) {
    activity = newAreaActivity;
  }

  public final void setItems(List itemList) {
    items = itemList;
  }

  @Override
  public final int getCount() {
    // setItems must be called before the list asks for a count, because items starts as null.
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    Object holder;
    if (convertView == null) {
      holder = new AreaViewHolder(this);
      LayoutInflater inflate = activity.getLayoutInflater();
      convertView = inflate.inflate(R.layout.new_area_item, null);
      ((AreaViewHolder)holder).titleView = ((TextView)convertView.findViewById(R.id.area_title));
      ((AreaViewHolder)holder).reasonView = ((TextView)convertView.findViewById(R.id.area_desc));
      ((AreaViewHolder)holder).imageView = ((ImageView)convertView.findViewById(R.id.area_img));
      ((AreaViewHolder)holder).divider = convertView.findViewById(R.id.line_one);
      DeviceInfo instance = DeviceInfo.getInstance();
      // sizes scale with the screen width against a 360-wide design
      int i = instance.getScreenWidth();
      // On a 720-pixel-wide screen this gives 26 for the side margins and 24 for the bottom
      // margin; integer division rounds down, so 1080 gives 39 and 36.
      int j = i * 13 / 360;
      int k = i * 12 / 360;
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
      titleParams.setMargins(j, i * 20 / 360, j, k);
      ((AreaViewHolder)holder).titleView.setLayoutParams(titleParams);
      // The image gets 334 by 222 design units, e.g. 668 by 444 pixels on a 720-wide screen; k and
      // j are reused for these sizes.
      k = i * 334 / 360;
      j = i * 222 / 360;
      LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(k, j);
      ((AreaViewHolder)holder).imageView.setLayoutParams(imageParams);
      j = i * 13 / 360;
      k = i * 15 / 360;
      LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(-1, -2);
      reasonParams.setMargins(j, k, j, i * 20 / 360);
      ((AreaViewHolder)holder).reasonView.setLayoutParams(reasonParams);
      j = i * 13 / 360;
      k = i * 13 / 360;
      // The divider is one pixel tall and full width, less 13 design units on each side.
      LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
      dividerParams.setMargins(j, 0, k, 0);
      ((AreaViewHolder)holder).divider.setLayoutParams(dividerParams);
      // The tag must hold the holder, since recycled views are read back from it by cast.
      convertView.setTag(holder);
    } else {
      holder = (AreaViewHolder)convertView.getTag();
    }
    Map map = (Map)items.get(position);
    ((AreaViewHolder)holder).titleView.setText((CharSequence)map.get("title"));
    String str = (String)map.get("pic");
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayImageOptions = MainApplication.createDisplayOptions();
    imageLoader.displayImage(str, ((AreaViewHolder)holder).imageView, displayImageOptions);
    ((AreaViewHolder)holder).reasonView.setText((CharSequence)map.get("reason"));
    // A new listener is set on each bind so a recycled row opens the product of its current map,
    // not the one it first showed.
    AreaItemClickListener listener = new AreaItemClickListener(this, map);
    convertView.setOnClickListener(listener);
    return convertView;
  }
}
