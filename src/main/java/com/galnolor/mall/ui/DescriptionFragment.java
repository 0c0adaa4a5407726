/*
 * Shows a list of images, one per URL string, each a square as wide as the screen, under a fixed
 * title. When the list is empty it shows a placeholder text with a grey strip instead. The URLs
 * come from the constructor or, after recreation, from saved state, and the content is rebuilt
 * each time onCreateView runs. The back view hands control to the activity through
 * BackClickListener2.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class DescriptionFragment extends Fragment
{
  private View backView;
  private LinearLayout contentLayout;
  private View emptyView;
  /**
   * Image URLs in display order; the constructor copies the caller's entries into this list.
   */
  private List<String> descriptions = new ArrayList();
  private TextView titleView;
  /**
   * Screen width, used for both sides of each image.
   */
  int columnWidth;
  private View rootView;

  /**
   * Used by the system when it recreates the fragment; onCreateView takes the entries back from the
   * saved state.
   */
  public DescriptionFragment()
  {
  }

  /**
   * A null list leaves the list empty, so the placeholder is shown.
   */
  public DescriptionFragment(List desc)
  {
    if (desc != null) {
      this.descriptions.addAll(desc);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // Restores only while the list is still empty, so entries given to the constructor are not
    // added twice.
    if (this.descriptions.isEmpty() && savedInstanceState != null) {
      this.descriptions.addAll(savedInstanceState.getStringArrayList("descriptions"));
    }
    this.columnWidth = DeviceInfo.getInstance().getScreenWidth();
    // The root view is built once and reused, and it is detached from any earlier parent before
    // being returned again.
    if (this.rootView == null)
    {
      this.rootView = inflater.inflate(R.layout.member_points_describe_layout, null);
      this.backView = this.rootView.findViewById(R.id.top_head_layout_back);
      this.titleView = ((TextView)this.rootView.findViewById(R.id.top_head_layout_title));
      this.titleView.setText(getResources().getString(R.string.title_cooking_steps));
      this.emptyView = this.rootView.findViewById(R.id.member_points_split_line);
      this.contentLayout = ((LinearLayout)this.rootView.findViewById(R.id.add_member_points_describe_img));
    }
    ViewGroup parent = (ViewGroup)this.rootView.getParent();
    if (parent != null) {
      parent.removeView(this.rootView);
    }
    this.backView.setOnClickListener(new BackClickListener2(this));
    TextView textView;
    Object view;
    LinearLayout.LayoutParams layoutParams;
    // Cleared before filling so that repeated calls don't stack a second set of images.
    this.contentLayout.removeAllViews();
    int size = this.descriptions.size();
    int i=0;
    if (size == 0)
    {
      this.emptyView.setVisibility(View.VISIBLE);
      textView = new TextView(getActivity());
      // Gravity 17 is Gravity.CENTER, centring the text both ways.
      textView.setGravity(17);
      textView.setText("暂无说明");
      textView.setTextColor(Color.parseColor("#333333"));
      textView.setTextSize(14.0F);
      textView.setPadding(0, 10, 0, 10);
      view = new View(getActivity());
      ((View)view).setLayoutParams(new LinearLayout.LayoutParams(this.columnWidth, 20));
      ((View)view).setBackgroundColor(Color.parseColor("#eeeeee"));
      this.contentLayout.addView(textView);
      this.contentLayout.addView((View)view);
    }
    else
    {
      // One params object is shared by every image: a square the width of the screen.
      layoutParams = new LinearLayout.LayoutParams(this.columnWidth, this.columnWidth);
      while (i < size)
      {
        view = new ImageView(getActivity());
        ((ImageView)view).setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage((String)this.descriptions.get(i), (ImageView)view, MainApplication.createDisplayOptions());
        this.contentLayout.addView((View)view);
        i++;
      }
    }
    return this.rootView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Stored as an ArrayList because the bundle's string-list method takes that type.
    outState.putStringArrayList("descriptions", new ArrayList<String>(this.descriptions));
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);
  }
}
