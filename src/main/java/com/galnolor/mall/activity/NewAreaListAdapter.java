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

/**
 * List adapter for NewAreaActivity; each item is a Map read by the keys "title", "pic", "reason"
 * and "product_id".
 */
final class NewAreaListAdapter extends BaseAdapter {
  final NewAreaActivity activity;
  private List items;

  NewAreaListAdapter(NewAreaActivity newAreaActivity) {
    activity = newAreaActivity;
  }

  /**
   * The list is kept as given, not copied, and must be set before the list view asks for getCount.
   */
  public final void setItems(List paramList) {
    items = paramList;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  /**
   * getView reads items directly by position rather than through getItem or getItemId.
   */
  @Override
  public final Object getItem(int paramInt) {
    return null;
  }

  @Override
  public final long getItemId(int paramInt) {
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup viewGroup) {
    Object holder;
    // Sizing runs only when a row is first inflated; a recycled row brings its holder and layout
    // params back through the tag.
    if (paramView == null) {
      holder = new AreaViewHolder(this);
      LayoutInflater inflate = activity.getLayoutInflater();
      paramView = inflate.inflate(R.layout.new_area_item, null);
      ((AreaViewHolder)holder).titleView = ((TextView)paramView.findViewById(R.id.area_title));
      ((AreaViewHolder)holder).reasonView = ((TextView)paramView.findViewById(R.id.area_desc));
      ((AreaViewHolder)holder).imageView = ((ImageView)paramView.findViewById(R.id.area_img));
      ((AreaViewHolder)holder).divider = paramView.findViewById(R.id.line_one);
      DeviceInfo instance = DeviceInfo.getInstance();
      // sizes scale with the screen width against a 360-wide design
      int i = instance.getScreenWidth();
      // Multiplying before dividing keeps the integer scale: width 480 gives 480*13/360 = 17,
      // where 480/360*13 would give 13.
      int j = i * 13 / 360;
      int k = i * 12 / 360;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      params.setMargins(j, i * 20 / 360, j, k);
      ((AreaViewHolder)holder).titleView.setLayoutParams(params);
      // The image is 334 by 222 design units, so width 720 gives 668 by 444 pixels.
      k = i * 334 / 360;
      j = i * 222 / 360;
      LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(k, j);
      ((AreaViewHolder)holder).imageView.setLayoutParams(localLayoutParams2);
      j = i * 13 / 360;
      k = i * 15 / 360;
      LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(-1, -2);
      localLayoutParams3.setMargins(j, k, j, i * 20 / 360);
      ((AreaViewHolder)holder).reasonView.setLayoutParams(localLayoutParams3);
      j = i * 13 / 360;
      k = i * 13 / 360;
      // A divider 1 pixel high across the full width, with side margins of 13 units each.
      LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-1, 1);
      localLayoutParams4.setMargins(j, 0, k, 0);
      ((AreaViewHolder)holder).divider.setLayoutParams(localLayoutParams4);
      paramView.setTag(holder);
    } else {
      holder = (AreaViewHolder)paramView.getTag();
    }
    // Data is bound on every call because a recycled row still shows its previous item.
    Map map = (Map)items.get(paramInt);
    ((AreaViewHolder)holder).titleView.setText((CharSequence)map.get("title"));
    String str = (String)map.get("pic");
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayImageOptions = MainApplication.createDisplayOptions();
    imageLoader.displayImage(str, ((AreaViewHolder)holder).imageView, displayImageOptions);
    ((AreaViewHolder)holder).reasonView.setText((CharSequence)map.get("reason"));
    // A new listener is set on each bind so that a reused row opens the product it now shows.
    AreaItemClickListener listener = new AreaItemClickListener(this, map);
    paramView.setOnClickListener(listener);
    return paramView;
  }
}
